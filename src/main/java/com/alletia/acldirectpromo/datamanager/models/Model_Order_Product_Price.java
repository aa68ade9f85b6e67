/*
 * Describes one price option stored in the order_product_price table: points, a float money
 * amount, a default-option flag and an ordre value. id and idOrderProdPrice form a composite
 * unique index. The idOrderProdPrice field can be reached through two accessor pairs,
 * getidProduct/setidProduct and getIdOrderProdPrice/setIdOrderProdPrice. The Parcel path writes
 * and reads seven values, idauto included, in one fixed order.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = "order_product_price")
public class Model_Order_Product_Price extends BasicModel implements Parcelable {

    /**
     * Local row key generated by ORMLite on insert; the no-argument constructor sets it to -1.
     */
    @DatabaseField(columnName = "idauto", generatedId = true)
    protected int idauto;

    /**
     * Paired with idOrderProdPrice in the composite unique index idx_order_product_price, so a row
     * with the same two values cannot be stored twice.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "id", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_order_product_price")
    protected int id;

    @SerializedName("idOrderProdPrice")
    @DatabaseField(columnName = "idOrderProdPrice", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_order_product_price")
    protected int idOrderProdPrice;

    @SerializedName("points")
    @DatabaseField(columnName = "points")
    protected int points;

    /**
     * Single-precision float, so an amount written and read through Parcel keeps the same float
     * value but not double precision.
     */
    @SerializedName("money")
    @DatabaseField(columnName = "money")
    protected float money;

    @SerializedName("isDefaultOption")
    @DatabaseField(columnName = "isDefaultOption")
    protected boolean isDefaultOption;

    @DatabaseField(columnName = "ordre")
    protected long ordre;

    public int getidauto() {
        return idauto;
    }

    public int getid() {
        return id;
    }

    /**
     * Reads the same idOrderProdPrice field as getIdOrderProdPrice; setidProduct and
     * setIdOrderProdPrice likewise write that one value.
     */
    public int getidProduct() {
        return idOrderProdPrice;
    }

    public int getpoints() {
        return points;
    }

    public float getmoney() {
        return money;
    }

    public boolean getisDefaultOption() {
        return isDefaultOption;
    }

    public long getordre() {
        return ordre;
    }

    public void setidauto(int _idauto) {
        this.idauto = _idauto;
    }

    public void setid(int _id) {
        this.id = _id;
    }

    public void setidProduct(int _idProduct) {
        this.idOrderProdPrice = _idProduct;
    }

    public void setpoints(int _points) {
        this.points = _points;
    }

    public void setmoney(float _money) {
        this.money = _money;
    }

    public void setisDefaultOption(boolean _isDefaultOption) {
        this.isDefaultOption = _isDefaultOption;
    }

    public int getIdOrderProdPrice() {
        return idOrderProdPrice;
    }

    public void setIdOrderProdPrice(int idOrderProdPrice) {
        this.idOrderProdPrice = idOrderProdPrice;
    }

    public void setordre(long _ordre) {
        this.ordre = _ordre;
    }

    /**
     * Every numeric field starts at -1, money included (stored as -1.0f), and isDefaultOption at
     * false, so -1 marks a value that was never set.
     */
    public Model_Order_Product_Price(

    ) {
        setidauto(-1);
        setid(-1);
        setidProduct(-1);
        setpoints(-1);
        setmoney(-1);
        setisDefaultOption(false);
        setordre(-1);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven values in this order: four ints, a float, a byte for the flag and a long. The
     * Parcel constructor must read them back in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idauto);
        dest.writeInt(this.id);
        dest.writeInt(this.idOrderProdPrice);
        dest.writeInt(this.points);
        dest.writeFloat(this.money);
        // true is written as 1 and false as 0, then read back as true for any non-zero byte.
        dest.writeByte(this.isDefaultOption ? (byte) 1 : (byte) 0);
        dest.writeLong(this.ordre);
    }

    /**
     * Reads exactly as writeToParcel wrote; for example, money comes fifth, after idauto, id,
     * idOrderProdPrice and points.
     */
    protected Model_Order_Product_Price(Parcel in) {
        this.idauto = in.readInt();
        this.id = in.readInt();
        this.idOrderProdPrice = in.readInt();
        this.points = in.readInt();
        this.money = in.readFloat();
        this.isDefaultOption = in.readByte() != 0;
        this.ordre = in.readLong();
    }

    /**
     * Static CREATOR used by Android to rebuild instances from a parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<Model_Order_Product_Price> CREATOR
            = new Parcelable.Creator<Model_Order_Product_Price>() {
        @Override
        public Model_Order_Product_Price createFromParcel(Parcel source) {
            return new Model_Order_Product_Price(source);
        }

        @Override
        public Model_Order_Product_Price[] newArray(int size) {
            return new Model_Order_Product_Price[size];
        }
    };

    /**
     * The output starts with the label Model_Price and lists all seven fields, idauto included.
     */
    @Override
    public String toString() {
        return "Model_Price{" +
                "idauto=" + idauto +
                ", id=" + id +
                ", idOrderProdPrice=" + idOrderProdPrice +
                ", points=" + points +
                ", money=" + money +
                ", isDefaultOption=" + isDefaultOption +
                ", ordre=" + ordre +
                '}';
    }
}
