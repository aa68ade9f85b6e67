/*
 * Shared string constants: log tags for normal and error output, and Flurry analytics keys for
 * release and debug builds.
 */
package com.alletia.acldirectpromo.global;

public class Constants {

    //----LOG VARS----
    public static final String GENERAL_LOG_TAG = "ACLDroid";

    public static final String LOG_TAG = "ACLDroid";
    public static final String LOG_TAG_ERR = ".ACLDroidError";

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static final String FLURRY_API_KEY_DEBUG = "TO DO";
}
