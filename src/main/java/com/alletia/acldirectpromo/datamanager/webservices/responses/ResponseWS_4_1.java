/*
 * Holds a response with one list of Response_ProductAvailable under the "arrayProduct" key, the
 * same item type that ResponseWS_1_4 holds singly. The list starts empty, so it is non-null until
 * setArrayProduct stores another value. The getter returns that stored list, so changes made
 * through it show up here.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_4_1 extends BasicWSResult {
    @SerializedName("arrayProduct")
    private ArrayList<Response_ProductAvailable> arrayProduct;

    /* ===== CONSTRUCTORES ===================================================================== */

    public ResponseWS_4_1() {
        super();

        // With this empty default, a response with no products gives a size of zero rather than
        // null.
        this.arrayProduct = new ArrayList<>();
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public ArrayList<Response_ProductAvailable> getArrayProduct() {
        return this.arrayProduct;
    }

    public void setArrayProduct(ArrayList<Response_ProductAvailable> arrayProduct) {
        this.arrayProduct = arrayProduct;
    }

    @Override
    public String toString() {
        return "ResponseWS_4_1{" +
                "arrayProduct=" + arrayProduct +
                '}';
    }
}
