/*
 * Holds one points record per row of the "point" table: Gson fills it from JSON through the
 * serialized names, ORMLite stores it through the column names, and Android passes it between
 * components as a Parcelable. The no-argument constructor seeds every field with -1 or an empty
 * string, so an unfilled record can be recognised without null checks on these fields.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types, because the CREATOR rebuilds each object by reading the values back in sequence.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

/**
 * <p>puntuació de l'usuari
 */
@DatabaseTable(tableName = "point")
public class Model_Point extends BasicModel implements Parcelable {

	// Serialitzats
	@DatabaseField(columnName = "idauto", generatedId = true)
	protected int idauto;
	/**
	 * id and idUsuari share the unique index idx_point, so the database rejects a second row with
	 * the same pair, while idauto stays the row's own generated key.
	 */
	@DatabaseField(columnName = "id", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_point")
	@SerializedName("id")
	protected int id;
	@DatabaseField(columnName = "idUsuari", uniqueCombo = true, uniqueIndex = true, uniqueIndexName = "idx_point")
	@SerializedName("idUsuari")
	protected int idUsuari;
	@DatabaseField(columnName = "strCode")
	@SerializedName("strCode")
	protected String strCode;
	@DatabaseField(columnName = "strDate")
	@SerializedName("strDate")
	protected String strDate;
	@DatabaseField(columnName = "strPoints")
	@SerializedName("strPoints")
	protected String strPoints;
	@DatabaseField(columnName = "strBalance")
	@SerializedName("strBalance")
	protected String strBalance;
	@DatabaseField(columnName = "strExpiration")
	@SerializedName("strExpiration")
	protected String strExpiration;
	@DatabaseField(columnName = "strDesc")
	@SerializedName("strDesc")
	protected String strDesc;

	/**
	 * ordre is mapped only as a column here, with no serialized name, and the no-argument
	 * constructor leaves it at -1 until it is set.
	 */
	@DatabaseField(columnName = "ordre")
	protected long ordre;

	// Tracta Get / Set

	public int getidauto() {
		return idauto;
	}


	public int getid() {
		return id;
	}


	public int getidUsuari() {
		return idUsuari;
	}


	public String getstrCode() {
		return strCode;
	}


	public String getstrDate() {
		return strDate;
	}


	public String getstrPoints() {
		return strPoints;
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


	public void setidUsuari(int _idUsuari) {
		idUsuari = _idUsuari;
	}


	public void setstrCode(String _strCode) {
		strCode = _strCode;
	}


	public void setstrDate(String _strDate) {
		strDate = _strDate;
	}


	public void setstrPoints(String _strPoints) {
		strPoints = _strPoints;
	}


	public void setordre(long _ordre) {
		ordre = _ordre;
	}

	public String getStrDesc() {
		return strDesc;
	}

	public void setStrDesc(String strDesc) {
		this.strDesc = strDesc;
	}

	public String getStrExpiration() {
		return strExpiration;
	}

	public void setStrExpiration(String strExpiration) {
		this.strExpiration = strExpiration;
	}

	public String getStrBalance() {
		return strBalance;
	}

	public void setStrBalance(String strBalance) {
		this.strBalance = strBalance;
	}

	/**
	 * The -1 ids and empty strings set here are the unset state of a record.
	 */
	public Model_Point() {
		this.setidauto(-1);
		this.setid(-1);
		this.setidUsuari(-1);
		this.setstrCode("");
		this.setstrDate("");
		this.setstrPoints("");
		this.setordre(-1);
		this.setStrBalance("");
		this.setStrExpiration("");
		this.setStrDesc("");

	}

	// Parcelable - início

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the ten fields as three ints, six strings and one long; any change here needs the
	 * same change at the same position in the Parcel constructor, or every later field is read
	 * from the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.idauto);
		dest.writeInt(this.id);
		dest.writeInt(this.idUsuari);
		dest.writeString(this.strCode);
		dest.writeString(this.strDate);
		dest.writeString(this.strPoints);
		dest.writeString(this.strBalance);
		dest.writeString(this.strExpiration);
		dest.writeString(this.strDesc);
		dest.writeLong(this.ordre);
	}

	/**
	 * Reads the values back in the order writeToParcel wrote them; a string that was null when
	 * written comes back as null, not as the empty string the no-argument constructor sets.
	 */
	protected Model_Point(Parcel in) {
		this.idauto = in.readInt();
		this.id = in.readInt();
		this.idUsuari = in.readInt();
		this.strCode = in.readString();
		this.strDate = in.readString();
		this.strPoints = in.readString();
		this.strBalance = in.readString();
		this.strExpiration = in.readString();
		this.strDesc = in.readString();
		this.ordre = in.readLong();
	}

	/**
	 * Android looks up this static field by name to rebuild Model_Point instances, and arrays of
	 * them, from a Parcel.
	 */
	public static final Parcelable.Creator<Model_Point> CREATOR = new Parcelable.Creator<Model_Point>() {
		@Override
		public Model_Point createFromParcel(Parcel source) {
			return new Model_Point(source);
		}

		@Override
		public Model_Point[] newArray(int size) {
			return new Model_Point[size];
		}
	};

	// Parcelable - final


	@Override
	public String toString() {
		// String fields are printed inside single quotes, so an empty value shows as '' and can be
		// told apart from a missing one.
		return "Model_Point{" +
				"idauto=" + idauto +
				", id=" + id +
				", idUsuari=" + idUsuari +
				", strCode='" + strCode + '\'' +
				", strDate='" + strDate + '\'' +
				", strPoints='" + strPoints + '\'' +
				", strBalance='" + strBalance + '\'' +
				", strExpiration='" + strExpiration + '\'' +
				", strDesc='" + strDesc + '\'' +
				", ordre=" + ordre +
				'}';
	}
}
