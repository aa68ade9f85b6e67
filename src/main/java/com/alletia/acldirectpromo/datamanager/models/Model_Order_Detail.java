/*
 * Holds the order fields strName, strNif, strOrderNumber, strAddress, canCancel and strCancelTxt
 * on top of Model_Order. Gson maps them to JSON keys, ORMLite maps them to columns of the order
 * table, and they can travel through an Android Parcel. Parcel handling is shared with the parent:
 * writeToParcel lets Model_Order write its values first and then appends six of its own. The
 * Parcel constructor calls super(in) before reading those six back in the same order, so both
 * sides must change together when a field is added or moved.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "order")
public class Model_Order_Detail extends Model_Order {

    @SerializedName("strName")
    @DatabaseField(columnName = "strName")
    protected String strName;

    @SerializedName("strNif")
    @DatabaseField(columnName = "strNif")
    protected String strNif;

    @SerializedName("strOrderNumber")
    @DatabaseField(columnName = "strOrderNumber")
    protected String strOrderNumber;

    @SerializedName("strAddress")
    @DatabaseField(columnName = "strAddress")
    protected String strAddress;

    /**
     * Stored as a boolean column and read from the JSON key canCancel; it defaults to false when
     * an instance is built with the no-argument constructor.
     */
    @SerializedName("canCancel")
    @DatabaseField(columnName = "canCancel")
    protected boolean canCancel;

    @SerializedName("strCancelTxt")
    @DatabaseField(columnName = "strCancelTxt")
    protected String strCancelTxt;



    public String getstrName() {
        return strName;
    }

    public String getstrNif() {
        return strNif;
    }

    public String getstrOrderNumber() {
        return strOrderNumber;
    }

    public String getstrAddress() {
        return strAddress;
    }

    public boolean getcanCancel() {
        return canCancel;
    }

    public String getstrCancelTxt() {
        return strCancelTxt;
    }


    public void setstrName(String _strName) {
        this.strName = _strName;
    }

    public void setstrNif(String _strNif) {
        this.strNif = _strNif;
    }

    public void setstrOrderNumber(String _strOrderNumber) {
        this.strOrderNumber = _strOrderNumber;
    }

    public void setstrAddress(String _strAddress) {
        this.strAddress = _strAddress;
    }

    public void setcanCancel(boolean _canCancel) {
        this.canCancel = _canCancel;
    }

    public void setstrCancelTxt(String _strCancelTxt) {
        this.strCancelTxt = _strCancelTxt;
    }

    /**
     * A freshly built instance returns "" from every string getter instead of null, and false from
     * getcanCancel.
     */
    public Model_Order_Detail(

    ) {
        // The parent constructor runs before these setters, so Model_Order's own defaults are in
        // place first.
        super();
        setstrName("");
        setstrNif("");
        setstrOrderNumber("");
        setstrAddress("");
        setcanCancel(false);
        setstrCancelTxt("");
    }


    /**
     * Returns 0 because none of the values written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's values must come first, because the Parcel constructor reads them first
        // through super(in); writing them later would shift every following read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.strName);
        dest.writeString(this.strNif);
        dest.writeString(this.strOrderNumber);
        dest.writeString(this.strAddress);
        // The boolean goes into the parcel as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.canCancel ? (byte) 1 : (byte) 0);
        dest.writeString(this.strCancelTxt);
    }

    protected Model_Order_Detail(Parcel in) {
        // Consumes the parent's portion of the parcel, so the reads below start exactly where
        // Model_Order's writes ended.
        super(in);
        this.strName = in.readString();
        this.strNif = in.readString();
        this.strOrderNumber = in.readString();
        this.strAddress = in.readString();
        // Any non-zero byte counts as true, so the 1 written for true reads back as true.
        this.canCancel = in.readByte() != 0;
        this.strCancelTxt = in.readString();
    }

    /**
     * Android finds this static CREATOR field to rebuild instances: createFromParcel hands the
     * parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Model_Order_Detail> CREATOR
            = new Parcelable.Creator<Model_Order_Detail>() {
        @Override
        public Model_Order_Detail createFromParcel(Parcel source) {
            return new Model_Order_Detail(source);
        }

        @Override
        public Model_Order_Detail[] newArray(int size) {
            return new Model_Order_Detail[size];
        }
    };

    /**
     * Prints only the six fields declared here; values held by Model_Order do not appear.
     */
    @Override
    public String toString() {
        return "Model_Order_Detail{" +
                "strName='" + strName + '\'' +
                ", strNif='" + strNif + '\'' +
                ", strOrderNumber='" + strOrderNumber + '\'' +
                ", strAddress='" + strAddress + '\'' +
                ", canCancel=" + canCancel +
                ", strCancelTxt='" + strCancelTxt + '\'' +
                '}';
    }
}
