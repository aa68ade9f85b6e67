package com.alletia.spushnotifications.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alletia.spushnotifications.db.DataBase;
import com.alletia.spushnotifications.model.SModPushNotification;
import com.alletia.spushnotifications.model.SModPushRegisterResult;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's push service. Registration goes to GCM and then to the push server, whose device id
 * (SDID) comes back through onSDIDReceived. Each message is saved for the list as unread and
 * shown as a system notification that opens getReceiverClass, or getWebviewClass on the message's
 * URL for a web notification.
 * Message extras: "message" (the text) and "url" (only for web notifications).
 */
public abstract class GCMIntentServiceBase extends GCMBaseIntentService {

    public interface OnRegisterListener {
        void onRegisterDone(String alletiaDID, String googleDID);

        void onRegisterFailed(@Nullable Exception e);
    }

    public interface UnregisterListener {
        void onUnregistered(SModPushRegisterResult result);

        void onError(Object o);
    }

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_URL = "url";

    private static final String PREFERENCES = "spushnotifications";
    private static final String PREF_URL = "url";
    private static final String PREF_TOKEN = "token";
    private static final String PREF_UID = "uid";
    private static final String PREF_SDID = "sdid";
    private static final String PREF_SERVICE = "service";
    private static final String CHANNEL_ID = "spushnotifications";

    // Waiting for the registration or unregistration under way; each is told once.
    private static OnRegisterListener sRegisterListener;
    private static UnregisterListener sUnregisterListener;

    // ====================================
    // HOOKS
    // ====================================

    /**
     * Activity a notification opens: the notification list.
     */
    @Nullable
    public abstract Class getReceiverClass();

    /**
     * Class name of the activity a notification opens.
     */
    protected String getReceiverClassParamComingFromPush() {
        return getReceiverClass().getName();
    }

    protected abstract int getSmallNotificationIcon();

    protected abstract int getLargeNotificationIcon();

    protected abstract void onSDIDReceived(Context c, String sdid);

    /**
     * Activity a web notification opens, with its URL as "webview_url" and getWebviewConfig as
     * "config".
     */
    protected abstract Class getWebviewClass();

    protected abstract Parcelable getWebviewConfig(Context c);

    /**
     * Messages are ignored when false.
     */
    protected abstract boolean isEnabled(Context c);

    protected abstract String getTag();

    /**
     * Title of the notifications.
     */
    protected abstract String getAppName(Context c);

    // ====================================
    // REGISTRATION
    // ====================================

    /**
     * Registers the device with GCM for senderId and then with the push server at
     * pushServerUrl, as the app of appToken and the user uid. The listener is told the device id
     * and the GCM registration id, or the failure (with no exception when the registration was
     * not sent to the push server).
     */
    public static void register(Context c, String senderId, String pushServerUrl, String appToken, String uid,
                                @Nullable OnRegisterListener listener) {
        getPreferences(c).edit()
                .putString(PREF_URL, pushServerUrl)
                .putString(PREF_TOKEN, appToken)
                .putString(PREF_UID, uid)
                .apply();
        synchronized (GCMIntentServiceBase.class) {
            sRegisterListener = listener;
        }
        GCMRegistrar.register(c, senderId);
    }

    /**
     * Unregisters the device from GCM and then from the push server. The listener is told the push
     * server's reply, or the error.
     */
    public static void unregister(Context c, @Nullable UnregisterListener listener) {
        synchronized (GCMIntentServiceBase.class) {
            sUnregisterListener = listener;
        }
        GCMRegistrar.unregister(c);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(getTag(), "GCM registration id: " + registrationId);
        sendRegistrationToPushServer(context, registrationId);
        // Still waiting: the registration was not sent.
        registerFailed(null);
    }

