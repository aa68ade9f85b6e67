/*
 * Holds a response with a point balance, one nested Response_ProductAvailable, two URL strings,
 * minimum and maximum point values and a cart count, each bound to a JSON key through Gson's
 * SerializedName. The constructor sets the numbers to -1, the product to a new empty object and
 * strUrlBasesPrivacitat to "", leaving strUrlHowToEarnPoints null. Accessors hand references
 * straight through.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_1_4 extends BasicWSResult {
    /**
     * The key "points" is unrelated to minPoint and maxPoint below; each of the three has its own
     * key.
     */
    @SerializedName("points")
    private int                            points;
    @SerializedName("productAvailable")
    private Response_ProductAvailable      productAvailable;
    /**
     * This field has no constructor default, so it is null until assigned, while the other URL
     * starts as "".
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

    public ResponseWS_1_4() {
        super();

        // A -1 start lets a caller tell "points not set" from a balance of zero, and the same
        // holds for the three counters below.
        this.points = -1;
        // The product starts as an empty object, so getProductAvailable is non-null until
        // setProductAvailable stores something else, including null.
        this.productAvailable = new Response_ProductAvailable();
        this.strUrlBasesPrivacitat = "";
        this.minPoint = -1;
        this.maxPoint = -1;
        this.numCart = -1;
    }

    /* ==== SETTERS I GETTERS ================================================================== */

    public int getPoints() {
        return this.points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public Response_ProductAvailable getProductAvailable() {
        // This returns the stored object itself, so edits to it change this response.
        return this.productAvailable;
    }

    public void setProductAvailable(Response_ProductAvailable productAvailable) {
        this.productAvailable = productAvailable;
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
        return "ResponseWS_1_4{" +
                "points=" + points +
                ", productAvailable=" + productAvailable +
                ", strUrlBasesPrivacitat='" + strUrlBasesPrivacitat + '\'' +
                ", minPoint=" + minPoint +
                ", maxPoint=" + maxPoint +
                ", numCart=" + numCart +
                '}';
    }
}
