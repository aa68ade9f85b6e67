/*
 * Push service built on GCMIntentServiceBase that supplies this app's choices: ACLPushActivity as
 * the notification target, icons, app name, log tag, and ACLPushWebview with a styled config for
 * web content. The PreferencesACL push-enabled flag gates both isEnabled and forwarding the
 * registration id to the push server. A received SDID is stored under "sdid", and each handled
 * message ends with a PUSH_UPDATED broadcast.
 */
package com.alletia.acldirectpromo.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.spushnotifications.base.GCMIntentServiceBase;
import com.alletia.sutils.classes.SSystemUtils;

public class GCMACL extends GCMIntentServiceBase {

    @Override
    public Class getReceiverClass() {
        return ACLPushActivity.class;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected String getReceiverClassParamComingFromPush() {
        // Fully qualified class name, for example
        // com.alletia.acldirectpromo.push.ACLPushActivity.
        return getReceiverClass().getName();
    }

    @Override
    protected int getSmallNotificationIcon() {
        return R.drawable.ic_notification;
    }

    @Override
    protected int getLargeNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected void onSDIDReceived(Context c, String sdid) {
        PreferencesACL.put(c, "sdid", sdid);
        // When SSystemUtils.isDebugging reports true, logs the SDID and posts two fake
        // notifications, a plain text one and one opening the demo URL.
        if (SSystemUtils.isDebugging(c)) {
            Log.i(getTag(), "SDID: " + sdid);
            createFakeNotification(c, "Registered as " + sdid);
            String url = "http://www.demo-site.example";
            createFakeWebsiteNotification(c, url);
        }
    }

    @Override
    protected void sendRegistrationToPushServer(Context c, String regid) {
        // With push disabled, the registration is dropped without sending or logging anything.
        if (PreferencesACL.isPushEnabled(c)) {
            Log.i(getTag(), "Sending registration to push server");
            super.sendRegistrationToPushServer(c, regid);
        }
    }

    @Override
    protected Class getWebviewClass() {
        return ACLPushWebview.class;
    }

    @Override
    protected boolean isEnabled(Context c) {
        return PreferencesACL.isPushEnabled(c);
    }

    @Override
    protected String getTag() {
        return "GCMACL";
    }

    @Override
    protected String getAppName(Context c) {
        return c.getString(R.string.nom_app);
    }

    @Override
    public void handleMessage(Context context, Intent intent) {

        super.handleMessage(context, intent);

        // Sent only after the base handling returns and carries no extras, so listeners learn that
        // something changed but get no message data.
        sendBroadcast(new Intent("PUSH_UPDATED"));
    }


    @Override
    protected Parcelable getWebviewConfig(Context c) {
        SWebViewFragment.Config config = new SWebViewFragment.Config(c);
        // Web view text color reads style slot 4, white when unset.
        config.setTxtCol(PreferencesStyle.getColor4(c));
        return config;
    }
}
