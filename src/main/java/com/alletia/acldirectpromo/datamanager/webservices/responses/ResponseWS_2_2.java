/*
 * Holds a response with one Model_Promo under the "promo" key. The constructor starts it as an
 * empty Model_Promo, so getPromo returns non-null until setPromo stores another value, including
 * null. The getter returns the stored object itself.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_2_2 extends BasicWSResult {
    @SerializedName("promo")
    private Model_Promo                promo;

    /* ===== CONSTRUCTORES ===================================================================== */

    public ResponseWS_2_2() {
        super();

        this.promo = new Model_Promo();
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public Model_Promo getPromo() {
        return this.promo;
    }

    public void setPromo(Model_Promo _promo) {
        this.promo = _promo;
    }

    @Override
    public String toString() {
        return "ResponseWS_2_2{" +
                "promo=" + promo +
                '}';
    }
}
