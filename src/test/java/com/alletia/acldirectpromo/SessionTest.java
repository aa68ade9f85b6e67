package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import wsstandin.WebserviceStandIn;

import static com.alletia.acldirectpromo.AppDriver.clickDialog;
import static com.alletia.acldirectpromo.AppDriver.dialog;
import static com.alletia.acldirectpromo.AppDriver.dialogTexts;
import static com.alletia.acldirectpromo.AppDriver.field;
import static com.alletia.acldirectpromo.AppDriver.logIn;
import static com.alletia.acldirectpromo.AppDriver.loginScreen;
import static com.alletia.acldirectpromo.AppDriver.setField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Version check and log out (by the user, by a "1001" answer, by a disabled app). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set up anew in start before every test.
     */
    private WebserviceStandIn ws;
    private Activity main;

    @Before
    public void start() throws Exception {
        ws = AppDriver.standIn();
        main = AppDriver.launch();
    }

    /** Sets what the stand-in's config/appupdate answers (its campaign in the seed data). */
    private void campaign(boolean enabled, String url, boolean force) throws Exception {
        // Reaches ws.data.campaign by field name through AppDriver.field. A renamed field fails
        // only at run time, not at compile time.
        Object campaign = field(field(ws, "data"), "campaign");
        JsonObject version = new JsonObject();
        version.addProperty("strTitle", "Nueva versión");
        version.addProperty("strBody", "Actualiza la app");
        version.addProperty("strUrl", url);
        version.addProperty("forceUpdate", force);
        // appEnabled false is what disabledAppLogsOut uses to make the app refuse to run.
        // newVersion holds the title, body, URL and force flag of the update dialog.
        setField(campaign, "appEnabled", enabled);
        setField(campaign, "newVersion", version);
    }

    private void assertLoggedOut() {
        assertFalse(PreferencesACL.isLoggedIn(app));
        // A cleared token reads as the empty string, not null.
        assertEquals("", PreferencesACL.getToken(app));
        // The user, products with prices, categories, cart, points and promos tables must each
        // hold zero rows after log out.
        for (int size : new int[]{DatabaseMainAppAPI.getUsuari(app).getArraySize(),
                DatabaseMainAppAPI.getAllProductsWithPrices(app).getArraySize(),
                DatabaseMainAppAPI.getCategories(app).getArraySize(),
                DatabaseMainAppAPI.getAllCartProducts(app).getArraySize(),
                DatabaseMainAppAPI.getAllPoints(app).getArraySize(),
                DatabaseMainAppAPI.getAllPromos(app).getArraySize()}) {
            assertEquals(0, size);
        }
    }

    @Test
    public void versionCheck() throws Exception {
        assertNull(dialog()); // no new version: MainActivity shows nothing
        campaign(true, "http://127.0.0.1/app.apk", true);
        // The update dialog is shown by the login screen, once a new version is set in the
        // campaign.
        Activity login = loginScreen(main);
        assertEquals(Arrays.asList("Nueva versión", "Actualiza la app", "Actualizar"),
                dialogTexts());
        // The neutral "Actualizar" button starts an ACTION_VIEW intent whose data is exactly the
        // campaign's strUrl.
        clickDialog(R.id.btnNeutral);
        Intent update = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://127.0.0.1/app.apk", update.getDataString());
    }

    @Test
    public void disabledAppLogsOut() throws Exception {
        Activity login = logIn(main);
        // The campaign is disabled only after logging in, so the disabled answer is seen by the
        // screen that follows the login.
        campaign(false, "", false);
        Activity loggedIn = AppDriver.next(login);
        assertEquals(Arrays.asList("La aplicación no está operativa en este momento.", "Aceptar"),
                dialogTexts());
        // Nothing starts while the "not operative" dialog is open; accepting it is what returns to
        // MainActivity.
        assertNull(shadowOf(loggedIn).getNextStartedActivity());
        clickDialog(R.id.btnPositive);
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut();
    }

    @Test
    public void logOut() throws Exception {
        Activity loggedIn = AppDriver.next(logIn(main));
        loggedIn.findViewById(R.id.profile).performClick();
        AppDriver.idle();
        // Switching to the profile tab starts no activity; the logout button lives on that tab.
        assertNull(shadowOf(loggedIn).getNextStartedActivity());
        loggedIn.findViewById(R.id.btnLogout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut();
    }

    @Test
    public void unknownTokenForcesLogOut() throws Exception {
        Activity login = logIn(main);
        ws.reset(); // the stand-in forgets the session: MainActivity's calls get KO "1001"
        // The next screen's calls get "1001", so it sends the user back to MainActivity and clears
        // the same state as a normal log out.
        Activity loggedIn = AppDriver.next(login);
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut();
    }
}
