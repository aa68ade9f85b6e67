/*
 * Reads all cart rows and their price rows from the database and keeps totals of money, points and
 * item count, recomputed on every update. Callers build it or call update to refresh, then read
 * the totals or look up items and prices by product id. The lookups are linear scans that return
 * the first match.
 */
package com.alletia.acldirectpromo.customstuff;

import android.content.Context;
import android.util.Log;

import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;

import java.util.List;

public class CartHelper {

    // MEMBERS
    private List<Model_Cart> mItems;
    private List<Model_Cart_Price> mPrices;

    private float mTotalMoney;
    private int mTotalPoints;
    private int mTotalItems;

    public CartHelper(Context context) {
        update(context);
    }

    public CartHelper update(Context context) {
        try {
            // Any exception from the two reads or from calc is logged and swallowed; the fields
            // keep whatever was assigned before the failure, and this is still returned.
            mItems = DatabaseMainAppAPI.getAllCartProducts(context).getArray();
            mPrices = DatabaseMainAppAPI.getAllCartProductPrices(context).getArray();
            calc();
        } catch (Exception ex) {
            Log.e("CartHelper", "Error: " + ex.getLocalizedMessage(), ex);
        }
        return this;
    }

    /**
     * Totals restart from zero each time. Quantities are strings parsed as integers, so a row with
     * quantity "3", money 2.5 and points 10 adds 3 items, 7.5 money and 30 points; a row with no
     * matching price still adds to the item count.
     */
    private void calc() {
        mTotalMoney = 0;
        mTotalPoints = 0;
        mTotalItems = 0;
        for (Model_Cart c : mItems) {
            mTotalItems += Integer.parseInt(c.getQuant());
            Model_Cart_Price p = getPrice(c);
            if (p != null) {
                mTotalMoney += p.getmoney() * Integer.parseInt(c.getQuant());
                mTotalPoints += p.getpoints() * Integer.parseInt(c.getQuant());
            }
        }
    }

    public Model_Cart_Price getPrice(Model_Cart c) {
        return getPrice(c.getid());
    }

    /**
     * Linear scan by product id; returns null when no price row matches.
     */
    public Model_Cart_Price getPrice(int id) {
        boolean found = false;
        int i = 0;
        while (i < mPrices.size() && !found) {
            found = mPrices.get(i).getidProduct() == id;
            if (!found) {
                i++;
            }
        }
        return found ? mPrices.get(i) : null;
    }

    // GETTERS
    public float getTotalMoney() {
        return mTotalMoney;
    }

    public int getTotalPoints() {
        return mTotalPoints;
    }

    public Model_Cart getCartProduct(int index) {
        Model_Cart c;
        try {
            // An index outside the list is logged and answered with null rather than thrown.
            c = mItems.get(index);
        } catch (Exception ex) {
            Log.e("CartHelper", "Error: " + ex.getLocalizedMessage(), ex);
            c = null;
        }
        return c;
    }

    public int getSize() {
        return mItems.size();
    }

    public int getTotalItems() {
        return mTotalItems;
    }

    public List<Model_Cart> getItems() {
        // Returns the list held by the helper, not a copy, and the next update replaces it.
        return mItems;
    }

    public boolean contains(Response_ProductAvailable rp) {
        // The three contains overloads share one scan, comparing each cart row's getid with the
        // argument's getid.
        boolean esta = false;
        int i = 0;
        while (i < mItems.size() && !esta) {
            esta = mItems.get(i).getid() == rp.getid();
            if (!esta) {
                i++;
            }
        }
        return esta;
    }

    public boolean contains(Model_Cart mc) {
        boolean esta = false;
        int i = 0;
        while (i < mItems.size() && !esta) {
            esta = mItems.get(i).getid() == mc.getid();
            if (!esta) {
                i++;
            }
        }
        return esta;
    }

    public boolean contains(Model_Product mp) {
        boolean esta = false;
        int i = 0;
        while (i < mItems.size() && !esta) {
            esta = mItems.get(i).getid() == mp.getid();
            if (!esta) {
                i++;
            }
        }
        return esta;
    }

    public Model_Cart getItem(int idProduct) {
        // Returns the first cart row whose getid equals idProduct, or null if none matches.
        boolean esta = false;
        int i = 0;
        while (i < mItems.size() && !esta) {
            esta = mItems.get(i).getid() == idProduct;
            if (!esta) {
                i++;
            }
        }
        return esta ? mItems.get(i) : null;
    }

}
