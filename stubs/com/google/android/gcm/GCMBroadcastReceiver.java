/*
 * Stand-in for com.google.android.gcm.GCMBroadcastReceiver (the Google Cloud Messaging client
 * library, gcm.jar, not served): hands each REGISTRATION or RECEIVE broadcast to the app's
 * GCM intent service.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        GCMBaseIntentService.runIntentInService(context, intent, getGCMIntentServiceClassName(context));
    }

    /**
     * Class name of the intent service the broadcasts go to.
     */
    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
