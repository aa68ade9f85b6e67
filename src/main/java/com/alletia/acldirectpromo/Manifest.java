package com.alletia.acldirectpromo;

/** Automatic generated class. Used for Permissions. */
public final class Manifest {
    public static final class permission {
        /**
         * This name uses the application id, not this Java package name.
         */
        public static final String C2D_MESSAGE = "com.alletia.aclmarykay.permission.C2D_MESSAGE";
    }
}
