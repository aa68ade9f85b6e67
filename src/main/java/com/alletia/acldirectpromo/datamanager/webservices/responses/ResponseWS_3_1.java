/*
 * Holds a response with one list of Model_Category under the key "arrayCategory", which differs
 * from the "arrayCat" key used in ResponseWS_1_1. The list starts empty, so it is non-null until
 * setArrayCategory replaces it. The getter returns the stored list, not a copy.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_3_1 extends BasicWSResult {
    @SerializedName("arrayCategory")
    private ArrayList<Model_Category>           arrayCategory;

    /* ===== CONSTRUCTORES ===================================================================== */

    public ResponseWS_3_1() {
        super();

        // An empty list keeps loops over getArrayCategory working when nothing has been assigned.
        this.arrayCategory = new ArrayList<>();
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public ArrayList<Model_Category> getArrayCategory() {
        return this.arrayCategory;
    }

    public void setArrayCategory(ArrayList<Model_Category> arrayCategory) {
        this.arrayCategory = arrayCategory;
    }

    @Override
    public String toString() {
        return "ResponseWS_3_1{" +
                "arrayCategory=" + arrayCategory +
                '}';
    }
}
