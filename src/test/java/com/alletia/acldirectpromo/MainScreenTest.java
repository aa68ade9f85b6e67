/*
 * Drives the main screen through AppDriver in two states, each test launching its own activity and
 * checking what the screen starts after each click. Logged in, each bottom tab must put its
 * matching fragment into the frame. The profile and cart badges must reflect a push and a cart
 * change made from another device, and the catalogue menu must open the filter and help screens.
 * Logged out, the header must offer login and registration, and the menu holds only help.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;

import com.alletia.acldirectpromo.activities.FilterActivity;
import com.alletia.acldirectpromo.activities.helpKit.HelpListActivity;
import com.alletia.acldirectpromo.activities.loginKit.LoginActivity;
import com.alletia.acldirectpromo.activities.loginKit.RegisterActivity;
import com.alletia.acldirectpromo.fragments.CartMainFragment;
import com.alletia.acldirectpromo.fragments.CatalogueMainFragment;
import com.alletia.acldirectpromo.fragments.ProfileMainFragment;
import com.alletia.acldirectpromo.fragments.WishlistMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Activity main = AppDriver.loggedIn();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertTrue(main.findViewById(R.id.wishlist).isShown()); // hasWishlist
        // tabs and shown are paired by index, so clicking tabs[i] must leave shown[i] in the
        // frame, and both arrays need the same order and length. The catalogue tab is clicked
        // last, so the screen ends on it.
        int[] tabs = {R.id.profile, R.id.wishlist, R.id.cart, R.id.catalogue};
        Class<?>[] shown = {ProfileMainFragment.class, WishlistMainFragment.class, CartMainFragment.class, CatalogueMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppDriver.idle();
            assertEquals(shown[i], fragments.findFragmentById(R.id.frame).getClass());
        }

        // A single push with no extra data is expected to raise the profile badge to exactly 1.
        AppDriver.push("Hola", null);
        assertTrue(main.findViewById(R.id.tvProfileBadge).isShown());
        assertEquals("1", AppDriver.text(main, R.id.tvProfileBadge));

        // The cart change is made outside this activity, so the badge is read from a fresh launch
        // rather than from main. With quant 3 in the added product, the expected badge text is 3.
        AppDriver.fromAnotherDevice(main, "cart/addProduct", "{id: 20, quant: 3, points: 400, money: 0}");
        Activity again = AppDriver.launch(); // cart/info on start
        assertEquals("3", AppDriver.text(again, R.id.tvCartBadge));

        // The menu items are clicked on the first activity, main, not on the relaunched one.
        shadowOf(main).clickMenuItem(R.id.filter);
        assertTrue(AppDriver.next(main) instanceof FilterActivity);
        shadowOf(main).clickMenuItem(R.id.help);
        assertTrue(AppDriver.next(main) instanceof HelpListActivity);
    }

    @Test
    public void loggedOutHeaderLogsInOrRegisters() throws Exception {
        AppDriver.standIn();
        Activity main = AppDriver.launch();
        // The logged-out main screen must hide the catalogue tab.
        assertFalse(main.findViewById(R.id.catalogue).isShown());
        Menu menu = shadowOf(main).getOptionsMenu();
        assertEquals(1, menu.size()); // help only: the filter works on the logged-in list
        assertEquals(R.id.help, menu.getItem(0).getItemId());
        assertNull(shadowOf(main).peekNextStartedActivity()); // stays: no user/basicData, no forced log-out
        // Login and register are checked one after the other on the same activity, and each must
        // be the next screen started.
        main.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppDriver.next(main) instanceof LoginActivity);
        main.findViewById(R.id.btnRegister).performClick();
        assertTrue(AppDriver.next(main) instanceof RegisterActivity);
    }
}
