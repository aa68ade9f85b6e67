/*
 * Holds one price option per row of the "price" table, linking a product id to a points cost and a
 * money amount, with isDefaultOption flagging an option as the default. Gson fills it from JSON,
 * ORMLite stores it, and Android carries it between components as a Parcelable whose writer and
 * reader must keep the same field order and types. The no-argument constructor sets the numeric
 * fields to -1 and the flag to false.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = "price")
public class Model_Price extends BasicModel implements Parcelable {

	// Serialitzats
	@DatabaseField(columnName = "idauto", generatedId = true)
	protected int idauto;
	/**
	 * id together with idProduct forms the unique index idx_price, so one price id may appear
	 * under different products but only once for the same product.
	 */
	@DatabaseField(columnName = "id", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_price")
	@SerializedName("id")
	protected int id;
	@DatabaseField(columnName = "idProduct", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_price")
	@SerializedName("idProduct")
	protected int idProduct;
	@DatabaseField(columnName = "points")
	@SerializedName("points")
	protected int points;
	@DatabaseField(columnName = "money")
	@SerializedName("money")
	protected float money;
	@DatabaseField(columnName = "isDefaultOption")
	@SerializedName("isDefaultOption")
	protected boolean isDefaultOption;
	@DatabaseField(columnName = "ordre")
	protected long ordre;

	// Tracta Get / Set

	public int getidauto() {
		return idauto;
	}


	public int getid() {
		return id;
	}


	public int getidProduct() {
		return idProduct;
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
		idauto = _idauto;
	}


	public void setid(int _id) {
		id = _id;
	}


	public void setidProduct(int _idProduct) {
		idProduct = _idProduct;
	}


	public void setpoints(int _points) {
		points = _points;
	}


	public void setmoney(float _money) {
		money = _money;
	}


	public void setisDefaultOption(boolean _isDefaultOption) {
		isDefaultOption = _isDefaultOption;
	}


	public void setordre(long _ordre) {
		ordre = _ordre;
	}

	public Model_Price() {
		this.setidauto(-1);
		this.setid(-1);
		this.setidProduct(-1);
		this.setpoints(-1);
		// The int literal -1 widens to the float -1.0 for money.
		this.setmoney(-1);
		this.setisDefaultOption(false);
		this.setordre(-1);
	}

	// Parcelable - início

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * isDefaultOption goes out as one byte, 1 for true and 0 for false, and the Parcel constructor
	 * turns any non-zero byte back into true.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.idauto);
		dest.writeInt(this.id);
		dest.writeInt(this.idProduct);
		dest.writeInt(this.points);
		dest.writeFloat(this.money);
		dest.writeByte(this.isDefaultOption ? (byte) 1 : (byte) 0);
		dest.writeLong(this.ordre);
	}

	/**
	 * Reads four ints, a float, a byte and a long in exactly the order writeToParcel wrote them;
	 * reordering either side corrupts every later field.
	 */
	protected Model_Price(Parcel in) {
		this.idauto = in.readInt();
		this.id = in.readInt();
		this.idProduct = in.readInt();
		this.points = in.readInt();
		this.money = in.readFloat();
		this.isDefaultOption = in.readByte() != 0;
		this.ordre = in.readLong();
	}

	/**
	 * Android looks up this static field by name to rebuild Model_Price objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Model_Price> CREATOR = new Parcelable.Creator<Model_Price>() {
		@Override
		public Model_Price createFromParcel(Parcel source) {
			return new Model_Price(source);
		}

		@Override
		public Model_Price[] newArray(int size) {
			return new Model_Price[size];
		}
	};

	// Parcelable - final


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
