package com.alletia.acldirectpromo.push;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.spushnotifications.base.GCMIntentServiceBase;
import com.alletia.spushnotifications.classes.SModPushNotificationsManagerListener;
import com.alletia.spushnotifications.db.DataBase;

/**
 * Registers the app for push notifications (GCM sender id and push server token from config.json,
 * the user's NIF as identity, the push server at the webservice base URL) and counts the unread
 * ones.
 */
public class ACLPushManager {

    private Context mContext;
    private GCMIntentServiceBase.OnRegisterListener mListener;

    public ACLPushManager(Context c) {
        this(c, null);
    }

    /**
     * The listener is told the result of registerAppForPushNotifications().
     */
    public ACLPushManager(Context c, GCMIntentServiceBase.OnRegisterListener listener) {
        mContext = c;
        mListener = listener;
        DataBase.initialize(c.getApplicationContext());
    }

    public void setContext(Context c) {
        mContext = c;
    }

    /**
     * Shows the number of unread notifications in the badge, hidden when there are none.
     */
    public void getNumNovesNotificacions(TextView badge, SModPushNotificationsManagerListener listener) {
        int numNoves = DataBase.Context.getNumUnread();
        badge.setText(String.valueOf(numNoves));
        badge.setVisibility(numNoves > 0 ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onGetNumNovesNotificacionsFinishedListener(numNoves);
        }
    }

    public void registerAppForPushNotifications() {
        registerAppForPushNotifications(mListener);
    }

    public void registerAppForPushNotifications(GCMIntentServiceBase.OnRegisterListener listener) {
        GCMIntentServiceBase.register(mContext,
                PreferencesConfig.getString(mContext, PreferencesConfig.PREF_GCMSENDERID, ""),
                mContext.getString(R.string.ws_base_url),
                PreferencesConfig.getString(mContext, PreferencesConfig.PREF_TOKEN, ""),
                PreferencesACL.getNif(mContext),
                listener);
    }

    public void unregisterAppFromPushNotifications(GCMIntentServiceBase.UnregisterListener listener) {
        GCMIntentServiceBase.unregister(mContext, listener);
    }
}
