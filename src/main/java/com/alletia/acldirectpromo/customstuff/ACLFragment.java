/*
 * Keeps one CartHelper per fragment, building it on the first request and re-reading the cart on
 * each later one.
 */
package com.alletia.acldirectpromo.customstuff;

import android.content.Context;

import com.alletia.sbaseobjects.objects.SFragment;

public class ACLFragment extends SFragment {

    public CartHelper mCartHelper;

    protected CartHelper getCartHelper(Context _context) {
        if (mCartHelper == null) {
            mCartHelper = new CartHelper(_context);
        } else {
            mCartHelper.update(_context);
        }
        return mCartHelper;
    }

    /**
     * Public entry to the same create-or-refresh path.
     */
    public CartHelper getUpdatedCartHelper(Context _context){
        return getCartHelper(_context);
    }
}
