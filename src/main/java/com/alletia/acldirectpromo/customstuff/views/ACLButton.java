/*
 * A button whose font, text size and text colour come from PreferencesStyle. The default font hook
 * gives SButton the regular font name, and setCustomFontByFontFile loads any named font from the
 * app assets. The fluent helpers call that method or the text setters and return this, so styling
 * can be chained, as in new ACLButton(ctx).bold().textSize3().black().
 */
package com.alletia.acldirectpromo.customstuff.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.views.SButton;

public class ACLButton extends SButton {

    public ACLButton(Context context) {
        super(context);
    }

    public ACLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACLButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ACLButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected String getDefaultFont(Context context) {
        return PreferencesStyle.getRegularFont(context);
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

    public ACLButton bold() {
        setCustomFontByFontFile(PreferencesStyle.getBoldFont(getContext()), getContext());
        return this;
    }

    /**
     * Applies the colour stored under key strColor3, through textColor.
     */
    public ACLButton black() { return textColor("strColor3"); }

    /**
     * Each textSizeN passes PreferencesStyle's size N to setTextSize. If several are called in a
     * row, the last one stays in effect.
     */
    public ACLButton textSize1() {
        this.setTextSize(PreferencesStyle.getFontSize1(getContext()));
        return this;
    }

    public ACLButton textSize2() {
        this.setTextSize(PreferencesStyle.getFontSize2(getContext()));
        return this;
    }

    public ACLButton textSize3() {
        this.setTextSize(PreferencesStyle.getFontSize3(getContext()));
        return this;
    }

    public ACLButton textSize4() {
        this.setTextSize(PreferencesStyle.getFontSize4(getContext()));
        return this;
    }

    public ACLButton textSize5() {
        this.setTextSize(PreferencesStyle.getFontSize5(getContext()));
        return this;
    }

    public ACLButton textSize6() {
        this.setTextSize(PreferencesStyle.getFontSize6(getContext()));
        return this;
    }

    public ACLButton textSize7() {
        this.setTextSize(PreferencesStyle.getFontSize7(getContext()));
        return this;
    }

    public ACLButton textSize8() {
        this.setTextSize(PreferencesStyle.getFontSize8(getContext()));
        return this;
    }

    /**
     * PREF_KEY is passed unchanged to PreferencesStyle.getColorFromKey, and the result becomes the
     * text colour.
     */
    public ACLButton textColor(final String PREF_KEY) {
        setTextColor(PreferencesStyle.getColorFromKey(getContext(), PREF_KEY));
        return this;
    }
}
