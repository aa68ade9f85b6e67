/*
 * Gives typed, static read access to app configuration held in preferences: feature flags
 * (wishlist, promos, registration, how-to-earn-points, public catalog), a campaign id and a set of
 * earn-points strings. Each accessor passes a key constant and a default to the inherited
 * Preferences helpers, so an unset key reads as false, an empty string or an empty list. Only the
 * public-catalog flag is written here, through setHasPublicCatalog.
 */
package com.alletia.acldirectpromo.global;

import android.content.Context;

import com.alletia.sbaseobjects.tools.Preferences;

import java.util.ArrayList;
import java.util.HashSet;

public class PreferencesConfig extends Preferences {



    public static final String PREF_STRIDCAMPAIGN =   	"strIdCampaign";
    public static final String PREF_ARRAYEARNPOINTS = 	"arrayEarnPoints";


    public static final String PREF_HASHOWTOEARNPOINTS = "hasHowToEarnPoints";
    public static final String PREF_HASPROMOS = "hasPromos";
    public static final String PREF_HASWISHLIST = "hasWishlist";
    public static final String PREF_CANREGISTER = "canRegister";
    public static final String PREF_CANRECOVERPWD = "canRecoverPwd";

    public static final String PREF_GCMSENDERID = "gcmSenderId";
    public static final String PREF_TOKEN = "token";

    public static final String PREF_PUBLICCATALOG = "publicCatalog";

    /**
     * Not final, so assigning a new value changes the name getPreferencesName returns on later
     * calls.
     */
    public static String PREFS_NAME = "acl_prefs_config";


    @Override
    protected String getPreferencesName() {
        return PREFS_NAME;
    }


    public static boolean hasWishlist(Context c) {
        return getBool(c, PREF_HASWISHLIST, false);
    }

    public static boolean hasPromos(Context c) {
        return getBool(c, PREF_HASPROMOS, false);
    }

    public static boolean canRegister(Context c) {
        return getBool(c, PREF_CANREGISTER, false);
    }

    public static String getIdCampaign(Context c) {
        return getString(c, PREF_STRIDCAMPAIGN, "");
    }

    /**
     * Copies the stored string set into a fresh list, so the list holds no duplicates and, because
     * HashSet iteration has no defined order, its order is arbitrary. An unset key yields an empty
     * list.
     */
    public static ArrayList<String> getArrayEarnPoints(Context c) {
        HashSet<String> earnPoints = getStringSet(c, PREF_ARRAYEARNPOINTS, new HashSet<String>());
        ArrayList<String> array = new ArrayList<String>();
        array.addAll(earnPoints);
        return array;
    }

    public static boolean isHasHowToEarnPoints(Context c) {
        return getBool(c, PREF_HASHOWTOEARNPOINTS, false);
    }

    public static boolean hasPublicCatalog(Context c) {
        return getBool(c, PREF_PUBLICCATALOG, false);
    }

    public static void setHasPublicCatalog(Context c, boolean has) {
        put(c, PREF_PUBLICCATALOG, has);
    }
}
