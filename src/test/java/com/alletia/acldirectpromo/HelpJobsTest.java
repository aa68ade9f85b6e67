/*
 * Walks the help screens through Robolectric: the help list reached from the catalogue menu, the
 * phone screen, the order-claim form and the contact form. helpList() is the shared entry point
 * and checks the screen type before any test relies on it. The form tests first send incomplete
 * input and check that stored() holds nothing, then send a full form and read the recorded fields
 * back with field(). Each form test therefore covers both the refusal and the request that reaches
 * the server.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alletia.acldirectpromo.activities.helpKit.HelpListActivity;
import com.alletia.acldirectpromo.activities.helpKit.TelefonosActivity;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: help — the help list, phones, a claim about an order, contact us. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    /** The catalogue's help menu opens the help list. */
    private static Activity helpList(Activity main) throws Exception {
        // Fails here, not later, if the menu opens some other screen.
        shadowOf(main).clickMenuItem(R.id.help);
        Activity help = next(main);
        assertTrue(help instanceof HelpListActivity);
        return help;
    }

    /** Logged out, from the public catalogue: the claim and contact forms need a session, the phones do not. */
    @Test
    public void helpListAndPhones() throws Exception {
        standIn();
        Activity help = helpList(launch());
        assertTrue(screenTexts(help).containsAll(Arrays.asList("Ayuda",
                "Teléfonos de atención", "Reclamación sobre un pedido", "Contacta con nosotros")));
        // Logged out, both form entries show the log-in error string; getNextStartedActivity
        // consumes any queued intent, so null in each round shows neither entry started a screen.
        for (int entry : new int[]{R.id.tvReclamacion, R.id.tvContacto}) {
            click(help, entry);
            assertTrue(dialogTexts().contains(help.getString(R.string.catalogue_error_open)));
            clickDialog(R.id.btnPositive);
            assertNull(shadowOf(help).getNextStartedActivity());
        }

        click(help, R.id.tvTelefonos);
        Activity phones = next(help);
        assertTrue(phones instanceof TelefonosActivity);
        assertTrue(screenTexts(phones).containsAll(Arrays.asList("De lunes a viernes",
                "De 9:00 a 18:00 h", "Excepto festivos", "900000000")));
        click(phones, R.id.btnPhone);
        // The phone button hands the number to the dialer with ACTION_DIAL, which shows it without
        // placing the call.
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:900000000", dial.getDataString());
    }

    @Test
    public void claimAboutAnOrder() throws Exception {
        Activity main = loggedIn();
        // Two orders placed beforehand (cart/addProduct + cart/checkout), ORD00001 and ORD00002.
        for (int i = 0; i < 2; i++) {
            // A one-element array lets the lambda set the flag, since captured locals must be
            // effectively final.
            final boolean[] done = {false};
            // Crida_7_3 runs only from Crida_7_2's callback, and waitFor holds each round until it
            // ends, so the two orders are created one after another as ORD00001 then ORD00002.
            DatamanagerAPI.Crida_7_2(main, 40, 1, 300, 0f, r -> DatamanagerAPI.Crida_7_3(main, "Carrer Major 12", "Girona", "17001", "Girona", r2 -> done[0] = true));
            waitFor(() -> done[0]);
        }
        Activity help = helpList(main);
        click(help, R.id.tvReclamacion);
        Activity claim = next(help);
        shadowOf(claim).clickMenuItem(R.id.action_enviar);
        // With no order and no message the send is refused with this prompt.
        assertTrue(dialogTexts().contains("Elige un pedido y escribe tu mensaje."));

        click(claim, R.id.txtPedido);
        Activity chooser = next(claim);
        ListView orders = (ListView) chooser.findViewById(R.id.lvPedidos);
        // The chooser lists the newest order first, so child 1 is ORD00001; returnResult carries
        // the choice back to the claim form.
        assertEquals(Arrays.asList("ORD00002", "ORD00001"), Arrays.asList(
                text(orders.getChildAt(0), R.id.tvCodi), text(orders.getChildAt(1), R.id.tvCodi)));
        orders.getChildAt(1).performClick();
        returnResult(claim, chooser);
        assertEquals("ORD00001", text(claim, R.id.txtPedidoContent));
        type(claim, R.id.etEmail, "demo@example.com");
        type(claim, R.id.etTelefono, "600000000");
        shadowOf(claim).clickMenuItem(R.id.action_enviar);
        assertTrue(dialogTexts().contains("Elige un pedido y escribe tu mensaje."));
        // Email and phone alone are not enough: the message is still required and no claim reached
        // the server.
        assertTrue(stored("claims").isEmpty());

        type(claim, R.id.etMensaje, "The box arrived open");
        shadowOf(claim).clickMenuItem(R.id.action_enviar);
        idle();
        assertTrue(dialogTexts().contains("We have received your claim about this order"));
        Object sent = stored("claims").get(0);
        // The claim for ORD00001 carries idOrder 1, the order's numeric id rather than its code.
        assertEquals(Arrays.asList(1, "demo@example.com", "600000000", "The box arrived open"), Arrays.asList(
                field(sent, "idOrder"), field(sent, "strEmail"), field(sent, "strPhone"), field(sent, "strDesc")));
        clickDialog(R.id.btnPositive);
        // Confirming the thank-you dialog finishes the form.
        assertTrue(claim.isFinishing());
    }

    @Test
    public void contactUs() throws Exception {
        Activity help = helpList(loggedIn());
        click(help, R.id.tvContacto);
        Activity contact = next(help);
        click(contact, R.id.btnEnviar);
        assertTrue(dialogTexts().contains("Escribe tu mensaje."));
        // An empty message is refused and nothing is stored.
        assertTrue(stored("contacts").isEmpty());

        type(contact, R.id.etEmail, "demo@example.com");
        type(contact, R.id.etTelefono, "600000000");
        type(contact, R.id.etMensaje, "When does the campaign end?");
        click(contact, R.id.btnEnviar);
        assertTrue(dialogTexts().contains("Thank you, we have received your message"));
        List<?> sent = Arrays.asList(field(stored("contacts").get(0), "strEmail"),
                field(stored("contacts").get(0), "strPhone"), field(stored("contacts").get(0), "strDesc"));
        // The recorded contact holds the three fields exactly as typed.
        assertEquals(Arrays.asList("demo@example.com", "600000000", "When does the campaign end?"), sent);
        clickDialog(R.id.btnPositive);
        assertTrue(contact.isFinishing());
    }
}
