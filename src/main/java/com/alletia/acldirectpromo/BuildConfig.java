package com.alletia.acldirectpromo;

/**
 * Automatic generated class. Used to check project variables.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alletia.aclmarykay";
  public static final String BUILD_TYPE = "releaseOnServer";
  public static final String FLAVOR = "marykay";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.3";
}
