/*
 * Holds one promotion per row of the "promo" table, keyed by id, with its title, texts and the
 * thumbnail, image, PDF and banner URLs. Gson fills it through the serialized names, ORMLite
 * stores it, and Android passes it between components as a Parcelable. The no-argument constructor
 * sets id and ordre to -1 and every string to empty, while the field-by-field constructor copies
 * its arguments and leaves ordre at its Java default of 0. The Parcel writer and reader must keep
 * the same order, in which ordre sits between the PDF URL and the banner URL.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

/**
 * <p>informació de les promocions
 */
@DatabaseTable(tableName = "promo")
public class Model_Promo extends BasicModel implements Parcelable {

	// Serialitzats
	@DatabaseField(columnName = "id", id = true)
	@SerializedName("id")
	protected int id;
	@DatabaseField(columnName = "strTitle")
	@SerializedName("strTitle")
	protected String strTitle;
	@DatabaseField(columnName = "strDesc")
	@SerializedName("strDesc")
	protected String strDesc;
	@DatabaseField(columnName = "strUrlThumb")
	@SerializedName("strUrlThumb")
	protected String strUrlThumb;
	@DatabaseField(columnName = "strHtmlDesc")
	@SerializedName("strHtmlDesc")
	protected String strHtmlDesc;
	@DatabaseField(columnName = "strUrlImg")
	@SerializedName("strUrlImg")
	protected String strUrlImg;
	@DatabaseField(columnName = "strUrlPdf")
	@SerializedName("strUrlPdf")
	protected String strUrlPdf;
	/**
	 * Unlike the neighbouring URL fields, strUrlBanner carries only a column mapping and no
	 * serialized name.
	 */
	@DatabaseField(columnName = "strUrlBanner")
	protected String strUrlBanner;
	@DatabaseField(columnName = "strMoreInfo")
	@SerializedName("strMoreInfo")
	protected String strMoreInfo;
	@DatabaseField(columnName = "ordre")
	protected long ordre;
  // Tracta Get / Set

  public int getid() {
      return id;
  }


  public String getstrTitle() {
      return strTitle;
  }


  public String getstrDesc() {
      return strDesc;
  }


  public String getstrUrlThumb() {
      return strUrlThumb;
  }


  public String getstrHtmlDesc() {
      return strHtmlDesc;
  }


  public String getstrUrlImg() {
      return strUrlImg;
  }


  public String getstrUrlPdf() {
      return strUrlPdf;
  }

    public String getStrMoreInfo() {
        return strMoreInfo;
    }

  public long getordre() {
      return ordre;
  }


  public void setid(int _id) {
      id = _id;
  }


  public void setstrTitle(String _strTitle) {
      strTitle = _strTitle;
  }


  public void setstrDesc(String _strDesc) {
      strDesc = _strDesc;
  }


  public void setstrUrlThumb(String _strUrlThumb) {
      strUrlThumb = _strUrlThumb;
  }


  public void setstrHtmlDesc(String _strHtmlDesc) {
      strHtmlDesc = _strHtmlDesc;
  }


  public void setstrUrlImg(String _strUrlImg) {
      strUrlImg = _strUrlImg;
  }


  public void setstrUrlPdf(String _strUrlPdf) {
      strUrlPdf = _strUrlPdf;
  }


  public void setordre(long _ordre) {
      ordre = _ordre;
  }


    public String getStrUrlBanner() {
        return strUrlBanner;
    }

    public void setStrUrlBanner(String strUrlBanner) {
        this.strUrlBanner = strUrlBanner;
    }

    public void setStrMoreInfo(String _strMoreInfo) {
        strMoreInfo = _strMoreInfo;
    }

    /**
     * The -1 id and ordre and the empty strings set here are the unset state of a promotion.
     */
    public Model_Promo() {
		this.setid(-1);
		this.setstrTitle("");
		this.setstrDesc("");
		this.setstrUrlThumb("");
		this.setstrHtmlDesc("");
		this.setstrUrlImg("");
		this.setstrUrlPdf("");
		this.setordre(-1);
        this.setStrUrlBanner("");
        this.setStrMoreInfo("");
	}

	/**
	 * Arguments are copied as given, so a null string stays null; ordre is not among them and
	 * stays 0.
	 */
	public Model_Promo(int id, String strTitle, String strDesc, String strUrlThumb, String strHtmlDesc, String strUrlImg, String strUrl, String strUrlPdf, String strUrlBanner, String strMoreInfo) {
		this.id = id;
		this.strTitle = strTitle;
		this.strDesc = strDesc;
		this.strUrlThumb = strUrlThumb;
		this.strHtmlDesc = strHtmlDesc;
		this.strUrlImg = strUrlImg;
		this.strUrlPdf = strUrlPdf;
        this.strUrlBanner = strUrlBanner;
        this.strMoreInfo = strMoreInfo;
    }

	// Parcelable - início

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, six strings, ordre as a long, then strUrlBanner and strMoreInfo; moving ordre on
	 * one side only would shift the reads of both later strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.strTitle);
		dest.writeString(this.strDesc);
		dest.writeString(this.strUrlThumb);
		dest.writeString(this.strHtmlDesc);
		dest.writeString(this.strUrlImg);
		dest.writeString(this.strUrlPdf);
		dest.writeLong(this.ordre);
        dest.writeString(this.strUrlBanner);
        dest.writeString(this.strMoreInfo);
    }

	/**
	 * Mirrors writeToParcel field for field; a string written as null reads back as null.
	 */
	protected Model_Promo(Parcel in) {
		this.id = in.readInt();
		this.strTitle = in.readString();
		this.strDesc = in.readString();
		this.strUrlThumb = in.readString();
		this.strHtmlDesc = in.readString();
		this.strUrlImg = in.readString();
		this.strUrlPdf = in.readString();
		this.ordre = in.readLong();
        this.strUrlBanner = in.readString();
        this.strMoreInfo = in.readString();
    }

	/**
	 * Android looks up this static field by name to rebuild Model_Promo objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Model_Promo> CREATOR = new Parcelable.Creator<Model_Promo>() {
		@Override
		public Model_Promo createFromParcel(Parcel source) {
			return new Model_Promo(source);
		}

		@Override
		public Model_Promo[] newArray(int size) {
			return new Model_Promo[size];
		}
	};

	// Parcelable - final


    @Override
    public String toString() {
        return "Model_Promo{" +
                "id=" + id +
                ", strTitle='" + strTitle + '\'' +
                ", strDesc='" + strDesc + '\'' +
                ", strUrlThumb='" + strUrlThumb + '\'' +
                ", strHtmlDesc='" + strHtmlDesc + '\'' +
                ", strUrlImg='" + strUrlImg + '\'' +
                ", strUrlPdf='" + strUrlPdf + '\'' +
                ", ordre=" + ordre + '\'' +
                ", strUrlBanner=" + strUrlBanner + '\'' +
                ", strMoreInfo=" + strMoreInfo +
                '}';
    }
}
