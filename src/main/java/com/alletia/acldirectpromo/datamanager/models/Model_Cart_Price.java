/*
 * Maps one cart price option for ORMLite, Gson and Android parceling. Each row gets a
 * database-generated idauto key, while id and the idOrderProdPrice column must be unique as a
 * pair. writeToParcel and the Parcel constructor move the same seven fields in the same order.
 * CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = Model_Cart_Price.TABLE_NAME)
public class Model_Cart_Price extends BasicModel implements Parcelable  {

    public final static String TABLE_NAME = "cart_price";
    public final static String ID_IDAUTO = "idauto";
    public final static String ID_ID = "id";
    /**
     * The field is named idProduct, but its column and JSON key are idOrderProdPrice, so queries
     * must use this constant's value.
     */
    public final static String ID_idProduct = "idOrderProdPrice";
    public final static String ID_POINTS = "points";
    public final static String ID_MONEY = "money";
    public final static String ID_ISDEFAULT = "isDefaultOption";
    public final static String ID_ORDRE = "ordre";

    /**
     * A local key that the database assigns on insert through ORMLite's generatedId.
     */
    @DatabaseField(columnName = ID_IDAUTO, generatedId = true)
    protected int idauto;
    public int getidauto() { return idauto; }
    public void setidauto(int _idauto) { idauto = _idauto; }

    /**
     * Both annotated fields share the index name idx_cart_price, so ORMLite builds one composite
     * unique index. For example, id 3 may repeat with idOrderProdPrice 8 and 9, but not with 8
     * twice.
     */
    @DatabaseField(columnName = ID_ID, uniqueCombo = true, uniqueIndex=true, uniqueIndexName = "idx" + "_" + TABLE_NAME)
    @SerializedName(value = ID_ID)
    protected int id;
    public int getid() { return id; }
    public void setid(int _id) { id = _id; }

    @DatabaseField(columnName = ID_idProduct, uniqueCombo = true, uniqueIndex=true, uniqueIndexName = "idx" + "_" + TABLE_NAME)
    @SerializedName(value = ID_idProduct)
    protected int idProduct;
    public int getidProduct() { return idProduct; }
    public void setidProduct(int _idProduct) { idProduct = _idProduct; }

    @DatabaseField(columnName = ID_POINTS)
    @SerializedName(value = ID_POINTS)
    protected int points;
    public int getpoints() { return points; }
    public void setpoints(int _points) { points = _points; }

    @DatabaseField(columnName = ID_MONEY)
    @SerializedName(value = ID_MONEY)
    protected float money;
    public float getmoney() { return money; }
    public void setmoney(float _money) { money = _money; }

    @DatabaseField(columnName = ID_ISDEFAULT)
    @SerializedName(value = ID_ISDEFAULT)
    protected boolean isDefaultOption;
    public boolean getisDefaultOption() { return isDefaultOption; }
    public void setisDefaultOption(boolean _isDefaultOption) { isDefaultOption = _isDefaultOption; }

    @DatabaseField(columnName = ID_ORDRE)
    protected long ordre;
    public long getordre() { return ordre; }
    public void setordre(long _ordre) { ordre = _ordre; }

    /**
     * Sets every numeric field to -1 and the flag to false. ORMLite and Gson then overwrite the
     * fields they find.
     */
    public Model_Cart_Price() {
        super();
        setidauto(-1);
        setid(-1);
        setidProduct(-1);
        setpoints(-1);
        setmoney(-1);
        setisDefaultOption(false);
        setordre(-1);
    }

    /**
     * Android looks up this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<Model_Cart_Price> CREATOR = new Parcelable.Creator<Model_Cart_Price>() {
        @Override
        public Model_Cart_Price createFromParcel(Parcel source) {
            return new Model_Cart_Price(source);
        }

        @Override
        public Model_Cart_Price[] newArray(int size) {
            return new Model_Cart_Price[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The Parcel constructor must read int, int, int,
        // int, float, byte and long in exactly this order, or the fields shift.
        dest.writeInt(this.idauto);
        dest.writeInt(this.id);
        dest.writeInt(this.idProduct);
        dest.writeInt(this.points);
        dest.writeFloat(this.money);
        // The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isDefaultOption ? (byte) 1 : (byte) 0);
        dest.writeLong(this.ordre);
    }

    protected Model_Cart_Price(Parcel in) {
        this.idauto = in.readInt();
        this.id = in.readInt();
        this.idProduct = in.readInt();
        this.points = in.readInt();
        this.money = in.readFloat();
        this.isDefaultOption = in.readByte() != 0;
        this.ordre = in.readLong();
    }

    @Override
    public String toString() {
        return "Model_Price{" +
                "idauto=" + idauto +
                ", id=" + id +
                ", idOrderProdPrice=" + idProduct +
                ", points=" + points +
                ", money=" + money +
                ", isDefaultOption=" + isDefaultOption +
                ", ordre=" + ordre +
                '}';
    }
}
