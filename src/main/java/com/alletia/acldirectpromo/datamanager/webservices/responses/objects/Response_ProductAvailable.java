/*
 * Adds to the product model a list of Model_Price entries, read from the JSON key "price", and
 * lets the object travel between Android components as a Parcel. writeToParcel writes the
 * inherited fields first, through the superclass, and then the price list. The Parcel constructor
 * reads them back in that same order. The isPurchasing flag is local state only: it is transient,
 * so Gson skips it, and it is never written to the Parcel, so a restored object always starts with
 * it false.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;

import java.util.ArrayList;

public class Response_ProductAvailable extends Model_Product implements Parcelable {
    @SerializedName("price")
    private ArrayList<Model_Price> price;
    private transient boolean isPurchasing = false;

    public Response_ProductAvailable() {
        price = new ArrayList<>();
    }

    /**
     * Must read in exactly the order writeToParcel wrote: superclass fields first, then the price
     * list.
     */
    protected Response_ProductAvailable(Parcel in) {
        super(in);
        price = in.createTypedArrayList(Model_Price.CREATOR);
    }

    /**
     * Copies eleven fields from a plain product, including the stock flag. price is not assigned
     * here, so it stays null until setPrice is called.
     */
    public Response_ProductAvailable(Model_Product _product) {
        setid(_product.getid());
        setstrTitle(_product.getstrTitle());
        setIdPrice(_product.getIdPrice());
        setisInWishlist(_product.getisInWishlist());
        setisInBucket(_product.getisInBucket());
        setstrUrlThumb(_product.getstrUrlThumb());
        setidCategory(_product.getidCategory());
        setstrHtmlDesc(_product.getstrHtmlDesc());
        setstrUrlImg(_product.getstrUrlImg());
        setordre(_product.getordre());
        setInStock(_product.isInStock());
    }

    public Response_ProductAvailable(ArrayList<Model_Price> price) {
        this.price = price;
    }

    public ArrayList<Model_Price> getPrice() {
        return price;
    }

    public void setPrice(ArrayList<Model_Price> price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "Response_ProductAvailable{" +
                "price=" + price +
                '}';
    }

    public boolean isPurchasing() {
        return isPurchasing;
    }

    public void setPurchasing(boolean purchasing) {
        isPurchasing = purchasing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to what is written here needs the matching change in the Parcel constructor, or
     * later reads will pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(price);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel, through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Response_ProductAvailable> CREATOR = new Parcelable.Creator<Response_ProductAvailable>() {
        @Override
        public Response_ProductAvailable createFromParcel(Parcel source) {
            return new Response_ProductAvailable(source);
        }

        @Override
        public Response_ProductAvailable[] newArray(int size) {
            return new Response_ProductAvailable[size];
        }
    };
}
