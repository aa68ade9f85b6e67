/*
 * Holds a new-version notice read from JSON: a title, body text, a link and a flag that says
 * whether the update is forced. It is Parcelable, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order: title,
 * body, url, then the flag.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Response_newVersion implements Parcelable {
    @SerializedName("strTitle")
    String strTitle;
    @SerializedName("strBody")
    String strBody;
    @SerializedName("strUrl")
    String strUrl;
    @SerializedName("forceUpdate")
    boolean forceUpdate;

    public Response_newVersion(String strTitle, String strBody, String strUrl, boolean forceUpdate) {
        this.strTitle = strTitle;
        this.strBody = strBody;
        this.strUrl = strUrl;
        this.forceUpdate = forceUpdate;
    }

    /**
     * The defaults are empty strings and false. When Gson builds the object through this
     * constructor, a reply that lacks any of these keys leaves usable values instead of null.
     */
    public Response_newVersion() {
        this.strTitle = "";
        this.strBody = "";
        this.strUrl = "";
        this.forceUpdate = false;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrBody() {
        return strBody;
    }

    public void setStrBody(String strBody) {
        this.strBody = strBody;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strTitle);
        dest.writeString(this.strBody);
        dest.writeString(this.strUrl);
        // The flag is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads it back in last place.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
    }

    protected Response_newVersion(Parcel in) {
        this.strTitle = in.readString();
        this.strBody = in.readString();
        this.strUrl = in.readString();
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
        this.forceUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Response_newVersion> CREATOR = new Parcelable.Creator<Response_newVersion>() {
        @Override
        public Response_newVersion createFromParcel(Parcel source) {
            return new Response_newVersion(source);
        }

        @Override
        public Response_newVersion[] newArray(int size) {
            return new Response_newVersion[size];
        }
    };

    /**
     * Unlike the other response classes, this prints every field, with the strings quoted.
     */
    @Override
    public String toString() {
        return "Response_newVersion{" +
                "strTitle='" + strTitle + '\'' +
                ", strBody='" + strBody + '\'' +
                ", strUrl='" + strUrl + '\'' +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
