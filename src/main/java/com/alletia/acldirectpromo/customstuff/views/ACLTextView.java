/*
 * A text view styled from PreferencesStyle. The default font hook gives STextView the regular font
 * name. Five weight helpers load other font files from the assets through setCustomFontByFontFile,
 * five colour helpers look up fixed keys through textColor, and twelve size helpers apply
 * PreferencesStyle's sizes 1 to 12. Each helper returns this, so a label can be built as new
 * ACLTextView(ctx).semibold().textSize5().grey(), and a later call replaces an earlier one of the
 * same kind.
 */
package com.alletia.acldirectpromo.customstuff.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.views.STextView;

public class ACLTextView extends STextView {

    public ACLTextView(Context context) {
        super(context);
    }

    public ACLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ACLTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: " + _strFontNameAndExtension, e);
        }
    }

    public ACLTextView bold() {
        setCustomFontByFontFile(PreferencesStyle.getBoldFont(getContext()), getContext());
        return this;
    }

    public ACLTextView semibold() {
        setCustomFontByFontFile(PreferencesStyle.getSemiBoldFont(getContext()), getContext());
        return this;
    }

    public ACLTextView heavy() {
        setCustomFontByFontFile(PreferencesStyle.getHeavyFont(getContext()), getContext());
        return this;
    }

    /**
     * Loads the regular font explicitly, so it undoes an earlier bold, semibold, heavy or medium
     * call.
     */
    public ACLTextView regular() {
        setCustomFontByFontFile(PreferencesStyle.getRegularFont(getContext()), getContext());
        return this;
    }

    public ACLTextView medium() {
        setCustomFontByFontFile(PreferencesStyle.getMediumFont(getContext()), getContext());
        return this;
    }

    /**
     * The five colour helpers differ only in their key: strColor3, strColor1, strColor11,
     * strColor12 and strColor5, in that order.
     */
    public ACLTextView black() { return textColor("strColor3"); }

    public ACLTextView white() { return textColor("strColor1"); }

    public ACLTextView red() { return textColor("strColor11"); }

    public ACLTextView green() { return textColor("strColor12"); }

    public ACLTextView grey() { return textColor("strColor5"); }

    /**
     * Each size helper follows the same pattern: the value from PreferencesStyle.getFontSizeN is
     * passed to setTextSize.
     */
    public ACLTextView textSize1() {
        this.setTextSize(PreferencesStyle.getFontSize1(getContext()));
        return this;
    }

    public ACLTextView textSize2() {
        this.setTextSize(PreferencesStyle.getFontSize2(getContext()));
        return this;
    }

    public ACLTextView textSize3() {
        this.setTextSize(PreferencesStyle.getFontSize3(getContext()));
        return this;
    }

    public ACLTextView textSize4() {
        this.setTextSize(PreferencesStyle.getFontSize4(getContext()));
        return this;
    }

    public ACLTextView textSize5() {
        this.setTextSize(PreferencesStyle.getFontSize5(getContext()));
        return this;
    }

    public ACLTextView textSize6() {
        this.setTextSize(PreferencesStyle.getFontSize6(getContext()));
        return this;
    }

    public ACLTextView textSize7() {
        this.setTextSize(PreferencesStyle.getFontSize7(getContext()));
        return this;
    }

    public ACLTextView textSize8() {
        this.setTextSize(PreferencesStyle.getFontSize8(getContext()));
        return this;
    }

    /**
     * Sizes 9 to 12 exist only on this class; ACLButton and ACLEdittext stop at 8.
     */
    public ACLTextView textSize9() {
        this.setTextSize(PreferencesStyle.getFontSize9(getContext()));
        return this;
    }

    public ACLTextView textSize10() {
        this.setTextSize(PreferencesStyle.getFontSize10(getContext()));
        return this;
    }

    public ACLTextView textSize11() {
        this.setTextSize(PreferencesStyle.getFontSize11(getContext()));
        return this;
    }

    public ACLTextView textSize12() {
        this.setTextSize(PreferencesStyle.getFontSize12(getContext()));
        return this;
    }

    /**
     * Any key can be given, and the result of PreferencesStyle.getColorFromKey is applied
     * unchanged.
     */
    public ACLTextView textColor(final String PREF_KEY) {
        setTextColor(PreferencesStyle.getColorFromKey(getContext(), PREF_KEY));
        return this;
    }
}
