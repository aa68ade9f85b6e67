/*
 * Reads theme colors, font sizes and font family names from preferences and turns them into values
 * Android views can use. Color accessors fetch a hex string by key with a per-accessor fallback
 * and pass it to the private getColor parser, which adds a leading '#' and returns opaque black on
 * any parse failure. Font-size accessors scale the stored float by the R.integer.mul resource as a
 * percentage. Font accessors return the stored family name or PREF_DEFAULTFONTFAMILY.
 */
package com.alletia.acldirectpromo.global;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.alletia.acldirectpromo.R;
import com.alletia.sbaseobjects.tools.Preferences;

public class PreferencesStyle extends Preferences {


    /**
     * Not final, so assigning a new value changes the name getPreferencesName reports.
     */
    public static String PREFS_NAME =  "acl_prefs_style";

    public static final String PREF_DEFAULTCOLOR = "000000";
    public static final String PREF_DEFAULTFONTFAMILY = "";
    /**
     * Stored font size that every getFontSizeN uses when its key is absent, before scaling by the
     * mul resource.
     */
    public static final float PREF_DEFAULTFONTSIZE = 12;

    public static final String PREF_STRCOLOR14 =   "strColor14";
    public static final String PREF_STRCOLOR15 =   "strColor15";
    public static final String PREF_STRCOLOR16 =   "strColor16";


    public static final String PREF_STRCOLOR13 =   "strColor13";
    public static final String PREF_STRCOLOR12 =   "strColor12";

    public static final String PREF_STRFONTFAMILY1 =   "strFontFamily1";

    public static final String PREF_STRCOLOR11 =   "strColor11";

    public static final String PREF_STRCOLOR10 =   "strColor10";

    public static final String PREF_STRCOLOR9 =   "strColor9";

    public static final String PREF_STRCOLOR8 =   "strColor8";

    public static final String PREF_STRCOLOR7 =   "strColor7";

    public static final String PREF_STRCOLOR6 =   "strColor6";

    public static final String PREF_STRCOLOR5 =   "strColor5";

    public static final String PREF_STRCOLOR4 =   "strColor4";

    public static final String PREF_STRCOLOR3 =   "strColor3";

    public static final String PREF_STRCOLOR2 =   "strColor2";

    public static final String PREF_STRCOLOR1 =   "strColor1";

    public static final String PREF_FONTSIZE13 =   "fontSize13";

    public static final String PREF_FONTSIZE12 =   "fontSize12";

    public static final String PREF_FONTSIZE11 =   "fontSize11";

    public static final String PREF_FONTSIZE10  =   "fontSize10";

    public static final String PREF_FONTSIZE9  =   "fontSize9";

    public static final String PREF_FONTSIZE8  =   "fontSize8";

    public static final String PREF_FONTSIZE7  =   "fontSize7";

    public static final String PREF_FONTSIZE6  =   "fontSize6";

    public static final String PREF_FONTSIZE2  =   "fontSize2";

    public static final String PREF_FONTSIZE1   =   "fontSize1";

    public static final String PREF_FONTSIZE3   =   "fontSize3";

    public static final String PREF_STRFONTFAMILY2   =   "strFontFamily2";

    public static final String PREF_FONTSIZE4   =   "fontSize4";
    public static final String PREF_FONTSIZE5   =   "fontSize5";

    public static final String PREF_STRFONTFAMILY2M =   "strFontFamily2m";

    public static final String PREF_STRFONTFAMILY1L =   "strFontFamily1l";
    public static final String PREF_STRFONTFAMILY1M =   "strFontFamily1m";
    public static final String PREF_STRFONTFAMILY1B =   "strFontFamily1b";
    public static final String PREF_STRFONTFAMILY1SB =   "strFontFamily1sb";
    public static final String PREF_STRFONTFAMILY1H =   "strFontFamily1h";

    public static final String PREF_STRFONTFAMILY2B =   "strFontFamily2b";




    @Override
    protected String getPreferencesName() {
        return PREFS_NAME;
    }





    /**
     * Reads the same key as getColor1 with the same white fallback; named and numbered accessors
     * can share a slot, so changing one stored value changes both results.
     */
    public static int getWhite(Context c) {
        return getColor(getString(c, PREF_STRCOLOR1, "ffffff"));
    }

    /**
     * Shares key strColor3 with getColor3 but falls back to 222222 instead of ffffff, so with the
     * key unset the two return different colors.
     */
    public static int getBlack(Context c) {
        return getColor(getString(c, PREF_STRCOLOR3, "222222"));
    }

    public static int getButtonHighlight(Context c) {
        return getColor(getString(c, PREF_STRCOLOR4, "ffffff"));
    }

    public static int getCartButtonHighlight(Context c) {
        return getColor(getString(c, PREF_STRCOLOR9, "ffffff"));
    }

    /**
     * Same key as getColor5, whose fallback is white rather than this grey.
     */
    public static int getGrey(Context c) {
        return getColor(getString(c, PREF_STRCOLOR5, "888888"));
    }

    /**
     * Shares strColor7 with getColor7, which falls back to white instead of ececec.
     */
    public static int getButtonLightGrey(Context c) {
        return getColor(getString(c, PREF_STRCOLOR7, "ececec"));
    }

    /**
     * Same key as getColor2; this fallback is fcfcfc, while getColor2 falls back to ffffff.
     */
    public static int getAlmostWhite(Context c) {
        return getColor(getString(c, PREF_STRCOLOR2, "fcfcfc"));
    }


