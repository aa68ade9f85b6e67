/*
 * Holds a response with a category list, a nested user, two URL strings, a minimum and a maximum
 * point value, and a cart count, each bound to a JSON key by Gson's SerializedName. The
 * constructor gives each field except strUrlHowToEarnPoints an empty, non-null or -1 starting
 * value. Getters and setters pass references through unchanged.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_User;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_1_1 extends BasicWSResult {
    /**
     * The JSON key "arrayCat" differs from the field name, so renaming the field keeps the wire
     * format but editing the annotation changes it.
     */
    @SerializedName("arrayCat")
    private ArrayList<Model_Category>      array;
    @SerializedName("user")
    private Response_User                  usuari;
    /**
     * The constructor does not set this field, so it stays null until a value is assigned, unlike
     * strUrlBasesPrivacitat, which starts as "".
     */
    @SerializedName("strUrlHowToEarnPoints")
    private String                         strUrlHowToEarnPoints;
    @SerializedName("strUrlBasesPrivacitat")
    private String                         strUrlBasesPrivacitat;
    @SerializedName("minPoint")
    private int                            minPoint;
    @SerializedName("maxPoint")
    private int                            maxPoint;
    @SerializedName("numCart")
    private int                            numCart;

    /* ===== CONSTRUCTORES ===================================================================== */

    public ResponseWS_1_1() {
        super();

        this.array = new ArrayList<>();
        this.usuari = new Response_User();
        this.strUrlBasesPrivacitat = "";
        // Starting at -1 lets a caller tell a point limit or cart count that was never filled in
        // from a real zero.
        this.minPoint = -1;
        this.maxPoint = -1;
        this.numCart = -1;
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public ArrayList<Model_Category> getArray() {
        // This returns the live list, not a copy, so items the caller adds or removes show up in
        // this response.
        return this.array;
    }

    public void setArray(ArrayList<Model_Category> array) {
        this.array = array;
    }

    public Response_User getUsuari() {
        return this.usuari;
    }

    public void setUsuari(Response_User usuari) {
        this.usuari = usuari;
    }

    public String getStrUrlHowToEarnPoints() {
        return strUrlHowToEarnPoints;
    }

    public void setStrUrlHowToEarnPoints(String strUrlHowToEarnPoints) {
        this.strUrlHowToEarnPoints = strUrlHowToEarnPoints;
    }

    public String getStrUrlBasesPrivacitat() {
        return this.strUrlBasesPrivacitat;
    }

    public void setStrUrlBasesPrivacitat(String strUrlBasesPrivacitat) {
        this.strUrlBasesPrivacitat = strUrlBasesPrivacitat;
    }

    public int getMinPoint() {
        return this.minPoint;
    }

    public void setMinPoint(int minPoint) {
        this.minPoint = minPoint;
    }

    public int getMaxPoint() {
        return this.maxPoint;
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
    }

    public int getNumCart() {
        return this.numCart;
    }

    public void setNumCart(int numCart) {
        this.numCart = numCart;
    }

    @Override
    public String toString() {
        // strUrlHowToEarnPoints is left out of this text.
        return "ResponseWS_1_1{" +
                "array=" + array +
                ", usuari=" + usuari +
                ", strUrlBasesPrivacitat='" + strUrlBasesPrivacitat + '\'' +
                ", minPoint=" + minPoint +
                ", maxPoint=" + maxPoint +
                ", numCart=" + numCart +
                '}';
    }
}
