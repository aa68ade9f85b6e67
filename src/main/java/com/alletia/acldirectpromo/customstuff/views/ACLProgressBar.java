/*
 * A progress bar whose default colour comes from PreferencesStyle.getColor4 instead of
 * SProgressBar's own.
 */
package com.alletia.acldirectpromo.customstuff.views;

import android.content.Context;
import android.util.AttributeSet;

import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.views.SProgressBar;

public class ACLProgressBar extends SProgressBar {

    public ACLProgressBar(Context context) {
        super(context);
    }

    public ACLProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACLProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides SProgressBar's default colour hook. The colour is read from PreferencesStyle on
     * each call, so it follows the current style preferences.
     */
    @Override
    protected int getDefaultColor(final Context c) {
        return PreferencesStyle.getColor4(c);
    }
}
