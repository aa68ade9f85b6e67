/*
 * Drives the signed-in and public catalogue through Robolectric against the server that standIn()
 * prepares, using the shared AppDriver helpers to launch screens, wait and read dialogs. The grid
 * helpers read the rows on screen, not the adapter, so the tall screen qualifier on the class is
 * what puts all eight products on screen at once. back() replays the lifecycle order a device uses
 * when returning from a child screen, and held() reads the server's copy of the cart or wishlist.
 * Each test can therefore check both what the screen shows and what was stored.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.activities.promoKit.PromosListActivity;
import com.alletia.acldirectpromo.fragments.CartMainFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, jobs 2-7: catalogue, promo banners, filter, product detail, cart from grid and detail, wishlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // the whole grid on screen
public class CatalogueJobsTest {

    /**
     * The expected grid order with no filter applied; tests compare titles(main) with this whole
     * list, so a reordered, missing or extra product fails them.
     */
    static final List<String> PRODUCTS = Arrays.asList("Moisturising day cream", "Night repair serum", "Cleansing gel",
            "Matte lipstick", "Eyeshadow palette", "Eau de toilette", "Perfume gift set", "Cosmetic bag");

    /**
     * Searches for the recycler only inside the frame container, so a view with the same id
     * elsewhere in the activity is not picked up.
     */
    static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.frame).findViewById(R.id.recycler);
    }

    /**
     * Reads only the children that are laid out, which is why rows below the screen edge would be
     * missing without the tall screen qualifier.
     */
    static List<String> titles(Activity a) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid(a).getChildCount(); i++) {
            titles.add(text(grid(a).getChildAt(i), R.id.tvProductName));
        }
        return titles;
    }

    /**
     * A title not on screen gives indexOf -1, and getChildAt(-1) returns null, so the caller fails
     * on its next view lookup.
     */
    static View row(Activity a, String title) {
        return grid(a).getChildAt(titles(a).indexOf(title));
    }

    /** Back from shown to main as Android runs it: main paused, the result, main resumed. */
    static void back(Activity main, Activity shown) throws Exception {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Main is paused before the back press so the result reaches a paused activity and only
        // then is main resumed, the order the platform uses; idle() lets any reload started by the
        // result or the resume finish.
        in.callActivityOnPause(main);
        shown.onBackPressed();
        shadowOf(main).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        in.callActivityOnResume(main);
        idle();
    }

    /** The products the stand-in holds for the user at path (cart/info, wishlist/info): sorted titles, " xN" for cart lines. */
    static List<String> held(Context c, String path) throws Exception {
        List<String> held = new ArrayList<>();
        // Each entry of arrayProduct becomes its title, with " xN" appended only when the entry
        // has quant, so wishlist entries come back as bare titles.
        for (JsonElement e : fromAnotherDevice(c, path, "{}").getAsJsonArray("arrayProduct")) {
            JsonObject p = e.getAsJsonObject();
            held.add(p.get("strTitle").getAsString() + (p.has("quant") ? " x" + p.get("quant").getAsString() : ""));
        }
        // Sorting makes the result independent of server order: a lipstick line and a serum line
        // read back in that order whichever was added first.
        Collections.sort(held);
        return held;
    }

    @Test
    public void browseLoggedIn() throws Exception {
        Activity main = loggedIn();
        assertEquals(PRODUCTS, titles(main));
        assertEquals("900 ptos", text(row(main, "Moisturising day cream"), R.id.tvProductCost));
        // The out-of-stock product must show the not-available label and an in-stock one must not.
        assertTrue(row(main, "Cleansing gel").findViewById(R.id.tvNotAvailable).isShown());
        assertFalse(row(main, "Matte lipstick").findViewById(R.id.tvNotAvailable).isShown());
        assertEquals("Laura Martí Soler", text(main, R.id.tvName));
        assertEquals("2,500", text(main, R.id.tvBalance));

        SwipeRefreshLayout swipe = main.findViewById(R.id.frame).findViewById(R.id.swipe);
        // After the pull the spinner must have stopped and the grid must still hold the same eight
        // titles, so a refresh neither hangs nor duplicates rows.
        pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
        assertEquals(PRODUCTS, titles(main));
    }

    @Test
    public void browsePublicAsksToLogIn() throws Exception {
        // No log-in here: standIn() then launch() opens the public catalogue.
        standIn();
        Activity main = launch();
        assertEquals(PRODUCTS, titles(main));
        // Public rows hide add-to-cart, and tapping a row or the first banner shows only the
        // log-in dialog.
        assertFalse(row(main, "Matte lipstick").findViewById(R.id.btnAddToCart).isShown());
        List<String> logIn = Arrays.asList("Inicia sesión para ver este contenido.", "Aceptar");
        row(main, "Matte lipstick").performClick();
        assertEquals(logIn, dialogTexts());
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount()); // featured promos
        pager.getChildAt(0).findViewById(R.id.clicker).performClick();
        assertEquals(logIn, dialogTexts());
        // Nothing was queued to start, so neither tap opened a detail screen.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void promoBanners() throws Exception {
        Activity main = loggedIn();
        ViewPager pager = main.findViewById(R.id.pager);
        assertTrue(pager.isShown());
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(R.id.clicker).performClick();
        // The first banner sends promo id 1 in the idPromo extra; the -1 default would mean the
        // extra is missing.
        assertEquals(1, next(main).getIntent().getIntExtra("idPromo", -1)); // PromoDetailActivity
        main.findViewById(R.id.tvMas).performClick();
        assertTrue(next(main) instanceof PromosListActivity);
    }

    /** Rotation: the screen and its fragments are re-created from their saved state, through their empty constructors. */
    @Test
    public void rotateWithPromoBanners() throws Exception {
        standIn();
        Activity login = logIn(launch());
        // Waits until the log-in screen has queued its next activity, so started() has an intent
        // to build MainActivity from.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<MainActivity> screen = started(login, MainActivity.class);
        assertTrue(screen.get().findViewById(R.id.pager).isShown());
        List<Throwable> crashes = new ArrayList<>();
        // The previous default handler is kept; a crash thrown while the activity is re-created is
        // collected instead of ending the run, and the finally block restores the handler so later
        // tests are unaffected.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            screen.recreate();
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes a failure print the collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
        Activity main = screen.get();
        // Products load again after re-creation, so the test waits for the full list before
        // tapping a banner, which must still open promo 1.
        waitFor(() -> titles(main).equals(PRODUCTS));
        ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.clicker).performClick();
        assertEquals(1, next(main).getIntent().getIntExtra("idPromo", -1));
    }

    @Test
    public void filterByCategoryAndPoints() throws Exception {
        Activity main = loggedIn();
        shadowOf(main).clickMenuItem(R.id.filter);
        Activity filter = next(main);
        RecyclerView chips = filter.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Todas", "Skin care", "Make-up", "Fragrances", "Accessories"), texts(chips));
        // Index 0 is "Todas", so child 2 is Make-up.
        chips.getChildAt(2).findViewById(R.id.tvItem).performClick(); // Make-up
        ((SeekBar) filter.findViewById(R.id.seekBarHasta)).setProgress(40); // 300 + 40% of (3,000 - 300)
        // The upper bar spans the 300 to 3,000 range saved at log-in: 40% of 2,700 is 1,080, plus
        // 300 gives 1,380, shown with a thousands comma.
        assertEquals("1,380", text(filter, R.id.tvHastaNumber));
        filter.findViewById(R.id.btnFiltrar).performClick();
        idle();
        back(main, filter);
        // Only the make-up products up to 1,380 points remain, in grid order.
        assertEquals(Arrays.asList("Matte lipstick", "Eyeshadow palette"), titles(main));

        shadowOf(main).clickMenuItem(R.id.filter);
        filter = next(main);
        // Clearing resets the lower bar to 0 and the upper label to the 3,000 maximum, and
        // filtering with that range brings back all eight products.
        shadowOf(filter).clickMenuItem(R.id.action_clear_filters);
        assertEquals(0, ((SeekBar) filter.findViewById(R.id.seekBarDesde)).getProgress());
        assertEquals("3,000", text(filter, R.id.tvHastaNumber));
        filter.findViewById(R.id.btnFiltrar).performClick();
        idle();
        back(main, filter);
        assertEquals(PRODUCTS, titles(main));
    }

    @Test
    public void filterKeepsTheRangeItShows() throws Exception {
        Activity main = loggedIn();
        shadowOf(main).clickMenuItem(R.id.filter);
        Activity filter = next(main); // main's default range, 100 to 1,700, is off the bars' 1% steps of 27 points
        filter.findViewById(R.id.btnFiltrar).performClick();
        idle();
        back(main, filter);
        shadowOf(main).clickMenuItem(R.id.filter);
        filter = next(main);
        // Reopening must show the saved 100 and 1,700, not a value moved to a bar step: with
        // 27-point steps from 300, 1,700 lies between step 51 (1,677) and step 52 (1,704), and 100
        // is below the 300 floor.
        assertEquals(Arrays.asList("100", "1,700"), Arrays.asList(text(filter, R.id.tvDesdeNumber), text(filter, R.id.tvHastaNumber)));
    }

    @Test
    public void filterWithoutCategories() throws Exception {
        standIn();
        stored("categories").clear(); // none cached at log-in, none from the filter's own call
        Activity main = next(logIn(launch()));
        shadowOf(main).clickMenuItem(R.id.filter);
        Activity filter = next(main);
        // With no categories anywhere, clearing and filtering must still return every product.
        shadowOf(filter).clickMenuItem(R.id.action_clear_filters);
        filter.findViewById(R.id.btnFiltrar).performClick();
        idle();
        back(main, filter);
        assertEquals(PRODUCTS, titles(main));
    }

    @Test
    public void productDetail() throws Exception {
        Activity main = loggedIn();
        row(main, "Night repair serum").performClick();
        Activity detail = next(main);
        // trim() makes the description check ignore whitespace around the text.
        assertEquals(Arrays.asList("Skin care", "Night repair serum", "1400", "Serum that works while you sleep. 30 ml."),
                Arrays.asList(text(detail, R.id.tvCategoria), text(detail, R.id.tvTitle), text(detail, R.id.tvPuntos), text(detail, R.id.tvDesc).trim()));
        assertTrue(detail.findViewById(R.id.btnAddToCart).isShown());
        detail.findViewById(R.id.btnEnvio).performClick();
        // Each info button opens a screen whose WebView loads a page from the app's assets.
        assertEquals("file:///android_asset/envio.html", shadowOf((WebView) next(detail).findViewById(R.id.wv)).getLastLoadedUrl());
        detail.findViewById(R.id.btnDevoluciones).performClick();
        assertEquals("file:///android_asset/devoluciones.html", shadowOf((WebView) next(detail).findViewById(R.id.wv)).getLastLoadedUrl());
        back(main, detail);

        row(main, "Cleansing gel").performClick(); // out of stock
        detail = next(main);
        // On an out-of-stock product the detail swaps the add-to-cart button for the not-available
        // label.
        assertTrue(detail.findViewById(R.id.tvNotAvailable).isShown());
        assertFalse(detail.findViewById(R.id.btnAddToCart).isShown());
        back(main, detail);

        row(main, "Eau de toilette").findViewById(R.id.btnAddToCart).performClick();
        chooseUnits(1); // 2,200 of the 2,500 points in the cart
        row(main, "Night repair serum").performClick();
        detail = next(main);
        // The serum costs 1,400 but only 2,500 − 2,200 = 300 points remain, so the detail offers
        // the wishlist instead of the cart and the message names both totals.
        assertTrue(detail.findViewById(R.id.tvNotEnoughPoints).isShown());
        assertEquals("No tienes suficientes puntos: tienes 2500 y tu cesta suma 2200. Añádelo a tu lista de deseos.",
                text(detail, R.id.tvNotEnoughPoints));
        assertTrue(detail.findViewById(R.id.btnAddToWishlist).isShown());
        assertFalse(detail.findViewById(R.id.btnAddToCart).isShown());

        shadowOf(detail).clickMenuItem(R.id.action_cistella);
        FragmentActivity cart = (FragmentActivity) next(detail);
        // The cart menu item opens an activity whose frame holds CartMainFragment.
        assertTrue(cart.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof CartMainFragment);
    }

    @Test
    public void addToCartFromGridAndDetail() throws Exception {
        Activity main = loggedIn();
        row(main, "Matte lipstick").findViewById(R.id.btnAddToCart).performClick();
        chooseUnits(2);
        // Two units become one server cart line with quant 2; the row button switches to remove
        // and the badge counts units.
        assertEquals(Arrays.asList("Matte lipstick x2"), held(main, "cart/info"));
        assertEquals("Quitar", text(row(main, "Matte lipstick"), R.id.btnAddToCart));
        assertEquals("2", text(main, R.id.tvCartBadge));

        row(main, "Night repair serum").performClick();
        Activity detail = next(main);
        detail.findViewById(R.id.btnAddToCart).performClick();
        chooseUnits(1);
        assertEquals(Arrays.asList("Matte lipstick x2", "Night repair serum x1"), held(main, "cart/info"));
        assertEquals("Quitar de la cesta", text(detail, R.id.btnAddToCart));
        back(main, detail);
        assertEquals("Quitar", text(row(main, "Night repair serum"), R.id.btnAddToCart));
        // The badge counts units across lines, 2 lipsticks plus 1 serum giving 3, once back() has
        // brought main up to date.
        assertEquals("3", text(main, R.id.tvCartBadge));

        row(main, "Eau de toilette").findViewById(R.id.btnAddToCart).performClick(); // 2,200 > 2,500 - 2,200
        // 300 left means the cart already holds 2,200 points, so the 2,200-point product does not
        // fit and only a dialog appears.
        assertEquals("No tienes suficientes puntos. Te quedan 300 puntos.", dialogTexts().get(0));
        dialog().dismiss();

        row(main, "Matte lipstick").findViewById(R.id.btnAddToCart).performClick(); // Quitar
        // idle() lets the removal reply arrive before the detail screen is opened.
        idle();
        row(main, "Night repair serum").performClick();
        detail = next(main);
        detail.findViewById(R.id.btnAddToCart).performClick(); // Quitar de la cesta
        idle();
        // With both lines removed the server cart is empty; the detail button reverts to add, and
        // after back() so does the grid row, while the badge is hidden rather than showing 0.
        assertEquals(new ArrayList<String>(), held(main, "cart/info"));
        assertEquals("Añadir a la cesta", text(detail, R.id.btnAddToCart));
        back(main, detail);
        assertEquals("Añadir", text(row(main, "Matte lipstick"), R.id.btnAddToCart));
        assertFalse(main.findViewById(R.id.tvCartBadge).isShown());
    }

    @Test
    public void wishlistFromGridDetailAndTab() throws Exception {
        Activity main = loggedIn();
        // Both hearts are tapped before a single idle(), so both requests are pending together and
        // the server must end up with both products.
        row(main, "Matte lipstick").findViewById(R.id.ivFav).performClick();
        row(main, "Night repair serum").findViewById(R.id.ivFav).performClick();
        idle();
        assertEquals(Arrays.asList("Matte lipstick", "Night repair serum"), held(main, "wishlist/info"));

        main.findViewById(R.id.wishlist).performClick();
        idle();
        // The wishlist tab lists the products in the opposite order to the taps that added them.
        assertEquals(Arrays.asList("Night repair serum", "Matte lipstick"), titles(main));
        // Un-hearting in the tab removes both the row and the server entry.
        row(main, "Night repair serum").findViewById(R.id.ivFav).performClick();
        idle();
        assertEquals(Arrays.asList("Matte lipstick"), titles(main));
        assertEquals(Arrays.asList("Matte lipstick"), held(main, "wishlist/info"));

        row(main, "Matte lipstick").performClick();
        Activity detail = next(main);
        // The detail heart toggles: the first tap removes the product, the second puts it back.
        detail.findViewById(R.id.ivWishlist).performClick();
        idle();
        assertEquals(new ArrayList<String>(), held(main, "wishlist/info"));
        detail.findViewById(R.id.ivWishlist).performClick();
        idle();
        assertEquals(Arrays.asList("Matte lipstick"), held(main, "wishlist/info"));
        detail.findViewById(R.id.btnAddToCart).performClick();
        chooseUnits(1);
        back(main, detail); // RESULT_OK to the fragment's request: the tab refreshes, no gallery branch
        // Nothing is started on the way back.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertEquals("Quitar", text(row(main, "Matte lipstick"), R.id.btnAddToCart));

        // Out of the cart, and the user leaves the tab before the reply lands.
        row(main, "Matte lipstick").findViewById(R.id.btnAddToCart).performClick();
        // The tab is left right after tapping remove, so the reply arrives while the wishlist is
        // not shown; executePendingTransactions applies the switch at once.
        main.findViewById(R.id.catalogue).performClick();
        ((FragmentActivity) main).getSupportFragmentManager().executePendingTransactions();
        // Waits until the server cart is empty, then idles so the reply's callbacks run.
        waitFor(() -> held(main, "cart/info").isEmpty());
        idle();
        main.findViewById(R.id.wishlist).performClick();
        idle();
        // Back on the wishlist tab the row shows add again, so the reply that landed after leaving
        // the tab still reached the row.
        assertEquals("Añadir", text(row(main, "Matte lipstick"), R.id.btnAddToCart));
    }
}
