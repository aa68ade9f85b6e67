/*
 * Mirrors Model_Usuari field for field and maps to the same usuari table, with the same JSON keys,
 * starting values and Parcel layout. Each field is declared again, so it hides the parent field of
 * the same name. Each getter, setter, fill and composite getter is overridden to work on these
 * copies. Because the parent constructor calls the setters, those calls already reach this class's
 * fields. Its own CREATOR rebuilds parcels as Model_Usuari_Detail.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Uses the same table name as Model_Usuari, so both classes read and write the same rows and
 * columns.
 */
@DatabaseTable(tableName = "usuari")
public class Model_Usuari_Detail extends Model_Usuari implements Parcelable {

	/**
	 * Hides Model_Usuari.id; code that reads the field directly instead of calling getid sees only
	 * the copy declared in its own class.
	 */
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	protected int id;

	@SerializedName("points")
	@DatabaseField(columnName = "points")
	protected int points;

	@SerializedName("strUsername")
	@DatabaseField(columnName = "strUsername")
	protected String strUsername;

	@SerializedName("strName")
	@DatabaseField(columnName = "strName")
	protected String strName;

	@SerializedName("strSurname1")
	@DatabaseField(columnName = "strSurname1")
	protected String strSurname1;

	@SerializedName("strSurname2")
	@DatabaseField(columnName = "strSurname2")
	protected String strSurname2;

	@SerializedName("strNif")
	@DatabaseField(columnName = "strNif")
	protected String strNif;

	@SerializedName("strAddress")
	@DatabaseField(columnName = "strAddress")
	protected String strAddress;

	@SerializedName("strCity")
	@DatabaseField(columnName = "strCity")
	protected String strCity;

	@SerializedName("strCP")
	@DatabaseField(columnName = "strCP")
	protected String strCP;

	@SerializedName("strMobPhone")
	@DatabaseField(columnName = "strMobPhone")
	protected String strMobPhone;

	@SerializedName("strPhone")
	@DatabaseField(columnName = "strPhone")
	protected String strPhone;

	@SerializedName("strProvince")
	@DatabaseField(columnName = "strProvince")
	protected String strProvince;

	@SerializedName("strEmail")
	@DatabaseField(columnName = "strEmail")
	protected String strEmail;

	/**
	 * As in the parent, this field and idFeaturedProduct have no explicit JSON key; the
	 * constructor sets both to -1.
	 */
	@DatabaseField(columnName = "ordre")
	protected long ordre;

	@DatabaseField(columnName = "idFeaturedProduct")
	protected int idFeaturedProduct;

	public int getid() {
		return id;
	}

	public int getpoints() {
		return points;
	}

	/**
	 * Returns the raw username, unlike the other string getters, so it can be null after
	 * unparcelling a null value.
	 */
	public String getstrUsername() {
		return strUsername;
	}

	public String getstrName() {
		return TextUtils.isEmpty(strName) ? "" : strName;
	}

	/**
	 * Works on this class's name fields; with name "N" and both surnames empty the result is just
	 * "N", with no trailing space.
	 */
	public String getFullName() {
		String tmp = strName;

		if (!TextUtils.isEmpty(strSurname1)) {
			tmp += " " + strSurname1;
		}

		if (!TextUtils.isEmpty(strSurname2)) {
			tmp += " " + strSurname2;
		}

		return tmp;
	}

	/**
	 * Makes the same eleven assignments as the parent's fill, but on this class's fields; the
	 * parent's copies are left as they were.
	 */
	public void fill(final String _strName, final String _strSurname1, final String _strSurname2, final String _strNif, final String _strPhone, final String _strMobPhone, final String _strAddress, final String _strCP, final String _strCity, final String _strProvince, final String _strEmail) {
		this.strName = _strName;
		this.strSurname1 = _strSurname1;
		this.strSurname2 = _strSurname2;
		this.strNif = _strNif;
		this.strAddress = _strAddress;
		this.strCity = _strCity;
		this.strCP = _strCP;
		this.strMobPhone = _strMobPhone;
		this.strPhone = _strPhone;
		this.strProvince = _strProvince;
		this.strEmail = _strEmail;
	}

	public String getstrSurname1() {
		return TextUtils.isEmpty(strSurname1) ? "" : strSurname1;
	}

	public String getstrSurname2() {
		return TextUtils.isEmpty(strSurname2) ? "" : strSurname2;
	}

	public String getstrNif() {
		return TextUtils.isEmpty(strNif) ? "" : strNif;
	}

	public String getstrAddress() {
		return TextUtils.isEmpty(strAddress) ? "" : strAddress;
	}

	public String getstrCity() {
		return TextUtils.isEmpty(strCity) ? "" : strCity;
	}

	public String getstrCP() {
		return TextUtils.isEmpty(strCP) ? "" : strCP;
	}

	/**
	 * With province "R", the address "A", postcode "P" and city "C" give "A\nP C, R"; an empty
	 * postcode leaves a leading space before the city.
	 */
	public String getFullAddress() {
		return getstrAddress() + "\n" + getstrCP() + " " + getstrCity() + (!TextUtils.isEmpty(getstrProvince()) ? ", " + getstrProvince() : "");
	}

	public String getstrMobPhone() {
		return TextUtils.isEmpty(strMobPhone) ? "" : strMobPhone;
	}

	public String getstrPhone() {
		return TextUtils.isEmpty(strPhone) ? "" : strPhone;
	}

	public String getstrProvince() {
		return TextUtils.isEmpty(strProvince) ? "" : strProvince;
	}

