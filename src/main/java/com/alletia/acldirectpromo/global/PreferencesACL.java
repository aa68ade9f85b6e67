/*
 * Typed access to the app's key-value settings file. The base Preferences class from
 * com.alletia.sbaseobjects supplies the static get/put/remove helpers, and this subclass names the
 * file through getPreferencesName. Each getter pairs a key with a fixed default that is returned
 * when nothing is stored. Login state is spread over several keys that are written separately and
 * cleared together on logout.
 */
package com.alletia.acldirectpromo.global;

import android.content.Context;

import com.alletia.sbaseobjects.tools.Preferences;

public class PreferencesACL extends Preferences{


    /**
     * File name returned to the base class, so every key below lives in this one settings file.
     */
    public static String PREFS_NAME = "acl_prefs";

    public static final String PREF_FIRST_EXECUTION = "first_execution";
    public static final String PREF_ENABLED = "enabled";
    public static final String PREF_NUMCART = "numCart";
    public static final String PREF_USER_TOKEN = "userToken";
    public static final String PREF_USER_LOGGED_ID = "userLoggedId";
    public static final String PREF_LOCALE = "locale";
    public static final String PREF_USER_NAME = "user_name";
    public static final String PREF_MINPOINT = "minPoint";
    public static final String PREF_MAXPOINT = "maxPoint";
    public static final String PREF_SDID = "sdid";
    public static final String PREF_PASSWORD = "password";
    public static final String PREF_LAST_MYPOINTS_FILTER = "lastmypointsfilter";
    public static final String PREF_MYPOINTS_INIT_DATE = "mypointsinitdate";
    public static final String PREF_MYPOINTS_END_DATE = "mypointsenddate";
    public static final String PREF_STRURLBASESPRIVACITAT = "strUrlBasesPrivacitat";
    public static final String PREF_HASHOWTOEARNPOINTS = "hasHowToEarnPoints";
    public static final String PREF_NIF = "nif";
    public static final String PREF_TERMS_AND_CONDITIONS_CHECK = "termsandconditions";

    /**
     * Called by the base Preferences class to choose which settings file to use.
     */
    @Override
    protected String getPreferencesName() {
        return PREFS_NAME;
    }

    /**
     * -1 is the "no user" sentinel, so storing any other id, including 0, counts as logged in.
     */
    public static boolean isLoggedIn(Context c){
        return getInt(c, PREF_USER_LOGGED_ID, -1) != -1;
    }

    public static void setLoggedId(Context c, int loggedId) {
        put(c, PREF_USER_LOGGED_ID, loggedId);
    }


    public static String getToken(Context c) {
        return getString(c, PREF_USER_TOKEN, "");
    }

    public static int getMinPoint(Context c) {
        return getInt(c, PREF_MINPOINT, 0);
    }

    /**
     * 999999 is used as the upper points bound when none is stored, and 0 is the lower bound.
     */
    public static int getMaxPoint(Context c) {
        return getInt(c, PREF_MAXPOINT, 999999);
    }

    public static String getUserName(Context c) {
        return getString(c, PREF_USER_NAME, "");
    }

    /**
     * Clears the six per-user keys, so isLoggedIn returns false and the token and name read back
     * as "". Push, locale, filter and date settings are kept.
     */
    public static void resetLoginPreferences(Context c) {
        remove(c, PREF_USER_LOGGED_ID);
        remove(c, PREF_USER_TOKEN);
        remove(c, PREF_MINPOINT);
        remove(c, PREF_MAXPOINT);
        remove(c, PREF_USER_NAME);
        remove(c, PREF_NIF);
    }

    /**
     * Returns 1 when no filter has been saved yet.
     */
    public static int getLastMyPointsFilterSelected(Context _c) {
        return getInt(_c, PreferencesACL.PREF_LAST_MYPOINTS_FILTER, 1);
    }

    public static void setLastMyPointsFilterSelected(Context _c, int _code) {
        put(_c, PreferencesACL.PREF_LAST_MYPOINTS_FILTER, _code);
    }

    public static String getMyPointsDateInici(Context _c) {
        return getString(_c, PreferencesACL.PREF_MYPOINTS_INIT_DATE, "");
    }
    public static String getMyPointsDateFi(Context _c) {
        return getString(_c, PreferencesACL.PREF_MYPOINTS_END_DATE, "");
    }

    /**
     * Push is treated as on until it is explicitly set to false.
     */
    public static boolean isPushEnabled(Context c) {
        return getBool(c, PREF_ENABLED, true);
    }

    public static void setPushEnabled(Context c, boolean e) {
        put(c, PREF_ENABLED, e);
    }


    public static String getNif(Context c) {
        return getString(c, PREF_NIF, "");
    }

    public static void setNif(Context c, String s) {
        put(c, PREF_NIF, s);
    }
}
