/*
 * An editable text field whose font, text size, text colour and clear-button image come from the
 * app. SEditText gets two values from the default hooks: the regular font from PreferencesStyle
 * and R.drawable.clear_btn. The chainable helpers restyle the field after it is created and return
 * this, as in field.bold().textSize2().black().
 */
package com.alletia.acldirectpromo.customstuff.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.views.SEditText;

public class ACLEdittext extends SEditText {

    public ACLEdittext(Context context) {
        super(context);
    }

    public ACLEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ACLEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultFont(Context context) {
        return PreferencesStyle.getRegularFont(context);
    }

    /**
     * This resource id is handed to SEditText through its getDefaultImgClearButton hook.
     */
    @Override
    protected int getDefaultImgClearButton() {
        return R.drawable.clear_btn;
    }

    @Override
    public void setCustomFontByFontFile(String _strFontNameAndExtension, Context _context) {
        try {
            Typeface tf = Typeface.createFromAsset(_context.getAssets(), _strFontNameAndExtension);
            if (tf != null) {
                this.setTypeface(tf);
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: " + _strFontNameAndExtension);
        }
    }

    /**
     * Reads the bold font name from PreferencesStyle on each call, so a changed preference takes
     * effect the next time bold is called.
     */
    public ACLEdittext bold() {
        setCustomFontByFontFile(PreferencesStyle.getBoldFont(getContext()), getContext());
        return this;
    }

    public ACLEdittext black() { return textColor("strColor3"); }

    /**
     * Sizes 1 to 8 each map to the matching PreferencesStyle getter. A later call overwrites the
     * size set by an earlier one.
     */
    public ACLEdittext textSize1() {
        this.setTextSize(PreferencesStyle.getFontSize1(getContext()));
        return this;
    }

    public ACLEdittext textSize2() {
        this.setTextSize(PreferencesStyle.getFontSize2(getContext()));
        return this;
    }

    public ACLEdittext textSize3() {
        this.setTextSize(PreferencesStyle.getFontSize3(getContext()));
        return this;
    }

    public ACLEdittext textSize4() {
        this.setTextSize(PreferencesStyle.getFontSize4(getContext()));
        return this;
    }

    public ACLEdittext textSize5() {
        this.setTextSize(PreferencesStyle.getFontSize5(getContext()));
        return this;
    }

    public ACLEdittext textSize6() {
        this.setTextSize(PreferencesStyle.getFontSize6(getContext()));
        return this;
    }

    public ACLEdittext textSize7() {
        this.setTextSize(PreferencesStyle.getFontSize7(getContext()));
        return this;
    }

    public ACLEdittext textSize8() {
        this.setTextSize(PreferencesStyle.getFontSize8(getContext()));
        return this;
    }

    /**
     * Looks up PREF_KEY through PreferencesStyle.getColorFromKey; black calls this with strColor3.
     */
    public ACLEdittext textColor(final String PREF_KEY) {
        setTextColor(PreferencesStyle.getColorFromKey(getContext(), PREF_KEY));
        return this;
    }
}
