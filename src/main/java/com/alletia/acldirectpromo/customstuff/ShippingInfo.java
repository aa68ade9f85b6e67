package com.alletia.acldirectpromo.customstuff;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;

/**
 * Delivery address of the cart. A new one starts from the stored user's address; the cart shows
 * it, the address screen edits it and the checkout (7.3) sends it.
 */
public class ShippingInfo implements Parcelable {

    private String address;
    private String city;
    private String state;
    private String zip;

    public ShippingInfo(Context context) {
        Model_Usuari user = new UserHelper(context).getUser();
        address = user.getstrAddress();
        city = user.getstrCity();
        state = user.getstrProvince();
        zip = user.getstrCP();
    }

    protected ShippingInfo(Parcel in) {
        address = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
    }

    /**
     * The address as the cart shows it: the street, then the postcode and city, and the province
     * after ", " when there is one.
     */
    public String getCartString() {
        return address + "\n" + zip + " " + city + (!TextUtils.isEmpty(state) ? ", " + state : "");
    }

    /**
     * True when the street, city or postcode is empty: the checkout needs all three. The province
     * may stay empty.
     */
    public boolean incomplete() {
        return TextUtils.isEmpty(address) || TextUtils.isEmpty(city) || TextUtils.isEmpty(zip);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
    }

    public static final Creator<ShippingInfo> CREATOR = new Creator<ShippingInfo>() {
        @Override
        public ShippingInfo createFromParcel(Parcel in) {
            return new ShippingInfo(in);
        }

        @Override
        public ShippingInfo[] newArray(int size) {
            return new ShippingInfo[size];
        }
    };
}