	public String getstrEmail() {
		return TextUtils.isEmpty(strEmail) ? "" : strEmail;
	}

	public long getordre() {
		return ordre;
	}

	public void setid(int _id) {
		this.id = _id;
	}

	public void setpoints(int _points) {
		this.points = _points;
	}

	public void setstrUsername(String _strUsername) {
		this.strUsername = _strUsername;
	}

	public void setstrName(String _strName) {
		this.strName = _strName;
	}

	public void setstrSurname1(String _strSurname1) {
		this.strSurname1 = _strSurname1;
	}

	public void setstrSurname2(String _strSurname2) {
		this.strSurname2 = _strSurname2;
	}

	public void setstrNif(String _strNif) {
		this.strNif = _strNif;
	}

	public void setstrAddress(String _strAddress) {
		this.strAddress = _strAddress;
	}

	public void setstrCity(String _strCity) {
		this.strCity = _strCity;
	}

	public void setstrCP(String _strCP) {
		this.strCP = _strCP;
	}

	public void setstrMobPhone(String _strMobPhone) {
		this.strMobPhone = _strMobPhone;
	}

	public void setstrPhone(String _strPhone) {
		this.strPhone = _strPhone;
	}

	public void setstrProvince(String _strProvince) {
		this.strProvince = _strProvince;
	}

	public void setstrEmail(String _strEmail) {
		this.strEmail = _strEmail;
	}

	public void setordre(long _ordre) {
		this.ordre = _ordre;
	}

	public int getIdFeaturedProduct() {
		return idFeaturedProduct;
	}

	public void setIdFeaturedProduct(int idFeaturedProduct) {
		this.idFeaturedProduct = idFeaturedProduct;
	}

	/**
	 * By the time this body runs, the implicit Model_Usuari() call has already sent the same
	 * values through these overridden setters, so the calls repeat that work on the same fields.
	 */
	public Model_Usuari_Detail() {
		this.setid(-1);
		this.setpoints(-1);
		this.setstrUsername("");
		this.setstrName("");
		this.setstrSurname1("");
		this.setstrSurname2("");
		this.setstrNif("");
		this.setstrAddress("");
		this.setstrCity("");
		this.setstrCP("");
		this.setstrMobPhone("");
		this.setstrPhone("");
		this.setstrProvince("");
		this.setstrEmail("");
		this.setordre(-1);
		this.setIdFeaturedProduct(-1);
	}

	/**
	 * Returns 0 because no file descriptors are written, so there are no special contents to
	 * report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the same sixteen-value sequence as the parent; the Parcel constructor below must keep
	 * exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.points);
		dest.writeString(this.strUsername);
		dest.writeString(this.strName);
		dest.writeString(this.strSurname1);
		dest.writeString(this.strSurname2);
		dest.writeString(this.strNif);
		dest.writeString(this.strAddress);
		dest.writeString(this.strCity);
		dest.writeString(this.strCP);
		dest.writeString(this.strMobPhone);
		dest.writeString(this.strPhone);
		dest.writeString(this.strProvince);
		dest.writeString(this.strEmail);
		dest.writeLong(this.ordre);
		dest.writeInt(this.idFeaturedProduct);
	}

	/**
	 * Implicitly runs Model_Usuari() first, which sets the starting values through the overridden
	 * setters, and then overwrites each field in write order.
	 */
	protected Model_Usuari_Detail(Parcel in) {
		this.id = in.readInt();
		this.points = in.readInt();
		this.strUsername = in.readString();
		this.strName = in.readString();
		this.strSurname1 = in.readString();
		this.strSurname2 = in.readString();
		this.strNif = in.readString();
		this.strAddress = in.readString();
		this.strCity = in.readString();
		this.strCP = in.readString();
		this.strMobPhone = in.readString();
		this.strPhone = in.readString();
		this.strProvince = in.readString();
		this.strEmail = in.readString();
		this.ordre = in.readLong();
		this.idFeaturedProduct = in.readInt();
	}

	/**
	 * This static CREATOR hides the parent's, so unparcelling through it yields a
	 * Model_Usuari_Detail rather than a Model_Usuari.
	 */
	public static final Parcelable.Creator<Model_Usuari_Detail> CREATOR = new Parcelable.Creator<Model_Usuari_Detail>() {
		public Model_Usuari_Detail createFromParcel(Parcel source) {
			return new Model_Usuari_Detail(source);
		}

		public Model_Usuari_Detail[] newArray(int size) {
			return new Model_Usuari_Detail[size];
		}
	};

	@Override
	public String toString() {
		// Starts with the parent's label "Model_Usuari{", so output from the two classes looks
		// alike; the values come from this class's raw fields, with nulls printed as null.
		return "Model_Usuari{" +
				"id=" + id +
				", points=" + points +
				", strUsername='" + strUsername + '\'' +
				", strName='" + strName + '\'' +
				", strSurname1='" + strSurname1 + '\'' +
				", strSurname2='" + strSurname2 + '\'' +
				", strNif='" + strNif + '\'' +
				", strAddress='" + strAddress + '\'' +
				", strCity='" + strCity + '\'' +
				", strCP='" + strCP + '\'' +
				", strMobPhone='" + strMobPhone + '\'' +
				", strPhone='" + strPhone + '\'' +
				", strProvince='" + strProvince + '\'' +
				", strEmail='" + strEmail + '\'' +
				", ordre=" + ordre +
				", idFeaturedProduct=" + idFeaturedProduct +
				'}';
	}
}
