/*
 * Holds a user record that Gson fills from JSON by its @SerializedName keys, ORMLite stores as a
 * row of the usuari table, and Android passes between components as a Parcelable. The constructor
 * gives every field a starting value of -1 or the empty string. The string getters turn null or
 * empty values into "". Two composite getters join the name parts and the address parts into
 * display text. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and Android uses CREATOR to rebuild an instance from that stream.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

@DatabaseTable(tableName = "usuari")
public class Model_Usuari extends BasicModel implements Parcelable {

	/**
	 * Primary key column for ORMLite (id = true), so two instances with the same id refer to the
	 * same row; the constructor leaves it at -1 until a real value is set.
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

	public String getstrUsername() {
		return strUsername;
	}

	public String getstrName() {
		// Returns "" for both null and empty, so callers can display or concatenate the result
		// without a null check; getstrUsername is the one string getter that returns its raw field
		// instead.
		return TextUtils.isEmpty(strName) ? "" : strName;
	}

	/**
	 * Reads strName directly rather than through getstrName, and appends each surname with a
	 * leading space only when it is non-empty; name "N", surname1 "" and surname2 "S2" give "N
	 * S2".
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
	 * Overwrites the eleven personal-data fields in one call and leaves id, points, strUsername,
	 * ordre and idFeaturedProduct untouched; the parameters run in a different order from the
	 * assignments (phone before mobile phone, postcode before city), so callers must follow the
	 * parameter list.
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
	 * Builds two lines from the normalised getters: the street, then postcode and city joined by a
	 * space, with ", province" added only when the province is non-empty; address "A", postcode
	 * "P", city "C" and no province give "A\nP C".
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
	 * Sets the defaults through the setters rather than by direct assignment, so a subclass that
	 * overrides the setters receives these values in its own fields.
	 */
	public Model_Usuari() {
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

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only primitives and strings, with no file
		// descriptors.
		return 0;
	}

	/**
	 * Writes sixteen values in a fixed order; the Parcel constructor reads them back by position,
	 * so adding, removing or reordering a field here needs the same change there, or every later
	 * value lands in the wrong field.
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
	 * Mirrors writeToParcel field by field; readString gives back the null that writeString
	 * stored, so a null field stays null here and only the getters turn it into "".
	 */
	protected Model_Usuari(Parcel in) {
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
	 * Android looks up this static field by name to unparcel the type; newArray only allocates a
	 * typed array of nulls.
	 */
	public static final Parcelable.Creator<Model_Usuari> CREATOR = new Parcelable.Creator<Model_Usuari>() {
		public Model_Usuari createFromParcel(Parcel source) {
			return new Model_Usuari(source);
		}

		public Model_Usuari[] newArray(int size) {
			return new Model_Usuari[size];
		}
	};

	@Override
	public String toString() {
		// Prints the raw fields rather than the getters, so a null string shows as null instead of
		// empty.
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
