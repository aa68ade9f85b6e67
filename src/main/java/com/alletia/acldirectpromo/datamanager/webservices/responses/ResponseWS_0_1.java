/*
 * Holds a response with an appEnabled flag and a nested newVersion object, and lets it travel
 * between Android components as a Parcel. The no-argument constructor enables the app and creates
 * an empty Response_newVersion. writeToParcel and the Parcel constructor move the flag as one byte
 * followed by the nested object. CREATOR hooks that constructor into Android's unparcelling.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_newVersion;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_0_1 extends BasicWSResult implements Parcelable {

    @SerializedName("newVersion")
    private Response_newVersion newVersion;
    @SerializedName("appEnabled")
    private boolean appEnabled;

    public ResponseWS_0_1() {
        super();
        this.newVersion = new Response_newVersion();
        // The flag starts as true, so an object whose flag is never set reports the app as
        // enabled.
        this.appEnabled = true;
    }

    public Response_newVersion getNewVersion() {
        return this.newVersion;
    }

    public void setNewVersion(Response_newVersion _newVersion) {
        this.newVersion = _newVersion;
    }

    public boolean isAppEnabled() {
        return appEnabled;
    }

    public void setAppEnabled(boolean _appEnabled) {
        this.appEnabled = _appEnabled;
    }

    @Override
    public String toString() {
        return "ResponseWS_0_1{" +
                "appEnabled=" + appEnabled +
                ", newVersion=" + newVersion +
                '}';
    }

    /* ==== IMPLEMENTACIONES DE LA INTERFAZ PARCELABLE ========================================= */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below, byte first and then the nested
        // object; swapping one side alone corrupts the read.
        dest.writeByte(this.appEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.newVersion, flags);
    }

    public static final Creator<ResponseWS_0_1>   CREATOR = new Creator<ResponseWS_0_1>() {
        @Override
        public ResponseWS_0_1 createFromParcel(Parcel source) {
            return new ResponseWS_0_1(source);
        }

        @Override
        public ResponseWS_0_1[] newArray(int size) {
            return new ResponseWS_0_1[size];
        }
    };

    /**
     * This constructor takes its values only from the parcel, so the constructor defaults above do
     * not apply here.
     */
    protected ResponseWS_0_1(Parcel in) {
        this.appEnabled = in.readByte() != 0;
        // The class loader of Response_newVersion lets the parcel locate that class when
        // rebuilding the nested object.
        this.newVersion = in.readParcelable(Response_newVersion.class.getClassLoader());
    }
}
