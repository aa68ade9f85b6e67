/*
 * Pairs an order product model with its price entries, which Gson reads from the JSON key "price"
 * into arrayPrice. It converts in both directions. The copy constructor lifts a plain
 * Model_Order_Product into this type, and getModelOrderProduct turns it back into a plain model.
 * Both conversions copy the same twelve fields in the same order, so a field added to one needs
 * adding to the other to keep round trips whole.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;

import java.util.ArrayList;

public class Response_Order_Product extends Model_Order_Product {
    @SerializedName("price")
    private ArrayList<Model_Order_Product_Price> arrayPrice;

    public Response_Order_Product() {
        arrayPrice = new ArrayList<>();
    }

    public ArrayList<Model_Order_Product_Price> getArrayPrice() {
        return arrayPrice;
    }

    public void setArrayPrice(ArrayList<Model_Order_Product_Price> arrayPrice) {
        this.arrayPrice = arrayPrice;
    }

    /**
     * arrayPrice is not assigned here, so it is null until setArrayPrice is called.
     */
    public Response_Order_Product(Model_Order_Product prod) {
        setid(prod.getid());
        setstrTitle(prod.getstrTitle());
        setIdPrice(prod.getIdPrice());
        setisInWishlist(prod.getisInWishlist());
        setisInBucket(prod.getisInBucket());
        setstrUrlThumb(prod.getstrUrlThumb());
        setidCategory(prod.getidCategory());
        setstrHtmlDesc(prod.getstrHtmlDesc());
        setstrUrlImg(prod.getstrUrlImg());
        setordre(prod.getordre());
        setQuant(prod.getQuant());
        setIdComanda(prod.getIdComanda());
    }

    /**
     * Builds a new plain model instead of returning this object. The price list is not carried
     * over, so the prices are dropped in the conversion.
     */
    public Model_Order_Product getModelOrderProduct() {
        Model_Order_Product prod = new Model_Order_Product();
        prod.setid(getid());
        prod.setstrTitle(getstrTitle());
        prod.setIdPrice(getIdPrice());
        prod.setisInWishlist(getisInWishlist());
        prod.setisInBucket(getisInBucket());
        prod.setstrUrlThumb(getstrUrlThumb());
        prod.setidCategory(getidCategory());
        prod.setstrHtmlDesc(getstrHtmlDesc());
        prod.setstrUrlImg(getstrUrlImg());
        prod.setordre(getordre());
        prod.setQuant(getQuant());
        prod.setIdComanda(getIdComanda());
        return prod;
    }

    @Override
    public String toString() {
        return "Response_Order{" +
                "arrayPrice=" + arrayPrice +
                '}';
    }

}
