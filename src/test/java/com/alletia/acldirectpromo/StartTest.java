package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: SplashActivity opens the next screen, or closes when a permission is denied. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensPublicCatalogue() throws Exception {
        AppDriver.standIn();
        Activity next = AppDriver.launch();
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(next.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void deniedPermissionClosesSplash() throws Exception {
        AppDriver.standIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Removes the intent for the system permission dialog, so the assertNull below sees only
        // what the splash itself starts.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        int[] answers = new int[request.requestedPermissions.length];
        // Only the first permission is denied and the rest are granted. A single denial is enough
        // for the splash to finish.
        answers[0] = PackageManager.PERMISSION_DENIED;
        for (int i = 1; i < answers.length; i++) {
            answers[i] = PackageManager.PERMISSION_GRANTED;
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        AppDriver.idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
