/*
 * Checks whether the device currently has a connected network.
 */
package com.alletia.sutils.classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SNetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isInternetConnectionAvailable(Context _context) {
        ConnectivityManager manager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network, for example in airplane mode.
        return info != null && info.isConnected();
    }
}
