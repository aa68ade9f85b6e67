/*
 * Maps one row of the cart table for ORMLite and one JSON object for Gson, using the same name
 * strings for the columns and the JSON keys. The ID_ constants hold those names, so queries can
 * name columns without literals. ordre is the only stored field without a SerializedName, so Gson
 * uses the field name for it.
 */
package com.alletia.acldirectpromo.datamanager.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = Model_Cart.TABLE_NAME)
public class Model_Cart extends BasicModel {

    public final static String TABLE_NAME = "cart";
    public final static String ID_ID = "id";
    public final static String ID_TITLE = "strTitle";
    public final static String ID_FAVORITE = "isInWhishlist";
    public final static String ID_DN = "isInBucket";
    public final static String ID_URLTHUMB = "strUrlThumb";
    public final static String ID_IDCAT = "idCategory";
    public final static String ID_HTMLDESC = "strHtmlDesc";
    public final static String ID_URLIMG = "strUrlImg";
    public final static String ID_ORDRE = "ordre";
    public final static String ID_QUANTITY = "quant";

    /**
     * The id supplied in the JSON is the primary key, so inserting the same id twice conflicts,
     * and updates match on it.
     */
    @DatabaseField(columnName = ID_ID, id = true)
    @SerializedName(value = ID_ID)
    protected int id;
    public int getid() { return id; }
    public void setid(int _id) { id = _id; }

    @DatabaseField(columnName = ID_TITLE)
    @SerializedName(value = ID_TITLE)
    protected String strTitle;
    public String getstrTitle() { return strTitle; }
    public void setstrTitle(String _strTitle) { strTitle = _strTitle; }

    /**
     * The column and JSON key are spelled isInWhishlist while the accessors say Wishlist. Queries
     * must use the column spelling held in ID_FAVORITE.
     */
    @DatabaseField(columnName = ID_FAVORITE)
    @SerializedName(value = ID_FAVORITE)
    protected boolean isInWhishlist;
    public boolean getisInWishlist() { return isInWhishlist; }
    public void setisInWishlist(boolean _isInWhishlist) { isInWhishlist = _isInWhishlist; }

    @DatabaseField(columnName = ID_DN)
    @SerializedName(value = ID_DN)
    protected boolean isInBucket;
    public boolean getisInBucket() { return isInBucket; }
    public void setisInBucket(boolean _isInBucket) { isInBucket = _isInBucket; }

    @DatabaseField(columnName = ID_URLTHUMB)
    @SerializedName(value = ID_URLTHUMB)
    protected String strUrlThumb;
    public String getstrUrlThumb() { return strUrlThumb; }
    public void setstrUrlThumb(String _strUrlThumb) { strUrlThumb = _strUrlThumb; }

    /**
     * A boxed Integer, so a missing category can stay null, unlike the int and long fields, which
     * default to 0.
     */
    @DatabaseField(columnName = ID_IDCAT)
    @SerializedName(value = ID_IDCAT)
    protected Integer idCategory;
    public Integer getidCategory() { return idCategory; }
    public void setidCategory(Integer _idCategory) { idCategory = _idCategory; }

    @DatabaseField(columnName = ID_HTMLDESC)
    @SerializedName(value = ID_HTMLDESC)
    protected String strHtmlDesc;
    public String getstrHtmlDesc() { return strHtmlDesc; }
    public void setstrHtmlDesc(String _strHtmlDesc) { strHtmlDesc = _strHtmlDesc; }

    @DatabaseField(columnName = ID_URLIMG)
    @SerializedName(value = ID_URLIMG)
    protected String strUrlImg;
    public String getstrUrlImg() { return strUrlImg; }
    public void setstrUrlImg(String _strUrlImg) { strUrlImg = _strUrlImg; }

    @DatabaseField(columnName = ID_ORDRE)
    protected long ordre;
    public long getordre() { return ordre; }
    public void setordre(long _ordre) { ordre = _ordre; }

    /**
     * The quantity is stored and exchanged as text, so any arithmetic on it needs parsing first.
     */
    @DatabaseField(columnName = ID_QUANTITY)
    @SerializedName(value = ID_QUANTITY)
    protected String quant;

    public String getQuant() {
        return quant;
    }

    public void setQuant(String quant) {
        this.quant = quant;
    }

    /**
     * Starts id and ordre at -1. The other fields keep Java defaults: null strings and category,
     * and false flags. ORMLite needs this no-argument constructor to build rows it reads.
     */
    public Model_Cart() {
        super();
        setid(-1);
        setordre(-1);
    }
}
