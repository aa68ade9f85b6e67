/*
 * Covers the profile tab and the screens it opens: personal data and its edit, the password
 * change, the orders list, an order's detail and its cancellation. Most tests begin with
 * profile(), which logs in, selects the profile tab and waits until the orders button exists.
 * Changes are made as if from another device through fromAnotherDevice. Results are checked both
 * on screen and by asking the service again, so the app and the service must agree.
 * ActivityController handles are kept where a parent screen must be paused and resumed around a
 * child, and the static list field carries the orders screen from openDetail to the tests that use
 * it.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.alletia.acldirectpromo.activities.profileKit.ProfileChangePasswordActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrderDetailActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyPointsActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfilePersonalDataActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfilePersonalDataEditActivity;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.push.ACLPushActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pushstandin.PushServerStandIn;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: profile tab, personal data and its edit, password, my orders, order detail and cancel. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Logs in and opens the profile tab. */
    static Activity profile() throws Exception {
        Activity main = loggedIn();
        // The tab switch is judged done once the orders button can be found, and idle is then
        // called so pending work runs before the caller starts.
        main.findViewById(R.id.profile).performClick();
        waitFor(() -> main.findViewById(R.id.btnMisPedidos) != null);
        idle();
        return main;
    }

    @Test
    public void profileTab() throws Exception {
        Activity main = loggedIn();
        // The code and the push are made before the tab is opened, so the tab must show them on
        // its first load. 2500 plus 100 gives 2,600 points, and one push gives a badge of 1.
        fromAnotherDevice(main, "point/addCode", "{strCode: 'WELCOME100'}");
        push("Hello", null);
        main.findViewById(R.id.profile).performClick();
        waitFor(() -> main.findViewById(R.id.btnMisPedidos) != null
                && "2,600".equals(text(main.findViewById(R.id.frame), R.id.tvPuntos)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNumNotif).getVisibility());
        assertEquals("1", text(main, R.id.tvNumNotif));

        // buttons and screens are paired by index, and each click must start the screen of the
        // same index, compared by class name from the next started intent.
        int[] buttons = {R.id.btnMisEstrellas, R.id.btnMisPedidos, R.id.btnNotificaciones, R.id.btnMisDatosPersonales, R.id.btnModificarContrasena};
        Class<?>[] screens = {ProfileMyPointsActivity.class, ProfileMyOrdersActivity.class, ACLPushActivity.class, ProfilePersonalDataActivity.class, ProfileChangePasswordActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The earn-points button opens a dialog rather than a screen.
        main.findViewById(R.id.btnConseguirPuntos).performClick();
        assertTrue(dialog().isShowing());

        // Logging out must clear the logged-in flag and start some other screen, though which
        // screen is not checked.
        main.findViewById(R.id.btnLogout).performClick();
        idle();
        assertFalse(PreferencesACL.isLoggedIn(main));
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void personalData() throws Exception {
        Activity main = profile();
        main.findViewById(R.id.btnMisDatosPersonales).performClick();
        Activity data = started(main, ProfilePersonalDataActivity.class).get();
        // The texts must include the seeded name, NIF, mobile, two-line address and email. The
        // landline row stays hidden while no landline is set.
        assertTrue(texts(data.getWindow().getDecorView()).containsAll(Arrays.asList("Laura Martí Soler", "12345678Z",
                "600000000", "Carrer Major 12\n17001 Girona, Girona", "demo@example.com")));
        assertEquals(View.GONE, data.findViewById(R.id.linearTelefon).getVisibility());

        // Setting strPhone from another device and refreshing must reveal the landline row, and
        // the refresh indicator must be off again afterwards.
        fromAnotherDevice(main, "user/update", "{user: {strPhone: '972000000'}}");
        pullToRefresh(data.findViewById(R.id.swipe));
        waitFor(() -> data.findViewById(R.id.linearTelefon).getVisibility() == View.VISIBLE);
        assertEquals("972000000", text(data, R.id.tvTelefon));
        assertFalse(((SwipeRefreshLayout) data.findViewById(R.id.swipe)).isRefreshing());
    }

    @Test
    public void editPersonalData() throws Exception {
        Activity main = profile();
        // The push service is run first so a registration exists, and the newest one's sdid is
        // kept to show later that it was replaced.
        runPushService();
        idle();
        String device = PushServerStandIn.getRegistrations().get(PushServerStandIn.getRegistrations().size() - 1).sdid;
        main.findViewById(R.id.btnMisDatosPersonales).performClick();
        ActivityController<ProfilePersonalDataActivity> data = started(main, ProfilePersonalDataActivity.class);
        shadowOf(data.get()).clickMenuItem(R.id.action_modify_datos_personales);
        Activity edit = started(data.get(), ProfilePersonalDataEditActivity.class).get();
        assertEquals("Laura", text(edit, R.id.etNombre));
        type(edit, R.id.etMovil, "611111111");
        type(edit, R.id.etDni, "87654321X");
        // The data screen is paused while the edit saves and is resumed at the end, where it must
        // show the new values.
        data.pause();
        shadowOf(edit).clickMenuItem(R.id.action_apply_modify_datos_personales);
        // The push service is run on every poll because the save is expected to re-register push
        // under the new NIF before the edit screen finishes.
        waitFor(() -> {
            runPushService();
            return edit.isFinishing();
        });

        // user/info is asked again to prove the mobile and NIF reached the service, not only the
        // screen.
        JsonObject user = fromAnotherDevice(main, "user/info", "{}").getAsJsonObject("user");
        assertEquals("611111111", user.get("strMobPhone").getAsString());
        assertEquals("87654321X", user.get("strNif").getAsString());
        // Push re-registered under the new NIF: the old device id was dropped, a new one holds the new NIF.
        PushServerStandIn.Registration last = PushServerStandIn.getRegistrations().get(PushServerStandIn.getRegistrations().size() - 1);
        assertNotEquals(device, last.sdid);
        assertEquals("87654321X", last.uid);
        // The resumed data screen must show both the new mobile and the new NIF.
        data.resume();
        assertTrue(texts(data.get().getWindow().getDecorView()).containsAll(Arrays.asList("611111111", "87654321X")));
    }

    @Test
    public void editPersonalDataMissingField() throws Exception {
        Activity main = profile();
        main.findViewById(R.id.btnMisDatosPersonales).performClick();
        Activity data = started(main, ProfilePersonalDataActivity.class).get();
        shadowOf(data).clickMenuItem(R.id.action_modify_datos_personales);
        Activity edit = started(data, ProfilePersonalDataEditActivity.class).get();
        // Each required field is blanked in turn while a valid mobile is typed, and saving must
        // show the missing-fields dialog. The field's old text is typed back before the next pass,
        // so each pass blanks exactly one field.
        for (int field : new int[]{R.id.etNombre, R.id.et1Apellido, R.id.etDni, R.id.etDireccion, R.id.etCP, R.id.etCiudad}) {
            String before = text(edit, field);
            type(edit, R.id.etMovil, "611111111");
            type(edit, field, "");
            shadowOf(edit).clickMenuItem(R.id.action_apply_modify_datos_personales);
            idle();
            assertTrue(dialogTexts().contains(edit.getString(R.string.dialogFaltanCampos_body)));
            dialog().dismiss();
            type(edit, field, before);
        }
        // After all passes the edit screen must still be open, and the service must still hold the
        // seeded mobile, so no refused save reached it.
        assertFalse(edit.isFinishing());
        assertEquals("600000000", fromAnotherDevice(main, "user/info", "{}").getAsJsonObject("user").get("strMobPhone").getAsString());
    }

    /**
     * Fills in the current, new and confirmation passwords, applies them through the menu and
     * idles. The caller checks the dialog that follows.
     */
    static Activity changePassword(String current, String next, String confirm) throws Exception {
        Activity main = profile();
        main.findViewById(R.id.btnModificarContrasena).performClick();
        Activity pw = started(main, ProfileChangePasswordActivity.class).get();
        type(pw, R.id.etActual, current);
        type(pw, R.id.etNueva, next);
        type(pw, R.id.etConfirmar, confirm);
        shadowOf(pw).clickMenuItem(R.id.action_change_password);
        idle();
        return pw;
    }

    static boolean logsIn(Activity a, String pwd) throws Exception {
        // True only when a login from another device with this password returns OK. pwd is placed
        // inside single quotes in the JSON, so it must not contain one.
        return fromAnotherDevice(a, "user/login", "{strUsername: 'demo', strIdCampaign: '1', strPwd: '" + pwd + "'}").get("strResult").getAsString().equals("OK");
    }

    @Test
    public void changePassword() throws Exception {
        Activity pw = changePassword("demo1234", "new12345", "new12345");
        // Once the success dialog shows, the current session must still be accepted by basicData,
        // the new password must log in and the old one must not.
        waitFor(() -> dialogTexts().contains(pw.getString(R.string.changePasswordActivity_successServer_body)));
        assertEquals("OK", fromAnotherDevice(pw, "user/basicData", "{}").get("strResult").getAsString());
        assertTrue(logsIn(pw, "new12345"));
        assertFalse(logsIn(pw, "demo1234"));
        // Accepting the success dialog must close the password screen.
        dialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(pw.isFinishing());
    }

    @Test
    public void changePasswordRefused() throws Exception {
        // A wrong current password must be refused with the service's own message.
        Activity pw = changePassword("wrong", "new12345", "new12345");
        waitFor(() -> dialogTexts().contains("The current password is not correct"));
        // The token is read after the refusal and compared at the end, so neither the refusal nor
        // the two checks below may change the session.
        String token = PreferencesACL.getToken(pw);
        dialog().dismiss();
        // An empty confirmation must give the missing-fields text, and a confirmation that differs
        // from the new password must give the mismatch text.
        type(pw, R.id.etConfirmar, "");
        shadowOf(pw).clickMenuItem(R.id.action_change_password);
        assertTrue(dialogTexts().contains(pw.getString(R.string.changePasswordActivity_faltanCampos)));
        type(pw, R.id.etActual, "demo1234");
        type(pw, R.id.etConfirmar, "other999");
        shadowOf(pw).clickMenuItem(R.id.action_change_password);
        assertTrue(dialogTexts().contains(pw.getString(R.string.changePasswordActivity_passNoCoinciden)));
        idle();
        assertEquals(token, PreferencesACL.getToken(pw));
        // The original password must still log in.
        assertTrue(logsIn(pw, "demo1234"));
    }

    /**
     * ListView only creates child rows after measure and layout, so laying it out at 1000x5000 px
     * makes the rows exist. getChildAt returns null for a position with no row.
     */
    static View orderRow(Activity orders, int i) {
        ListView list = (ListView) orders.findViewById(R.id.lvPedidos);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(i);
    }

    @Test
    public void myOrders() throws Exception {
        Activity main = profile();
        main.findViewById(R.id.btnMisPedidos).performClick();
        Activity orders = started(main, ProfileMyOrdersActivity.class).get();
        // The seeded user has no orders, so the empty text shows first.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tvEmpty).getVisibility());

        // An order worth 900 points, placed from another device, must appear after a refresh as
        // ORD00001 with today's date and the in-preparation status.
        orderFromAnotherDevice(main, 10, 900);
        pullToRefresh(orders.findViewById(R.id.swipe));
        assertEquals(View.GONE, orders.findViewById(R.id.tvEmpty).getVisibility());
        // today uses the same dd/MM/yyyy form the rows are expected to show.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        View row = orderRow(orders, 0);
        assertTrue(texts(row).toString(), texts(row).containsAll(Arrays.asList("ORD00001", "900", today,
                orders.getString(R.string.misPedidosActivity_pedidosItem_enPreparacion))));
        ListView list = (ListView) orders.findViewById(R.id.lvPedidos);
        // A row click must start the detail screen with the order as a Parcelable under
        // objectPedido.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(ProfileMyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ORD00001", ((Model_Order) detail.getParcelableExtra("objectPedido")).getstrCode());

        // Shipped with no date yet, then delivered: the reused row shows its order date again.
        Object order = stored("orders").get(0);
        // The stored order is changed in place. Status ongoing with an empty status date must hide
        // the date view, and status delivered must show it again with the order date.
        setField(order, "status", "ongoing");
        setField(order, "strStatusDate", "");
        pullToRefresh(orders.findViewById(R.id.swipe));
        assertEquals(View.GONE, orderRow(orders, 0).findViewById(R.id.tvData).getVisibility());
        setField(order, "status", "delivered");
        pullToRefresh(orders.findViewById(R.id.swipe));
        assertEquals(View.VISIBLE, orderRow(orders, 0).findViewById(R.id.tvData).getVisibility());
        assertEquals(today, text(orderRow(orders, 0), R.id.tvData));
    }

    /**
     * Orders screen controller set by openDetail so a test can pause and resume the list around
     * the detail. It is static and is replaced on each openDetail call.
     */
    static ActivityController<ProfileMyOrdersActivity> list;

    /** Opens the detail of an order placed elsewhere from Mis pedidos (kept in list). */
    static Activity openDetail() throws Exception {
        Activity main = profile();
        orderFromAnotherDevice(main, 10, 900);
        main.findViewById(R.id.btnMisPedidos).performClick();
        list = started(main, ProfileMyOrdersActivity.class);
        ListView rows = (ListView) list.get().findViewById(R.id.lvPedidos);
        // The first row is clicked, and the detail counts as loaded once its full-cart block is
        // visible.
        rows.performItemClick(orderRow(list.get(), 0), 0, rows.getItemIdAtPosition(0));
        Activity detail = started(list.get(), ProfileMyOrderDetailActivity.class).get();
        waitFor(() -> detail.findViewById(R.id.linearFullCart).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void orderDetailAndCancel() throws Exception {
        Activity detail = openDetail();
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        List<String> t = texts(detail.getWindow().getDecorView());
        // The detail must show the date, points, status, product, shipping identity and address,
        // the code and the refund note for its 900 points.
        assertTrue(t.toString(), t.containsAll(Arrays.asList(today, "900", detail.getString(R.string.misPedidosActivity_pedidosItem_enPreparacion),
                "Moisturising day cream", "Laura Martí Soler", "12345678Z", "Passeig Nou 5, 08001 Barcelona (Barcelona)", "ORD00001",
                "If you cancel it, its 900 points go back to your balance.")));
        assertTrue(text(detail, R.id.tvStatusBottom).startsWith("Puedes anularlo hasta el "));
        // Placing the 900-point order took the balance from 2500 to 1600.
        assertEquals(1600, fromAnotherDevice(detail, "user/basicData", "{}").get("points").getAsInt());

        // The list is paused while the detail cancels and resumed only after the detail finishes,
        // to check that the list refreshes on return.
        list.pause();
        detail.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(dialogTexts().contains(detail.getString(R.string.misPedidosActivityDetail_seguro)));
        // After confirming, the status must turn to cancelled, the cancel button must hide and the
        // 900 points must return, bringing the balance back to 2500.
        dialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> text(detail, R.id.tvStatus).equals(detail.getString(R.string.misPedidosActivity_pedidosItem_cancelado))
                && detail.findViewById(R.id.linearFullCart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(2500, fromAnotherDevice(detail, "user/basicData", "{}").get("points").getAsInt());

        detail.finish();
        list.resume();
        waitFor(() -> texts(orderRow(list.get(), 0)).contains(detail.getString(R.string.misPedidosActivity_pedidosItem_canceladoEl)));
        // On resume the row must show the cancelled-on text, and shouldUpdate must be false again
        // once the list has reloaded.
        assertFalse(ProfileMyOrdersActivity.shouldUpdate);
    }

    @Test
    public void cancelTooLate() throws Exception {
        Activity detail = openDetail();
        // The order is cancelled from another device first, so the app's own cancel must be
        // refused with the service's message.
        fromAnotherDevice(detail, "order/cancel", "{id: 1}");
        detail.findViewById(R.id.btnFinalizar).performClick();
        dialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> dialogTexts().contains("This order can no longer be cancelled"));
    }

    /** The detail Mis pedidos stores is the full order of its id, and a log out deletes it. */
    @Test
    public void orderDetailKeptTillLogOut() throws Exception {
        Activity detail = openDetail();
        // getFullOrder for id 1 must hold the code the list showed, and after logOutDatabase no
        // detail for id 1 may remain.
        Model_Order_Detail stored = DatabaseMainAppAPI.getFullOrder(detail, 1).getFirst();
        assertEquals("ORD00001", stored.getstrCode());
        DatabaseMainAppAPI.logOutDatabase(detail);
        assertEquals(0, DatabaseMainAppAPI.getOrderDetailById(detail, 1).getArraySize());
    }
}
