/*
 * Extends the cart model with a list of price entries, which Gson reads from the JSON key "price",
 * so each cart line arrives with its own prices.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;

import java.util.ArrayList;

public class Response_CartProduct extends Model_Cart {
    @SerializedName("price")
    private ArrayList<Model_Cart_Price> price;

    /**
     * The list starts empty so that a reply without a "price" key gives an empty list rather than
     * null when Gson builds the object through this constructor.
     */
    public Response_CartProduct() {
        price = new ArrayList<>();
    }

    public ArrayList<Model_Cart_Price> getPrice() {
        return price;
    }

    public void setPrice(ArrayList<Model_Cart_Price> price) {
        this.price = price;
    }

    public Response_CartProduct(ArrayList<Model_Cart_Price> price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "Response_ProductAvailable{" +
                "price=" + price +
                '}';
    }
}
