/*
 * Describes one product line of the order_product table. It has a generated row key, JSON-mapped
 * product fields and an idComanda column, and id together with idComanda forms a composite unique
 * index. The no-argument constructor fills in sentinel defaults. writeToParcel and the Parcel
 * constructor move twelve values through a Parcel in one fixed sequence, so the two methods must
 * keep the same field order.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = "order_product")
public class Model_Order_Product extends BasicModel implements Parcelable {

    /**
     * Local row key generated by ORMLite on insert; it has no JSON mapping and the constructor
     * leaves it at the int default of 0.
     */
    @DatabaseField(columnName = "idauto", generatedId = true)
    protected int idauto;

    /**
     * Paired with idComanda in the composite unique index idx_order_product. The same id may
     * appear under different idComanda values, but the database rejects a second row with the same
     * pair.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "id", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_order_product")
    protected int id;

    @SerializedName("strTitle")
    @DatabaseField(columnName = "strTitle")
    protected String strTitle;

    @SerializedName("idPrice")
    @DatabaseField(columnName = "idprice")
    protected int idPrice;

    /**
     * The JSON key and column use the spelling isInWhishlist, while the accessors are named
     * getisInWishlist and setisInWishlist; renaming the field or key changes how it is mapped.
     */
    @SerializedName("isInWhishlist")
    @DatabaseField(columnName = "isInWhishlist")
    protected boolean isInWhishlist;

    @SerializedName("isInBucket")
    @DatabaseField(columnName = "isInBucket")
    protected boolean isInBucket;

    @SerializedName("strUrlThumb")
    @DatabaseField(columnName = "strUrlThumb")
    protected String strUrlThumb;

    /**
     * Boxed Integer, so unlike the int ids it can hold null; the parcel code uses writeValue and
     * readValue so that a null survives.
     */
    @SerializedName("idCategory")
    @DatabaseField(columnName = "idCategory")
    protected Integer idCategory;

    @SerializedName("strHtmlDesc")
    @DatabaseField(columnName = "strHtmlDesc")
    protected String strHtmlDesc;

    @SerializedName("strUrlImg")
    @DatabaseField(columnName = "strUrlImg")
    protected String strUrlImg;

    @DatabaseField(columnName = "ordre")
    protected long ordre;

    /**
     * Kept as a String, not a number, so any parsing of the quantity is up to callers; it defaults
     * to "".
     */
    @SerializedName("quant")
    @DatabaseField(columnName = "quant")
    protected String quant;

    /**
     * Second half of the idx_order_product unique pair; for example, rows (id 5, idComanda 7) and
     * (id 5, idComanda 8) can coexist, but a second (5, 7) row cannot.
     */
    @DatabaseField(columnName = "idComanda", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_order_product")
    protected int idComanda;


    public int getid() {
        return id;
    }

    public String getstrTitle() {
        return strTitle;
    }

    public int getIdPrice() {
        return idPrice;
    }

    public boolean getisInWishlist() {
        return isInWhishlist;
    }

    public boolean getisInBucket() {
        return isInBucket;
    }

    public String getstrUrlThumb() {
        return strUrlThumb;
    }

    public Integer getidCategory() {
        return idCategory;
    }

    public String getstrHtmlDesc() {
        return strHtmlDesc;
    }

    public String getstrUrlImg() {
        return strUrlImg;
    }

    public long getordre() {
        return ordre;
    }



    public void setid(int _id) {
        this.id = _id;
    }

    public void setstrTitle(String _strTitle) {
        this.strTitle = _strTitle;
    }

    public void setIdPrice(int _price) {
        this.idPrice = _price;
    }

    public void setisInWishlist(boolean _isInWhishlist) {
        this.isInWhishlist = _isInWhishlist;
    }

    public void setisInBucket(boolean _isInBucket) {
        this.isInBucket = _isInBucket;
    }

    public void setstrUrlThumb(String _strUrlThumb) {
        this.strUrlThumb = _strUrlThumb;
    }

    public void setidCategory(Integer _idCategory) {
        this.idCategory = _idCategory;
    }

    public void setstrHtmlDesc(String _strHtmlDesc) {
        this.strHtmlDesc = _strHtmlDesc;
    }

    public void setstrUrlImg(String _strUrlImg) {
        this.strUrlImg = _strUrlImg;
    }

    public void setordre(long _ordre) {
        this.ordre = _ordre;
    }

    public String getQuant() {
        return quant;
    }

    public void setQuant(String quant) {
        this.quant = quant;
    }

    public int getIdComanda() {
        return idComanda;
    }

    public void setIdComanda(int idComanda) {
        this.idComanda = idComanda;
    }

    public int getIdauto() {
        return idauto;
    }

    public void setIdauto(int idauto) {
        this.idauto = idauto;
    }

    /**
     * Ids, idPrice, idCategory and ordre start at -1, strings at "" and flags at false, so -1
     * marks a numeric value that was never set; idauto is not touched here.
     */
    public Model_Order_Product(

    ) {
        setid(-1);
        setstrTitle("");
        setIdPrice(-1);
        setisInWishlist(false);
        setisInBucket(false);
        setstrUrlThumb("");
        setidCategory(-1);
        setstrHtmlDesc("");
        setstrUrlImg("");
        setordre(-1);
        setQuant("");
        setIdComanda(-1);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in a fixed order; the Parcel constructor reads them back in exactly
     * this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.strTitle);
        dest.writeInt(this.idPrice);
        // Each boolean is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isInWhishlist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInBucket ? (byte) 1 : (byte) 0);
        dest.writeString(this.strUrlThumb);
        // writeValue stores a type tag before the value, so a null idCategory is written as null
        // rather than failing the way unboxing it for writeInt would.
        dest.writeValue(this.idCategory);
        dest.writeString(this.strHtmlDesc);
        dest.writeString(this.strUrlImg);
        dest.writeLong(this.ordre);
        dest.writeString(this.quant);
        dest.writeInt(this.idComanda);
    }

    /**
     * Mirrors writeToParcel read for read; reading a value out of turn would misalign every later
     * field.
     */
    protected Model_Order_Product(Parcel in) {
        this.id = in.readInt();
        this.strTitle = in.readString();
        this.idPrice = in.readInt();
        this.isInWhishlist = in.readByte() != 0;
        this.isInBucket = in.readByte() != 0;
        this.strUrlThumb = in.readString();
        // readValue returns either the Integer that was written or null, matching the boxed field.
        this.idCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        this.strHtmlDesc = in.readString();
        this.strUrlImg = in.readString();
        this.ordre = in.readLong();
        this.quant = in.readString();
        this.idComanda = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances; it delegates to the protected Parcel
     * constructor and allocates arrays for newArray.
     */
    public static final Parcelable.Creator<Model_Order_Product> CREATOR
            = new Parcelable.Creator<Model_Order_Product>() {
        @Override
        public Model_Order_Product createFromParcel(Parcel source) {
            return new Model_Order_Product(source);
        }

        @Override
        public Model_Order_Product[] newArray(int size) {
            return new Model_Order_Product[size];
        }
    };

    /**
     * The output starts with the label Model_Product and leaves out idauto.
     */
    @Override
    public String toString() {
        return "Model_Product{" +
                "id=" + id +
                ", strTitle='" + strTitle + '\'' +
                ", idPrice=" + idPrice +
                ", isInWhishlist=" + isInWhishlist +
                ", isInBucket=" + isInBucket +
                ", strUrlThumb='" + strUrlThumb + '\'' +
                ", idCategory=" + idCategory +
                ", strHtmlDesc='" + strHtmlDesc + '\'' +
                ", strUrlImg='" + strUrlImg + '\'' +
                ", ordre=" + ordre +
                ", quant=" + quant +
                ", idcomanda=" + idComanda +
                '}';
    }

}
