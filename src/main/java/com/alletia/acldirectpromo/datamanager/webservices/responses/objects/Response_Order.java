/*
 * Adds to the order model the products that Gson reads from the JSON key "arrayProduct". Each
 * product is typed as a Response_ProductAvailable, so it carries its own price list.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;

import java.util.ArrayList;

public class Response_Order extends Model_Order{
    @SerializedName("arrayProduct")
    private ArrayList<Response_ProductAvailable> arrayProduct;

    /**
     * The empty list keeps getArrayProduct non-null when the reply has no "arrayProduct" key.
     */
    public Response_Order() {
        arrayProduct = new ArrayList<>();
    }

    public ArrayList<Response_ProductAvailable> getArrayProduct() {
        return arrayProduct;
    }

    public void setArrayProduct(ArrayList<Response_ProductAvailable> arrayProduct) {
        this.arrayProduct = arrayProduct;
    }

    @Override
    public String toString() {
        return "Response_Order{" +
                "arrayProduct=" + arrayProduct +
                '}';
    }

}
