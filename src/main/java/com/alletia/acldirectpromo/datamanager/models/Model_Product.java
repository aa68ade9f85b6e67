/*
 * Describes one catalogue item per row of the "product" table, keyed by id, with its title, price
 * id, image URLs, category, HTML description and the wishlist, bucket and stock flags. Gson fills
 * it through the serialized names, ORMLite stores it, and Android passes it between components as
 * a Parcelable whose writer and reader keep one field order. compareTo sorts products by ordre,
 * their position in the catalogue list, while same() compares only id and the bucket and wishlist
 * flags.
 */
package com.alletia.acldirectpromo.datamanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alletia.sdatamanager.model.BasicModel;

/**
 * <p>catàleg de premis
 */
@DatabaseTable(tableName = "product")
public class Model_Product extends BasicModel implements Parcelable, Comparable<Model_Product> {

	// Serialitzats
	@DatabaseField(columnName = "id", id = true)
	@SerializedName("id")
	protected int id;
	@DatabaseField(columnName = "strTitle")
	@SerializedName("strTitle")
	protected String strTitle;
	/**
	 * The column name is the lowercase "idprice" while the JSON key is "idPrice"; each mapping
	 * uses its own string, so renaming one leaves the other unchanged.
	 */
	@DatabaseField(columnName = "idprice")
	@SerializedName("idPrice")
	protected int idPrice;
	@DatabaseField(columnName = "isInWhishlist")
	@SerializedName("isInWhishlist")
	protected boolean isInWhishlist;
	@DatabaseField(columnName = "isInBucket")
	@SerializedName("isInBucket")
	protected boolean isInBucket;
	@DatabaseField(columnName = "isInStock")
	@SerializedName("isInStock")
	protected boolean isInStock;
	@DatabaseField(columnName = "strUrlThumb")
	@SerializedName("strUrlThumb")
	protected String strUrlThumb;
	/**
	 * idCategory is an Integer rather than an int, so it can hold null, and the Parcel code
	 * handles it with writeValue and readValue for that reason.
	 */
	@DatabaseField(columnName = "idCategory")
	@SerializedName("idCategory")
	protected Integer idCategory;
	@DatabaseField(columnName = "strHtmlDesc")
	@SerializedName("strHtmlDesc")
	protected String strHtmlDesc;
	@DatabaseField(columnName = "strUrlImg")
	@SerializedName("strUrlImg")
	protected String strUrlImg;
	/* Ordre dins la llista de catàleg de productes */
	@DatabaseField(columnName = "ordre")
	protected int ordre;
  // Tracta Get / Set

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


  public int getordre() {
      return ordre;
  }


  public void setid(int _id) {
      id = _id;
  }


  public void setstrTitle(String _strTitle) {
      strTitle = _strTitle;
  }

    public void setIdPrice(int _price) {
        idPrice = _price;
    }

  public void setisInWishlist(boolean _isInWhishlist) {
      isInWhishlist = _isInWhishlist;
  }


  public void setisInBucket(boolean _isInBucket) {
      isInBucket = _isInBucket;
  }


  public void setstrUrlThumb(String _strUrlThumb) {
      strUrlThumb = _strUrlThumb;
  }


  public void setidCategory(Integer _idCategory) {
      idCategory = _idCategory;
  }


  public void setstrHtmlDesc(String _strHtmlDesc) {
      strHtmlDesc = _strHtmlDesc;
  }


  public void setstrUrlImg(String _strUrlImg) {
      strUrlImg = _strUrlImg;
  }


  public void setordre(int _ordre) {
      ordre = _ordre;
  }

    public boolean isInStock() {
        return isInStock;
    }

    public void setInStock(boolean inStock) {
        isInStock = inStock;
    }

    /**
     * Every field except isInStock is set here; isInStock keeps the Java default of false.
     */
    public Model_Product() {
		this.setid(-1);
		this.setstrTitle("");
		this.setIdPrice(-1);
		this.setisInWishlist(false);
        this.setisInBucket(false);
		this.setstrUrlThumb("");
		// The int -1 is autoboxed to an Integer here.
		this.setidCategory(-1);
		this.setstrHtmlDesc("");
		this.setstrUrlImg("");
		this.setordre(-1);
	}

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
				'}';
	}


	// Not a full equivalence check, but enough for certain purposes
	public boolean same(Model_Product product) {
        // Returns true when id, bucket flag and wishlist flag all match, ignoring title, price,
        // URLs, category, stock and order; a null argument throws a NullPointerException.
        return getid() == product.getid() &&
                getisInBucket() == product.getisInBucket() &&
                getisInWishlist() == product.getisInWishlist();
	}

	@Override
	public int compareTo(Model_Product other) {
		// Subtracts the ordre values, so the sign gives the order: ordre 3 against 5 returns -2
		// and the first product sorts ahead, and equal ordre returns 0.
		return this.getordre() - other.getordre();
	}

	// Parcelable - início

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The three booleans go out as single bytes, 1 or 0, in the order wishlist, bucket, stock, and
	 * the Parcel constructor must read them in that same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.strTitle);
		dest.writeInt(this.idPrice);
		dest.writeByte(this.isInWhishlist ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isInBucket ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInStock ? (byte) 1 : (byte) 0);
		dest.writeString(this.strUrlThumb);
		// writeValue tags the value with its type, so a null idCategory survives the round trip,
		// which writeInt could not carry.
		dest.writeValue(this.idCategory);
		dest.writeString(this.strHtmlDesc);
		dest.writeString(this.strUrlImg);
		dest.writeInt(this.ordre);
	}

	protected Model_Product(Parcel in) {
		this.id = in.readInt();
		this.strTitle = in.readString();
		this.idPrice = in.readInt();
		this.isInWhishlist = in.readByte() != 0;
		this.isInBucket = in.readByte() != 0;
        this.isInStock = in.readByte() != 0;
		this.strUrlThumb = in.readString();
		// readValue needs a class loader to rebuild the tagged value; the result is cast back to
		// Integer and may be null.
		this.idCategory = (Integer) in.readValue(Integer.class.getClassLoader());
		this.strHtmlDesc = in.readString();
		this.strUrlImg = in.readString();
		this.ordre = in.readInt();
	}

	/**
	 * Android looks up this static field by name to rebuild Model_Product objects and arrays from
	 * a Parcel.
	 */
	public static final Parcelable.Creator<Model_Product> CREATOR = new Parcelable.Creator<Model_Product>() {
		@Override
		public Model_Product createFromParcel(Parcel source) {
			return new Model_Product(source);
		}

		@Override
		public Model_Product[] newArray(int size) {
			return new Model_Product[size];
		}
	};

	// Parcelable - final
}
