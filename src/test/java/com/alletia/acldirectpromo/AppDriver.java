package com.alletia.acldirectpromo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alletia.acldirectpromo.activities.SplashActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.push.GCMACL;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.spushnotifications.base.GCMIntentServiceBase;
import com.alletia.spushnotifications.db.DataBase;
import com.alletia.spushnotifications.db.DataContext;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import wsstandin.WebserviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the webservice stand-in on the app's port and a fresh process, the start
 * from SplashActivity as Android runs it, waiting for the app's background work, logging demo in,
 * reading screens and dialogs, the push service Robolectric doesn't run, and the user's calls
 * from another device.
 */
public class AppDriver {

    /** The stand-in standIn() started, for tests that read or change its data. */
    static WebserviceStandIn ws;

    /**
     * Starts the webservice stand-in (once per JVM) on the port of the app's own setting,
     * ws_base_url, and brings it back to its seed data. Every test calls it first: it also drops
     * what the app keeps in statics, so that each test starts like a new process.
     */
    public static WebserviceStandIn standIn() throws Exception {
        freshProcess();
        String url = RuntimeEnvironment.getApplication().getString(R.string.ws_base_url);
        ws = WebserviceStandIn.start(Uri.parse(url).getPort());
        ws.reset();
        return ws;
    }

    /**
     * Statics outlive a Robolectric test, not its files: the maker's database helpers
     * (MultiDBHelperManager), the push library's database and pending listeners, the order list's flag.
     */
    private static void freshProcess() throws Exception {
        setField(MultiDBHelperManager.class, "helperToInstantiateMap", null);
        setField(MultiDBHelperManager.class, "helperCountersMap", null);
        setField(GCMIntentServiceBase.class, "sRegisterListener", null);
        setField(GCMIntentServiceBase.class, "sUnregisterListener", null);
        DataBase.Context = null;
        DataContext.mContext = null;
        ProfileMyOrdersActivity.shouldUpdate = false;
    }

    /** Starts the launcher with its permissions granted and returns the screen it opens. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash);
    }

    /** Waits for the activity that from starts next and brings it up as Android would. */
    public static Activity next(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, started[0]).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until condition holds, while background tasks go on; fails after 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper and lets background calls land: until nothing changes for 300 ms. */
    public static void idle() throws Exception {
        final long[] quietSince = {System.currentTimeMillis()};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    quietSince[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - quietSince[0] > 300;
            }
        });
    }

    /** Opens LoginActivity from the public catalogue's header, as a user does. */
    public static Activity loginScreen(Activity main) throws Exception {
        main.findViewById(R.id.btnLogin).performClick();
        return next(main);
    }

    /** Fills the fields given as id, text, id, text... and taps the button. */
    public static void submit(Activity screen, int button, Object... fields) throws Exception {
        for (int i = 0; i < fields.length; i += 2) {
            type(screen, (Integer) fields[i], (String) fields[i + 1]);
        }
        click(screen, button);
    }

    /** Logs demo in through LoginActivity, opened from main's header; returns LoginActivity, MainActivity not up yet. */
    public static Activity logIn(Activity main) throws Exception {
        Activity login = loginScreen(main);
        submit(login, R.id.btnLogin, R.id.etUser, "demo", R.id.etPass, "demo1234");
        return login;
    }

    /** From a fresh start, logs demo in through the catalogue's header; returns the logged-in MainActivity. */
    public static Activity loggedIn() throws Exception {
        standIn();
        return next(logIn(launch()));
    }

    /** Taps the view and lets the app work. */
    public static void click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest dialog the app showed. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** Taps a view of the latest dialog and lets the app work. */
    public static void clickDialog(int id) throws Exception {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** Sets the open unit selector to units with its "+" and "-" and accepts it. */
    public static void chooseUnits(int units) throws Exception {
        final Dialog d = dialog();
        TextView n = (TextView) d.findViewById(R.id.tvNumber);
        while (Integer.parseInt(n.getText().toString()) != units) {
            d.findViewById(Integer.parseInt(n.getText().toString()) < units ? R.id.tvMes : R.id.tvMenys).performClick();
        }
        d.findViewById(R.id.btnAceptar).performClick();
        waitFor(() -> !d.isShowing());
        idle();
    }

    /** Pulls the swipe layout to refresh, as the user's gesture does. */
    public static void pullToRefresh(View swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) swipe).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    /** Brings up the activity that from started, checking its class, and returns its controller. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    /** Hands the result child set back to parent, as Android does when child finishes. */
    public static void returnResult(Activity parent, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The Google service's delivery of a push message (url may be null), and Android running the push service. */
    public static void push(String message, String url) throws Exception {
        Bundle data = new Bundle();
        data.putString("message", message);
        if (url != null) {
            data.putString("url", url);
        }
        GCMRegistrar.deliverMessage(RuntimeEnvironment.getApplication(), data);
        runPushService();
    }

    /** Plays Android's part of running the push service (which Robolectric doesn't) for each intent handed to it. */
    public static void runPushService() throws Exception {
        idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertEquals(GCMACL.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildIntentService(GCMACL.class, intent).create().handleIntent();
            idle();
        }
    }

    /** Posts a call to the stand-in with the app's session token, as another device of the user would. */
    public static JsonObject fromAnotherDevice(Context c, String path, String json) throws Exception {
        JsonObject request = new Gson().fromJson(json, JsonObject.class);
        request.addProperty("token", PreferencesACL.getToken(c));
        HttpURLConnection h = (HttpURLConnection) new URL(c.getString(R.string.ws_base_url) + path).openConnection();
        h.setDoOutput(true);
        h.getOutputStream().write(request.toString().getBytes("UTF-8"));
        return new Gson().fromJson(new InputStreamReader(h.getInputStream(), "UTF-8"), JsonObject.class);
    }

    /** Orders one unit of the product from another device of the user. */
    public static void orderFromAnotherDevice(Context c, int id, int points) throws Exception {
        fromAnotherDevice(c, "cart/addProduct", "{id: " + id + ", quant: 1, points: " + points + ", money: 0}");
        fromAnotherDevice(c, "cart/checkout", "{strAddress: 'Passeig Nou 5', strCity: 'Barcelona', strCP: '08001', strProvince: 'Barcelona'}");
    }

    /** A list the stand-in keeps (promos, tickets, claims, contacts...). */
    public static List<?> stored(String list) throws Exception {
        return (List<?>) field(field(ws, "data"), list);
    }

    public static Object field(Object of, String name) throws Exception {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /** Sets a field of an object, or a static one of a class. */
    public static void setField(Object of, String name, Object value) throws Exception {
        Field f = (of instanceof Class ? (Class<?>) of : of.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(of instanceof Class ? null : of, value);
    }

    /** The visible texts of a screen, in order. */
    public static List<String> screenTexts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
