/*
 * Stand-in for com.google.android.gcm.GCMRegistrar (the Google Cloud Messaging client library,
 * gcm.jar, not served; the Google service behind it can't be had). The device is registered
 * locally: register issues a registration id and unregister drops it, each answered with the
 * REGISTRATION broadcast the Google service would send to the app's receiver. deliverMessage
 * plays the service's part of delivering a message (the RECEIVE broadcast).
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public final class GCMRegistrar {

    static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
    static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    /**
     * A device already registered keeps its id; otherwise a new one is issued.
     */
    public static void register(Context context, String... senderIds) {
        String regId = getRegistrationId(context);
        if (regId.length() == 0) {
            regId = UUID.randomUUID().toString();
        }
        context.sendBroadcast(callback(context).putExtra(EXTRA_REGISTRATION_ID, regId));
    }

    public static void unregister(Context context) {
        context.sendBroadcast(callback(context).putExtra(EXTRA_UNREGISTERED, context.getPackageName()));
    }

    /**
     * Empty when the device is not registered.
     */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    /**
     * Not in the real client: the Google service's delivery of a message whose data are the
     * given extras.
     */
    public static void deliverMessage(Context context, Bundle data) {
        Intent intent = new Intent(INTENT_FROM_GCM_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtras(data);
        context.sendBroadcast(intent);
    }

    static void setRegistrationId(Context context, String regId) {
        getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).apply();
    }

    private static Intent callback(Context context) {
        Intent intent = new Intent(INTENT_FROM_GCM_REGISTRATION_CALLBACK);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        return intent;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
