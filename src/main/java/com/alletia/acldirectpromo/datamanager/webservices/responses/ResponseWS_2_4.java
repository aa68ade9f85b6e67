/*
 * Holds a response with one list of Model_Promo under the "arrayPromo" key. The constructor starts
 * it as an empty ArrayList, so the getter never returns null unless setArrayPromo stores null. The
 * getter hands out the stored list itself.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

public class ResponseWS_2_4 extends BasicWSResult {
    @SerializedName("arrayPromo")
    private List<Model_Promo>          arrayPromo;

    /* ===== CONSTRUCTORES ===================================================================== */

    public ResponseWS_2_4() {
        super();

        // Any List implementation can replace this default through setArrayPromo.
        this.arrayPromo = new ArrayList<>();
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public List<Model_Promo> getArrayPromo() {
        return this.arrayPromo;
    }

    public void setArrayPromo(List<Model_Promo> arrayPromo) {
        this.arrayPromo = arrayPromo;
    }

    @Override
    public String toString() {
        return "ResponseWS_2_4{" +
                "arrayPromo=" + arrayPromo +
                '}';
    }
}
