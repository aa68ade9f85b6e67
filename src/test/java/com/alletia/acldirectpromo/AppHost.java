package com.alletia.acldirectpromo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the start command (README): starts the webservice stand-in, runs the
 * launcher SplashActivity under Robolectric as Android would, and prints the screen it opens with
 * that screen's visible texts. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        AppDriver.standIn();
        Activity screen = AppDriver.launch();
        System.out.println("Opened: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
