/*
 * Maps one category-to-product link for ORMLite, Gson and Android parceling, and orders categories
 * by their ordre value. Each row carries a generated idauto key plus a category id and a product
 * id that must be unique as a pair. The parcel writer and reader move five fields in matching
 * order. compareTo lets Collections.sort rank categories in ascending ordre.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = Model_Category.TABLE_NAME)
public class Model_Category extends BasicModel implements Parcelable, Comparable<Model_Category> {

    public final static String TABLE_NAME = "category";
    public final static String ID_IDAUTO = "idauto";
    public final static String ID_ID = "id";
    public final static String ID_IDPROD = "idProducte";
    public final static String ID_TITLE = "strTitle";
    public final static String ID_ORDRE = "ordre";

    @DatabaseField(columnName = ID_IDAUTO, generatedId = true)
    protected int idauto;
    public int getidauto() { return idauto; }
    public void setidauto(int _idauto) { idauto = _idauto; }

    /**
     * id and idProducte share the index name idx_cat, which makes one composite unique index. For
     * example, category 4 may link to products 10 and 11, but not to product 10 twice.
     */
    @DatabaseField(columnName = ID_ID, uniqueCombo = true, uniqueIndex=true, uniqueIndexName = "idx_cat")
    @SerializedName(value = ID_ID)
    protected int id;
    public int getid() { return id; }
    public void setid(int _id) { id = _id; }

    @DatabaseField(columnName = ID_IDPROD, uniqueCombo = true, uniqueIndex=true, uniqueIndexName = "idx_cat")
    @SerializedName(value = ID_IDPROD)
    protected int idProducte;
    public int getidProducte() { return idProducte; }
    public void setidProducte(int _idProducte) { idProducte = _idProducte; }

    @DatabaseField(columnName = ID_TITLE)
    @SerializedName(value = ID_TITLE)
    protected String strTitle;
    public String getstrTitle() { return strTitle; }
    public void setstrTitle(String _strTitle) { strTitle = _strTitle; }

    @DatabaseField(columnName = ID_ORDRE)
    protected long ordre;
    public long getordre() { return ordre; }
    public void setordre(long _ordre) { ordre = _ordre; }

    /**
     * Uses -1 for every numeric field and a non-null title, so that toString and parceling start
     * from set values.
     */
    public Model_Category() {
        super();
        setidauto(-1);
        setid(-1);
        setidProducte(-1);
        setstrTitle("");
        setordre(-1);
    }

    /**
     * Leaves idauto at Java's default of 0, unlike the no-argument constructor, which sets -1.
     */
    public Model_Category(int id, int idProducte, String strTitle, long ordre) {
        this.id = id;
        this.idProducte = idProducte;
        this.strTitle = strTitle;
        this.ordre = ordre;
    }

    public static final Parcelable.Creator<Model_Category> CREATOR = new Parcelable.Creator<Model_Category>() {
        @Override
        public Model_Category createFromParcel(Parcel source) {
            return new Model_Category(source);
        }

        @Override
        public Model_Category[] newArray(int size) {
            return new Model_Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor: int, int, int, String, then long.
        dest.writeInt(this.idauto);
        dest.writeInt(this.id);
        dest.writeInt(this.idProducte);
        dest.writeString(this.strTitle);
        dest.writeLong(this.ordre);
    }

    protected Model_Category(Parcel in) {
        this.idauto = in.readInt();
        this.id = in.readInt();
        this.idProducte = in.readInt();
        this.strTitle = in.readString();
        this.ordre = in.readLong();
    }

    @Override
    public String toString() {
        return "Model_Category{" +
                "idauto=" + idauto +
                ", id=" + id +
                ", idProducte=" + idProducte +
                ", strTitle='" + strTitle + '\'' +
                ", ordre=" + ordre +
                '}';
    }

    @Override
    public int compareTo(Model_Category other) {
        // Returns the difference of the ordre values cast to int. For example, ordre 3 against 5
        // gives -2, so the lower ordre sorts first, and equal ordre values give 0.
        return (int) (this.getordre() - other.getordre());
    }
}
