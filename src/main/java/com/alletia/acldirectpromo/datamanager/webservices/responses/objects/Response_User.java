/*
 * Extends the user model with the product data that Gson reads from the JSON key
 * "productAvailable".
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;

public class Response_User extends Model_Usuari{

    @SerializedName("productAvailable")
    private Response_ProductAvailable productAvailabe;


    /**
     * Creating an empty Response_ProductAvailable up front keeps getProductAvailable non-null when
     * the reply lacks that key. The empty object also starts with an empty price list.
     */
    public Response_User() {
        productAvailabe = new Response_ProductAvailable();
    }

     public Response_ProductAvailable getProductAvailable() {
        return productAvailabe;
    }

    public void setProductAvailabe(Response_ProductAvailable productAvailabe) {
        this.productAvailabe = productAvailabe;
    }

    @Override
    public String toString() {
        return "Response_User{" +
                "productAvailabe=" + productAvailabe +
                '}';
    }
}