    /**
     * Reads whatever style key the caller names; its fallback "000" is a three-digit form that
     * Color.parseColor does not accept, so an unset key reaches the catch in getColor, logs an
     * error and yields opaque black.
     */
    public static int getColorFromKey(Context c, String key) {
        return getColor(getString(c, key, "000"));
    }


    /**
     * Adds a '#' only when none appears anywhere in the string, so "ff0000" becomes "#ff0000"
     * (0xFFFF0000) while "#ff0000" passes unchanged. Color.parseColor accepts #RRGGBB and
     * #AARRGGBB; any other text, or a null string failing in contains, is caught, logged together
     * with the offending value, and replaced by opaque black instead of reaching the caller.
     */
    private static int getColor( String str){
        try{
            if (!str.contains("#"))
                str = "#" + str;
            return Color.parseColor(str);
        }catch (Exception ex) {
            Log.e("Preferences", "Error: " + ex.getLocalizedMessage() + " [" + str + "]", ex);
            return Color.argb(255, 0, 0, 0);
        }
    }


    /**
     * Stored size (default 12) times the integer resource mul, divided by 100, so mul acts as a
     * percentage: with mul 150, an unset size gives 12 * 150 / 100 = 18.0. The product is a float,
     * so no integer truncation happens; getFontSize2 to getFontSize13 follow the same formula with
     * their own keys.
     */
    public static float getFontSize1(Context c) {
        return  (getFloat(c, PREF_FONTSIZE1, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize2(Context c) {
        return (getFloat(c, PREF_FONTSIZE2, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }
    public static float getFontSize3(Context c) {
        return (getFloat(c, PREF_FONTSIZE3, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;

    }
    public static float getFontSize4(Context c) {
        return (getFloat(c, PREF_FONTSIZE4, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize5(Context c) {
        return (getFloat(c, PREF_FONTSIZE5, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize6(Context c) {
        return (getFloat(c, PREF_FONTSIZE6, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize7(Context c) {
        return (getFloat(c, PREF_FONTSIZE7, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize8(Context c) {
        return (getFloat(c, PREF_FONTSIZE8, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize9(Context c) {
        return (getFloat(c, PREF_FONTSIZE9, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize10(Context c) {
        return (getFloat(c, PREF_FONTSIZE10, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize11(Context c) {
        return (getFloat(c, PREF_FONTSIZE11, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize12(Context c) {
        return (getFloat(c, PREF_FONTSIZE12, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    public static float getFontSize13(Context c) {
        return (getFloat(c, PREF_FONTSIZE13, PREF_DEFAULTFONTSIZE) * c.getResources().getInteger(R.integer.mul)) / 100;
    }

    /**
     * Returns the stored family name, or PREF_DEFAULTFONTFAMILY when the key is absent; the
     * medium, bold, semibold and heavy variants below read the 1m, 1b, 1sb and 1h keys the same
     * way.
     */
    public static String getRegularFont(Context c) {
        return getString(c, PREF_STRFONTFAMILY1, PREF_DEFAULTFONTFAMILY);
    }

    public static String getMediumFont(Context c) { return getString(c,PREF_STRFONTFAMILY1M, PREF_DEFAULTFONTFAMILY);}

    public static String getBoldFont(Context c) { return getString(c,PREF_STRFONTFAMILY1B, PREF_DEFAULTFONTFAMILY);}

    public static String getSemiBoldFont(Context c) { return getString(c,PREF_STRFONTFAMILY1SB, PREF_DEFAULTFONTFAMILY);}

    public static String getHeavyFont(Context c) { return getString(c,PREF_STRFONTFAMILY1H, PREF_DEFAULTFONTFAMILY);}





    /**
     * These numbered accessors all fall back to white, whatever the named accessor for the same
     * slot uses.
     */
    public static int getColor2(Context c) {
        return getColor(getString(c, PREF_STRCOLOR2, "ffffff"));
    }

    public static int getColor1(Context c) {
        return getColor(getString(c, PREF_STRCOLOR1, "ffffff"));
    }

    public static int getColor3(Context c) {
        return getColor(getString(c, PREF_STRCOLOR3, "ffffff"));
    }

    public static int getColor4(Context c) {
        return getColor(getString(c, PREF_STRCOLOR4, "ffffff"));
    }

    public static int getColor5(Context c) {
        return getColor(getString(c, PREF_STRCOLOR5, "ffffff"));
    }

    public static int getColor6(Context c) {
        return getColor(getString(c, PREF_STRCOLOR6, "ffffff"));
    }

    public static int getColor7(Context c) {
        return getColor(getString(c, PREF_STRCOLOR7, "ffffff"));
    }

    public static int getColor8(Context c) {
        return getColor(getString(c, PREF_STRCOLOR8, "ffffff"));
    }

    public static int getColor12(Context c) {
        return getColor(getString(c, PREF_STRCOLOR12, "ffffff"));
    }

    public static int getColor13(Context c) {
        return getColor(getString(c, PREF_STRCOLOR13, "ffffff"));
    }

    public static int getColor14(Context c) {
        return getColor(getString(c, PREF_STRCOLOR14, "ffffff"));
    }

    public static int getColor15(Context c) {
        return getColor(getString(c, PREF_STRCOLOR15, "ffffff"));
    }

    public static int getColor16(Context c) {
        return getColor(getString(c, PREF_STRCOLOR16, "ffffff"));
    }





}
