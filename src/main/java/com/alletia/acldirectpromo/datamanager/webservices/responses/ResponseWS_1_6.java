/*
 * Holds a response whose only own field is a Model_Usuari under the "user" key. It starts as an
 * empty Model_Usuari, so getUser is non-null until setUser replaces it, and setUser accepts null
 * without a check.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_1_6 extends BasicWSResult {
    @SerializedName("user")
    private Model_Usuari user;

    public ResponseWS_1_6() {
        super();
        this.user = new Model_Usuari();
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public Model_Usuari getUser() {
        return this.user;
    }

    public void setUser(Model_Usuari user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ResponseWS_1_6{" +
                "user=" + user +
                '}';
    }
}
