package com.alletia.acldirectpromo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletia.acldirectpromo.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import wsstandin.WebserviceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the webservice stand-in on the app's port, the start from SplashActivity
 * as Android runs it, waiting for the app's background work, and reading a screen's texts.
 */
public class AppDriver {

    /**
     * Starts the webservice stand-in (once per JVM) on the port of the app's own setting,
     * ws_base_url, and brings it back to its seed data.
     */
    public static WebserviceStandIn standIn() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.ws_base_url);
        WebserviceStandIn ws = WebserviceStandIn.start(Uri.parse(url).getPort());
        ws.reset();
        return ws;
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
