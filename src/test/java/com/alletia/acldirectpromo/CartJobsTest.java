package com.alletia.acldirectpromo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alletia.acldirectpromo.activities.basketKit.BasketDireccioEntregaActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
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

    static String base;
    static String prefill;

    /** Logs in as demo through the catalogue's login button and LoginActivity; returns the new MainActivity. */
    static Activity login() throws Exception {
        base = standIn().getBaseUrl();
        Activity main = launch();
        main.findViewById(R.id.btnLogin).performClick();
        Activity login = next(main);
        ((EditText) login.findViewById(R.id.etUser)).setText("demo");
        ((EditText) login.findViewById(R.id.etPass)).setText("demo1234");
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        return next(login);
    }

    /** Posts a call to the stand-in with the app's session token (as another device of the user would). */
    static JsonObject ws(Activity a, String path, String json) throws Exception {
        JsonObject req = new Gson().fromJson(json, JsonObject.class);
        req.addProperty("token", PreferencesACL.getToken(a));
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(req.toString().getBytes("UTF-8"));
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
    }

    /** The stand-in's cart as "id x quant" pairs. */
    static String serverCart(Activity a) throws Exception {
        StringBuilder s = new StringBuilder();
        for (JsonElement p : ws(a, "cart/info", "{}").getAsJsonArray("arrayProduct")) {
            s.append(p.getAsJsonObject().get("id")).append("x").append(p.getAsJsonObject().get("quant").getAsString()).append(" ");
        }
        return s.toString().trim();
    }

    static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String s(Activity a, int id) {
        return a.getString(id);
    }

    /** Adds units of the catalogue product with this title through its add button and the unit selector. */
    static void add(Activity main, String title, int units) throws Exception {
        main.findViewById(R.id.catalogue).performClick();
        idle();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(title)) {
                rv.getChildAt(i).findViewById(R.id.btnAddToCart).performClick();
            }
        }
        pick(units);
    }

    /** Sets the open unit selector to units and accepts it. */
    static void pick(int units) throws Exception {
        Dialog d = dialog();
        TextView n = (TextView) d.findViewById(R.id.tvNumber);
        while (Integer.parseInt(n.getText().toString()) != units) {
            d.findViewById(Integer.parseInt(n.getText().toString()) < units ? R.id.tvMes : R.id.tvMenys).performClick();
        }
        d.findViewById(R.id.btnAceptar).performClick();
        waitFor(() -> !d.isShowing());
        idle();
    }

    static void openCart(Activity main) throws Exception {
        main.findViewById(R.id.cart).performClick();
        waitFor(() -> main.findViewById(R.id.linearLoading) != null && main.findViewById(R.id.linearLoading).getVisibility() == View.GONE);
        idle();
    }

    static View row(Activity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.linearProductes)).getChildAt(i);
    }

    /** Opens the delivery address screen from the cart, enters the values, saves and hands the result back. */
    static void editAddress(Activity main, String address, String city, String state, String zip) throws Exception {
        main.findViewById(R.id.linearShipmentInfo).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BasketDireccioEntregaActivity.class.getName(), started.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(BasketDireccioEntregaActivity.class, started).setup().get();
        prefill = texts(a.findViewById(R.id.etAddress)).toString() + texts(a.findViewById(R.id.etZip));
        ((EditText) a.findViewById(R.id.etAddress)).setText(address);
        ((EditText) a.findViewById(R.id.etCity)).setText(city);
        ((EditText) a.findViewById(R.id.etState)).setText(state);
        ((EditText) a.findViewById(R.id.etZip)).setText(zip);
        shadowOf(a).clickMenuItem(R.id.save);
        assertTrue(a.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
    }

    @Test
    public void viewCart() throws Exception {
        Activity main = login();
        openCart(main);
        assertTrue(screen(main).contains(Html.fromHtml(s(main, R.string.cart_noproducts_text_promos)).toString()));

        add(main, "Moisturising day cream", 2);
        openCart(main);
        List<String> t = screen(main);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("Moisturising day cream", "900", "2", "1,800",
                "Laura Martí Soler", "12345678Z", "Carrer Major 12\n17001 Girona, Girona")));
        assertTrue(((TextView) main.findViewById(R.id.tvDataCart)).getText().toString().startsWith(today));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvNotEnoughPoints).getVisibility());
        final ImageView image = (ImageView) row(main, 0).findViewById(R.id.ivProduct);
        waitFor(() -> image.getDrawable() != null);
    }

    static String address(Activity main) {
        return ((TextView) main.findViewById(R.id.tvAddressValue)).getText().toString();
    }

    static String badge(Activity main) {
        return ((TextView) main.findViewById(R.id.tvCartBadge)).getText().toString();
    }

    @Test
    public void changeQuantityAndDelete() throws Exception {
        Activity main = login();
        add(main, "Moisturising day cream", 2);
        add(main, "Matte lipstick", 1);
        openCart(main);
        row(main, 0).performClick();
        pick(3);
        assertEquals("10x3 20x1", serverCart(main));
        assertTrue(screen(main).containsAll(Arrays.asList("3", "3,100")));
        assertEquals("4", badge(main));
        assertEquals(View.GONE, main.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNotEnoughPoints).getVisibility());

        row(main, 0).findViewById(R.id.btnChangeAmount).performClick();
        pick(1);
        assertEquals("10x1 20x1", serverCart(main));
        assertTrue(screen(main).contains("1,300"));
        assertEquals("2", badge(main));

        row(main, 1).findViewById(R.id.ivDelete).performClick();
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.linearProductes)).getChildCount() == 1);
        assertEquals("10x1", serverCart(main));
        assertEquals("1", badge(main));
        assertTrue(screen(main).containsAll(Arrays.asList("Moisturising day cream", "900")));
        assertFalse(screen(main).contains("Matte lipstick"));
    }

    @Test
    public void deliveryAddress() throws Exception {
        Activity main = login();
        add(main, "Matte lipstick", 1);
        openCart(main);
        editAddress(main, "Passeig Nou 5", "Barcelona", "Barcelona", "08001");
        assertEquals("[Carrer Major 12][17001]", prefill);
        assertEquals("Passeig Nou 5\n08001 Barcelona, Barcelona", address(main));

        row(main, 0).findViewById(R.id.ivDelete).performClick();
        waitFor(() -> main.findViewById(R.id.linearNoProducts).getVisibility() == View.VISIBLE);
        add(main, "Matte lipstick", 1);
        openCart(main);
        assertEquals("Carrer Major 12\n17001 Girona, Girona", address(main));
    }

    @Test
    public void checkout() throws Exception {
        Activity main = login();
        add(main, "Moisturising day cream", 2);
        openCart(main);
        main.findViewById(R.id.btnFinalizar).performClick();
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(s(main, R.string.cart_finish_message)));
        confirm.findViewById(R.id.btnCondiciones).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(SWebViewActivity.class.getName(), web.getComponent().getClassName());
        Activity conditions = Robolectric.buildActivity(SWebViewActivity.class, web).setup().get();
        String url = shadowOf(find(conditions.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals(base + "files/conditions.html", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        confirm.findViewById(R.id.btnCancelar).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("10x2", serverCart(main));

        main.findViewById(R.id.btnFinalizar).performClick();
        final Dialog finish = dialog();
        finish.findViewById(R.id.btnFinalizar).performClick();
        waitFor(() -> dialog() != finish);
        Dialog congrats = dialog();
        assertTrue(texts(congrats.getWindow().getDecorView()).toString().contains("Congratulations! Your order ORD00001 is being prepared."));
        assertEquals("", serverCart(main));
        assertEquals(700, ws(main, "user/basicData", "{}").get("points").getAsInt());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearNoProducts).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvCartBadge).getVisibility());

        congrats.findViewById(R.id.btnMisPedidos).performClick();
        final Activity orders = next(main);
        assertEquals(ProfileMyOrdersActivity.class, orders.getClass());
        waitFor(() -> screen(orders).containsAll(Arrays.asList("ORD00001", "1800")));
    }

    @Test
    public void checkoutIncompleteOrRefused() throws Exception {
        Activity main = login();
        add(main, "Cosmetic bag", 1);
        openCart(main);
        editAddress(main, "Passeig Nou 5", "", "Barcelona", "08001");
        main.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(s(main, R.string.cart_incomplete)));
        assertEquals("40x1", serverCart(main));

        // Meanwhile the user orders from another device and has 800 points left.
        ws(main, "cart/addProduct", "{id: 11, quant: 1, points: 1400, money: 0}");
        ws(main, "cart/checkout", "{strAddress: 'a', strCity: 'b', strCP: 'c', strProvince: 'd'}");
        add(main, "Matte lipstick", 3);
        openCart(main);
        editAddress(main, "Passeig Nou 5", "Barcelona", "Barcelona", "08001");
        main.findViewById(R.id.btnFinalizar).performClick();
        final Dialog finish = dialog();
        finish.findViewById(R.id.btnFinalizar).performClick();
        waitFor(() -> dialog() != finish);
        assertFalse(finish.isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("You do not have enough points for this order"));
        assertEquals("20x3", serverCart(main));
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
