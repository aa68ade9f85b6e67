/*
 * GCM receiver naming GCMACL as its intent service by a string literal, which renaming GCMACL
 * won't update.
 */
package com.alletia.acldirectpromo.push;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class ACLReceiver extends GCMBroadcastReceiver {
    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return "com.alletia.acldirectpromo.push.GCMACL";
    }
}
