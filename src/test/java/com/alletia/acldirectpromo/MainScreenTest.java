package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.widget.TextView;

import com.alletia.acldirectpromo.activities.FilterActivity;
import com.alletia.acldirectpromo.activities.helpKit.HelpListActivity;
import com.alletia.acldirectpromo.activities.loginKit.LoginActivity;
import com.alletia.acldirectpromo.activities.loginKit.RegisterActivity;
import com.alletia.acldirectpromo.fragments.CartMainFragment;
import com.alletia.acldirectpromo.fragments.CatalogueMainFragment;
import com.alletia.acldirectpromo.fragments.ProfileMainFragment;
import com.alletia.acldirectpromo.fragments.WishlistMainFragment;
import com.alletia.acldirectpromo.push.GCMACL;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, job 1: the main screen's tabs, badges and catalogue menu, logged in and logged out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void loggedInBarTabsBadgeAndMenu() throws Exception {
        Activity main = CatalogueJobsTest.login();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertTrue(main.findViewById(R.id.wishlist).isShown()); // hasWishlist
        int[] tabs = {R.id.profile, R.id.wishlist, R.id.cart, R.id.catalogue};
        Class<?>[] shown = {ProfileMainFragment.class, WishlistMainFragment.class, CartMainFragment.class, CatalogueMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppDriver.idle();
            assertEquals(shown[i], fragments.findFragmentById(R.id.frame).getClass());
        }

        Bundle push = new Bundle();
        push.putString("message", "Hola");
        GCMRegistrar.deliverMessage(main, push);
        AppDriver.idle();
        Intent service;
        while ((service = shadowOf(main.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildIntentService(GCMACL.class, service).create().get().onHandleIntent(service);
        }
        AppDriver.idle();
        assertTrue(main.findViewById(R.id.tvProfileBadge).isShown());
        assertEquals("1", ((TextView) main.findViewById(R.id.tvProfileBadge)).getText().toString());

        CatalogueJobsTest.held(main, "cart/addProduct", ",\"id\":20,\"quant\":3,\"points\":400,\"money\":0"); // from elsewhere
        Activity again = AppDriver.launch(); // cart/info on start
        assertEquals("3", ((TextView) again.findViewById(R.id.tvCartBadge)).getText().toString());

        shadowOf(main).clickMenuItem(R.id.filter);
        assertTrue(AppDriver.next(main) instanceof FilterActivity);
        shadowOf(main).clickMenuItem(R.id.help);
        assertTrue(AppDriver.next(main) instanceof HelpListActivity);
    }

    @Test
    public void loggedOutHeaderLogsInOrRegisters() throws Exception {
        AppDriver.standIn();
        Activity main = AppDriver.launch();
        assertFalse(main.findViewById(R.id.catalogue).isShown());
        Menu menu = shadowOf(main).getOptionsMenu();
        assertEquals(1, menu.size()); // help only: the filter works on the logged-in list
        assertEquals(R.id.help, menu.getItem(0).getItemId());
        assertNull(shadowOf(main).peekNextStartedActivity()); // stays: no user/basicData, no forced log-out
        main.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppDriver.next(main) instanceof LoginActivity);
        main.findViewById(R.id.btnRegister).performClick();
        assertTrue(AppDriver.next(main) instanceof RegisterActivity);
    }
}
