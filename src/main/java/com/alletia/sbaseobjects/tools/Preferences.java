/*
 * Each getter opens the store through prefs and returns the caller's default when the key is
 * absent. Each put or remove edits one key and calls apply, which changes the in-memory values at
 * once and writes to disk in the background.
 */
package com.alletia.sbaseobjects.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Static accessors over the application's default SharedPreferences. Being static they cannot see
 * a subclass's getPreferencesName(), so every subclass reads and writes the same store.
 */
public abstract class Preferences {

    protected abstract String getPreferencesName();

    private static SharedPreferences prefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    public static String getString(Context c, String key, String defValue) {
        return prefs(c).getString(key, defValue);
    }

    public static int getInt(Context c, String key, int defValue) {
        // A key that holds a value of another type makes the getter throw ClassCastException
        // instead of returning the default.
        return prefs(c).getInt(key, defValue);
    }

    public static float getFloat(Context c, String key, float defValue) {
        return prefs(c).getFloat(key, defValue);
    }

    public static boolean getBool(Context c, String key, boolean defValue) {
        return prefs(c).getBoolean(key, defValue);
    }

    /**
     * A copy of the stored set, so the caller may change it.
     */
    public static HashSet<String> getStringSet(Context c, String key, HashSet<String> defValue) {
        // The null default tells an absent key apart, so defValue is returned as given rather than
        // copied.
        Set<String> set = prefs(c).getStringSet(key, null);
        return set == null ? defValue : new HashSet<>(set);
    }

    public static void put(Context c, String key, String value) {
        // A read straight after put already sees the new value, even though the disk write may not
        // have finished.
        prefs(c).edit().putString(key, value).apply();
    }

    public static void put(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    public static void put(Context c, String key, float value) {
        prefs(c).edit().putFloat(key, value).apply();
    }

    public static void put(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    public static void put(Context c, String key, Set<String> value) {
        prefs(c).edit().putStringSet(key, value).apply();
    }

    public static void remove(Context c, String key) {
        prefs(c).edit().remove(key).apply();
    }
}
