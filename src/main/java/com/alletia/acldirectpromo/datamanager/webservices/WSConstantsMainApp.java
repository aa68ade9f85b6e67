package com.alletia.acldirectpromo.datamanager.webservices;

import android.content.Context;

import com.alletia.acldirectpromo.R;

public class WSConstantsMainApp {

    /**
     * Base URL of the app's webservice, from the string setting ws_base_url. It ends in "/", since
     * the request paths are relative to it.
     */
    public static String getBaseUrl(Context _context) {
        return _context.getString(R.string.ws_base_url);
    }
}
