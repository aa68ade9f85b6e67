/*
 * Runs the cart flows of the logged-in app under Robolectric: adding catalogue products through
 * the unit selector, viewing the cart, changing quantities, deleting rows, editing the delivery
 * address, and checking out. Each test starts with loggedIn() from AppDriver, drives the screens
 * as a user would, and waits through idle and waitFor while the app's background calls complete.
 * After each step it checks both the screen texts and the server's copy of the cart, read with
 * serverCart.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alletia.acldirectpromo.activities.basketKit.BasketDireccioEntregaActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: cart, quantities, delivery address and checkout, from the logged-in catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Set by editAddress to the address and zip shown when the screen opens, before any typing, so
     * a test can check the prefilled values.
     */
    static String prefill;

    /** The stand-in's cart as "id x quant" pairs. */
    static String serverCart(Activity a) throws Exception {
        // Builds a string such as "10x3 20x1", in the order of the server's arrayProduct. An empty
        // cart gives "".
        StringBuilder s = new StringBuilder();
        for (JsonElement p : fromAnotherDevice(a, "cart/info", "{}").getAsJsonArray("arrayProduct")) {
            s.append(p.getAsJsonObject().get("id")).append("x").append(p.getAsJsonObject().get("quant").getAsString()).append(" ");
        }
        return s.toString().trim();
    }

    static String s(Activity a, int id) {
        return a.getString(id);
    }

    /** Adds units of the catalogue product with this title through its add button and the unit selector. */
    static void add(Activity main, String title, int units) throws Exception {
        // Switches to the catalogue tab first, so the add button is found even when the cart is
        // showing.
        main.findViewById(R.id.catalogue).performClick();
        idle();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.recycler);
        // The RecyclerView has no child rows until it is measured and laid out. A 10000-pixel
        // height lets rows be bound for the whole catalogue, not only the first screenful.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(title)) {
                // Every row whose texts include the title gets its add button tapped. The test
                // then expects that tap to have opened the unit selector.
                rv.getChildAt(i).findViewById(R.id.btnAddToCart).performClick();
            }
        }
        // The selector opens at some count, and chooseUnits steps it to the given count with "+"
        // or "-" before accepting it.
        chooseUnits(units);
    }

    static void openCart(Activity main) throws Exception {
        main.findViewById(R.id.cart).performClick();
        // The cart counts as loaded when its loading view exists and has gone, so the assertions
        // that follow see the server's cart and not a partial screen.
        waitFor(() -> main.findViewById(R.id.linearLoading) != null && main.findViewById(R.id.linearLoading).getVisibility() == View.GONE);
        idle();
    }

    static View row(Activity main, int i) {
        // Row i of the cart's product list, in the server's order.
        return ((ViewGroup) main.findViewById(R.id.linearProductes)).getChildAt(i);
    }

    /** Opens the delivery address screen from the cart, enters the values, saves and hands the result back. */
    static void editAddress(Activity main, String address, String city, String state, String zip) throws Exception {
        main.findViewById(R.id.linearShipmentInfo).performClick();
        Activity a = started(main, BasketDireccioEntregaActivity.class).get();
        // Each texts() call gives a list, so the result reads like "[Carrer Major 12][17001]".
        prefill = texts(a.findViewById(R.id.etAddress)).toString() + texts(a.findViewById(R.id.etZip));
        type(a, R.id.etAddress, address);
        type(a, R.id.etCity, city);
        type(a, R.id.etState, state);
        type(a, R.id.etZip, zip);
        // Saving goes through the menu item. returnResult then delivers the result to the cart, as
        // Android would when the address screen finishes.
        shadowOf(a).clickMenuItem(R.id.save);
        returnResult(main, a);
    }

    @Test
    public void viewCart() throws Exception {
        Activity main = loggedIn();
        openCart(main);
        // With nothing added, the cart shows the empty-cart message. Its string resource is HTML,
        // so it is compared after Html.fromHtml.
        assertTrue(screenTexts(main).contains(Html.fromHtml(s(main, R.string.cart_noproducts_text_promos)).toString()));

        add(main, "Moisturising day cream", 2);
        openCart(main);
        List<String> t = screenTexts(main);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Two creams at 900 each give the 1,800 total. The recipient, tax id and address come from
        // the test server's seed data for demo.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("Moisturising day cream", "900", "2", "1,800",
                "Laura Martí Soler", "12345678Z", "Carrer Major 12\n17001 Girona, Girona")));
        assertTrue(text(main, R.id.tvDataCart).startsWith(today));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvNotEnoughPoints).getVisibility());
        final ImageView image = (ImageView) row(main, 0).findViewById(R.id.ivProduct);
        // The product image loads in the background, so the test waits for a drawable rather than
        // asserting one at once.
        waitFor(() -> image.getDrawable() != null);
    }

    static String address(Activity main) {
        return text(main, R.id.tvAddressValue);
    }

    static String badge(Activity main) {
        return text(main, R.id.tvCartBadge);
    }

    @Test
    public void changeQuantityAndDelete() throws Exception {
        Activity main = loggedIn();
        add(main, "Moisturising day cream", 2);
        add(main, "Matte lipstick", 1);
        openCart(main);
        row(main, 0).performClick();
        // Tapping the row itself opens the unit selector.
        chooseUnits(3);
        // Three creams (id 10) and one lipstick (id 20). The total of 3,100 means the lipstick
        // costs 400: 3 × 900 + 400. The badge counts units, 3 + 1 = 4. Checkout is hidden and the
        // not-enough-points note is shown, since demo cannot afford 3,100.
        assertEquals("10x3 20x1", serverCart(main));
        assertTrue(screenTexts(main).containsAll(Arrays.asList("3", "3,100")));
        assertEquals("4", badge(main));
        assertEquals(View.GONE, main.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNotEnoughPoints).getVisibility());

        row(main, 0).findViewById(R.id.btnChangeAmount).performClick();
        // The same selector is reached through the change-amount button. One cream plus one
        // lipstick gives 900 + 400 = 1,300, and the badge shows 2.
        chooseUnits(1);
        assertEquals("10x1 20x1", serverCart(main));
        assertTrue(screenTexts(main).contains("1,300"));
        assertEquals("2", badge(main));

        row(main, 1).findViewById(R.id.ivDelete).performClick();
        // The row is removed only after the server replies, so the test waits for the list to
        // shrink to one row.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.linearProductes)).getChildCount() == 1);
        assertEquals("10x1", serverCart(main));
        assertEquals("1", badge(main));
        assertTrue(screenTexts(main).containsAll(Arrays.asList("Moisturising day cream", "900")));
        assertFalse(screenTexts(main).contains("Matte lipstick"));

        // Deleted, and the user leaves the cart before the reply lands.
        row(main, 0).findViewById(R.id.ivDelete).performClick();
        main.findViewById(R.id.catalogue).performClick();
        ((FragmentActivity) main).getSupportFragmentManager().executePendingTransactions();
        // The pending transaction is run at once, so the cart fragment is replaced while the
        // delete is still in flight. The test then waits until the server has emptied the cart, so
        // the reopened cart shows the empty view.
        waitFor(() -> serverCart(main).isEmpty());
        idle();
        openCart(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearNoProducts).getVisibility());
    }

    @Test
    public void deliveryAddress() throws Exception {
        Activity main = loggedIn();
        add(main, "Matte lipstick", 1);
        openCart(main);
        editAddress(main, "Passeig Nou 5", "Barcelona", "Barcelona", "08001");
        // The address screen first showed demo's default address and zip.
        assertEquals("[Carrer Major 12][17001]", prefill);
        assertEquals("Passeig Nou 5\n08001 Barcelona, Barcelona", address(main));

        row(main, 0).findViewById(R.id.ivDelete).performClick();
        waitFor(() -> main.findViewById(R.id.linearNoProducts).getVisibility() == View.VISIBLE);
        add(main, "Matte lipstick", 1);
        openCart(main);
        // The edited address is not kept once the cart has been emptied: a new cart shows the
        // default address again.
        assertEquals("Carrer Major 12\n17001 Girona, Girona", address(main));
    }

    @Test
    public void checkout() throws Exception {
        Activity main = loggedIn();
        add(main, "Moisturising day cream", 2);
        openCart(main);
        main.findViewById(R.id.btnFinalizar).performClick();
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(s(main, R.string.cart_finish_message)));
        confirm.findViewById(R.id.btnCondiciones).performClick();
        Activity conditions = started(main, SWebViewActivity.class).get();
        String url = shadowOf(find(conditions.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The conditions link opens the test server's conditions.html in a web view. The direct
        // request below checks that the page is really served.
        assertEquals(ws.getBaseUrl() + "files/conditions.html", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        confirm.findViewById(R.id.btnCancelar).performClick();
        assertFalse(confirm.isShowing());
        // Cancelling the confirmation dialog leaves the cart on the server unchanged.
        assertEquals("10x2", serverCart(main));

        main.findViewById(R.id.btnFinalizar).performClick();
        final Dialog finish = dialog();
        finish.findViewById(R.id.btnFinalizar).performClick();
        // Checkout is confirmed in a second dialog. The dialog that follows it holds the
        // congratulations and the cancel deadline.
        waitFor(() -> dialog() != finish);
        Dialog congrats = dialog();
        String deadline = text(congrats.getWindow().getDecorView(), R.id.tvPedido);
        assertEquals("", serverCart(main));
        // The order of 1,800 points leaves 700, so demo started with 2,500. The cart is now empty
        // on the server and on screen, and the badge is hidden.
        assertEquals(700, fromAnotherDevice(main, "user/basicData", "{}").get("points").getAsInt());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearNoProducts).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvCartBadge).getVisibility());

        congrats.findViewById(R.id.btnMisPedidos).performClick();
        final Activity orders = next(main);
        assertEquals(ProfileMyOrdersActivity.class, orders.getClass());
        waitFor(() -> screenTexts(orders).containsAll(Arrays.asList("ORD00001", "1800")));
        // The dialog's deadline is the order's cancel limit that "Mis pedidos" shows, with its time.
        String limit = text(((ListView) orders.findViewById(R.id.lvPedidos)).getChildAt(0), R.id.tvDataLimit);
        // Escaped with \\d for digits, and \\. for the final full stop.
        assertTrue(deadline, deadline.matches("Puedes anular el pedido hasta el " + limit + " \\d\\d:\\d\\d\\."));
    }

    @Test
    public void checkoutIncompleteOrRefused() throws Exception {
        Activity main = loggedIn();
        add(main, "Cosmetic bag", 1);
        openCart(main);
        // The empty city makes the address incomplete. Checkout then shows the incomplete-data
        // message, and the cart stays on the server.
        editAddress(main, "Passeig Nou 5", "", "Barcelona", "08001");
        main.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(dialogTexts().contains(s(main, R.string.cart_incomplete)));
        assertEquals("40x1", serverCart(main));

        // Meanwhile the user orders from another device and has 800 points left.
        orderFromAnotherDevice(main, 11, 1400);
        add(main, "Matte lipstick", 3);
        openCart(main);
        editAddress(main, "Passeig Nou 5", "Barcelona", "Barcelona", "08001");
        main.findViewById(R.id.btnFinalizar).performClick();
        final Dialog finish = dialog();
        finish.findViewById(R.id.btnFinalizar).performClick();
        // Three lipsticks cost 3 × 400 = 1,200, more than the 800 points left, so the server
        // refuses the order. The finish dialog closes, a refusal message is shown, and the cart is
        // kept as "20x3".
        waitFor(() -> dialog() != finish);
        assertFalse(finish.isShowing());
        assertTrue(dialogTexts().contains("You do not have enough points for this order"));
        assertEquals("20x3", serverCart(main));
    }
}