    /**
     * Sends the GCM registration id to the push server; its device id goes to onSDIDReceived.
     */
    protected void sendRegistrationToPushServer(Context c, String regid) {
        SharedPreferences preferences = getPreferences(c);
        Map<String, String> body = new HashMap<>();
        body.put("token", preferences.getString(PREF_TOKEN, ""));
        body.put("regid", regid);
        body.put("uid", preferences.getString(PREF_UID, ""));
        body.put("os", "android");
        try {
            SModPushRegisterResult result = post(c, "push/register", body);
            if (result.isOK()) {
                preferences.edit().putString(PREF_SDID, result.getSdid()).apply();
                onSDIDReceived(c, result.getSdid());
                registerDone(result.getSdid(), regid);
            } else {
                registerFailed(new Exception(result.getStrMsg()));
            }
        } catch (IOException e) {
            Log.e(getTag(), "Push server registration failed", e);
            registerFailed(e);
        }
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        SharedPreferences preferences = getPreferences(context);
        Map<String, String> body = new HashMap<>();
        body.put("token", preferences.getString(PREF_TOKEN, ""));
        body.put("sdid", preferences.getString(PREF_SDID, ""));
        final UnregisterListener listener;
        synchronized (GCMIntentServiceBase.class) {
            listener = sUnregisterListener;
            sUnregisterListener = null;
        }
        try {
            final SModPushRegisterResult result = post(context, "push/unregister", body);
            if (result.isOK()) {
                preferences.edit().remove(PREF_SDID).apply();
            }
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isOK()) {
                            listener.onUnregistered(result);
                        } else {
                            listener.onError(result);
                        }
                    }
                });
            }
        } catch (final IOException e) {
            Log.e(getTag(), "Push server unregistration failed", e);
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(e);
                    }
                });
            }
        }
    }

    private static void registerDone(final String alletiaDID, final String googleDID) {
        final OnRegisterListener listener = takeRegisterListener();
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onRegisterDone(alletiaDID, googleDID);
                }
            });
        }
    }

    private static void registerFailed(final Exception e) {
        final OnRegisterListener listener = takeRegisterListener();
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onRegisterFailed(e);
                }
            });
        }
    }

    private static synchronized OnRegisterListener takeRegisterListener() {
        OnRegisterListener listener = sRegisterListener;
        sRegisterListener = null;
        return listener;
    }

    private static SModPushRegisterResult post(Context c, String path, Map<String, String> body) throws IOException {
        URL url = new URL(getPreferences(c).getString(PREF_URL, "") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream os = connection.getOutputStream();
            os.write(new Gson().toJson(body).getBytes("UTF-8"));
            os.close();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            try {
                return new Gson().fromJson(reader, SModPushRegisterResult.class);
            } finally {
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    // ====================================
    // MESSAGES
    // ====================================

    @Override
    protected void onMessage(Context context, Intent intent) {
        if (isEnabled(context)) {
            handleMessage(context, intent);
        }
    }

    /**
     * Saves the message for the list as unread and shows it as a system notification.
     */
    public void handleMessage(Context context, Intent intent) {
        // Kept so the list can open web notifications with this service's hooks.
        getPreferences(context).edit().putString(PREF_SERVICE, getClass().getName()).apply();

        SModPushNotification notification = new SModPushNotification(
                intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_URL));
        DataBase.initialize(context.getApplicationContext());
        DataBase.Context.addNotification(notification);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(getSmallNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLargeNotificationIcon()))
                .setContentTitle(getAppName(context))
                .setContentText(notification.getStrMessage())
                .setWhen(notification.getDate())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notification.getId(),
                        getOpenIntent(context, notification).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getAppName(context),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(notification.getId(), builder.build());
    }

    /**
     * Handles text as a received message.
     */
    protected void createFakeNotification(Context c, String text) {
        handleMessage(c, new Intent().putExtra(EXTRA_MESSAGE, text));
    }

    /**
     * Handles a received web notification for url.
     */
    protected void createFakeWebsiteNotification(Context c, String url) {
        handleMessage(c, new Intent().putExtra(EXTRA_MESSAGE, url).putExtra(EXTRA_URL, url));
    }

    /**
     * The intent that opens notification: the web view on its URL or the receiver activity.
     */
    protected Intent getOpenIntent(Context c, SModPushNotification notification) {
        if (notification.isWeb()) {
            Intent intent = new Intent(c, getWebviewClass());
            intent.putExtra("webview_url", notification.getStrUrl());
            intent.putExtra("config", getWebviewConfig(c));
            return intent;
        }
        return new Intent().setClassName(c, getReceiverClassParamComingFromPush());
    }

    /**
     * getOpenIntent of the service that received the messages.
     */
    static Intent getOpenIntentOfService(Context c, SModPushNotification notification) {
        try {
            GCMIntentServiceBase service = (GCMIntentServiceBase) Class.forName(
                    getPreferences(c).getString(PREF_SERVICE, "")).newInstance();
            return service.getOpenIntent(c, notification);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static SharedPreferences getPreferences(Context c) {
        return c.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
