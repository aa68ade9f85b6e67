/*
 * Small static helpers that read the app's build flags and the screen density from a Context.
 */
package com.alletia.sutils.classes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

public class SSystemUtils {

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isDebugging(Context _context) {
        // Checks the FLAG_DEBUGGABLE bit of the application flags.
        return (_context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Name of the screen's density bucket, "ldpi" to "xxxhdpi".
     */
    public static String getDeviceDensityDisplay(Context _context) {
        int dpi = _context.getResources().getDisplayMetrics().densityDpi;
        // Each test is an inclusive upper bound, so the buckets are checked from low to high. A
        // screen of 400 dpi fails every check up to xhdpi (320) and gets "xxhdpi" (480).
        if (dpi <= DisplayMetrics.DENSITY_LOW)
            return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM)
            return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH)
            return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH)
            return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH)
            return "xxhdpi";
        return "xxxhdpi";
    }
}
