/*
 * Covers log-in, registration and password recovery from a fresh launch; start() prepares the
 * server through standIn() and opens the first screen before every test. The checks read results
 * where the app keeps them: PreferencesACL for the session, DatabaseMainAppAPI for cached users,
 * products and categories, and dialog texts for refusals. submit() takes pairs of field id and
 * text, and a later submit on the same screen changes only the fields it names. The error tests
 * rely on that to correct one mistake and make the next in a single call.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.global.PreferencesACL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.alletia.acldirectpromo.AppDriver.dialog;
import static com.alletia.acldirectpromo.AppDriver.dialogTexts;
import static com.alletia.acldirectpromo.AppDriver.loginScreen;
import static com.alletia.acldirectpromo.AppDriver.submit;
import static com.alletia.acldirectpromo.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and recover the password, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Application context for reading the preferences and database the app wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Relaunched for each test, so every test starts logged out on the first screen.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        AppDriver.standIn();
        main = AppDriver.launch();
    }

    /** The texts of the dialog on top, then closes it. */
    private static List<String> dialogClosed() {
        // The texts are read before dismiss() so the next submit's dialog is the one on top.
        List<String> texts = dialogTexts();
        dialog().dismiss();
        return texts;
    }

    @Test
    public void logIn() throws Exception {
        Activity login = loginScreen(main);
        submit(login, R.id.btnLogin, R.id.etUser, "demo", R.id.etPass, "demo1234");
        Activity next = AppDriver.next(login);
        assertEquals(MainActivity.class, next.getClass());
        // A new task: Back from the main screen does not return to the log-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(1, PreferencesACL.getInt(app, "userLoggedId", -1));
        assertTrue(PreferencesACL.getToken(app).length() > 0);
        assertEquals("Laura Martí Soler", PreferencesACL.getUserName(app));
        // The 300 and 3,000 point bounds saved here are the range the catalogue's filter bars
        // span.
        assertEquals(300, PreferencesACL.getMinPoint(app));
        assertEquals(3000, PreferencesACL.getMaxPoint(app));
        // Exactly one user row is cached, along with products and categories.
        assertEquals(1, DatabaseMainAppAPI.getUsuari(app).getArraySize());
        assertTrue(DatabaseMainAppAPI.getAllProductsWithPrices(app).getArraySize() > 0);
        assertTrue(DatabaseMainAppAPI.getCategories(app).getArraySize() > 0);
        assertTrue(next.findViewById(R.id.profile).isShown());
    }

    @Test
    public void logInErrors() throws Exception {
        app.getResources().getDisplayMetrics().xdpi = 441f; // a device whose physical dpi is not its density's
        Activity login = loginScreen(main);
        // The button width must follow density, not physical dpi: 200 dp at density 1.0 is 200 px,
        // and the 441 xdpi must not change it.
        assertEquals(Math.round(200 * login.getResources().getDisplayMetrics().density), login.findViewById(R.id.btnLogin).getLayoutParams().width);
        submit(login, R.id.btnLogin, R.id.etUser, "demo", R.id.etPass, "");
        assertEquals(Arrays.asList("Faltan datos", "Rellena todos los campos.", "Aceptar"), dialogClosed());
        // Only the password changes; the user field keeps "demo", so this reaches the
        // wrong-credentials check rather than missing data.
        submit(login, R.id.btnLogin, R.id.etPass, "wrong");
        assertEquals(Arrays.asList("Error", "Usuario o contraseña incorrectos.", "Aceptar"), dialogClosed());
        // Neither failure started a screen or cached a user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, DatabaseMainAppAPI.getUsuari(app).getArraySize());
    }

    /** The register form filled for a new user, with the given repeated password. */
    static Object[] newUser(String username, String repeat) {
        // Alternating field id and text, the form submit() takes; repeat lets a test give a
        // mismatching confirmation.
        return new Object[]{R.id.etNombre, "Ana", R.id.etApellido1, "Pou", R.id.etNif, "87654321X",
                R.id.etUsername, username, R.id.etPassword, "secret1", R.id.etRepeatPassword, repeat,
                R.id.etMail, "ana@example.com", R.id.etDireccion, "Carrer Nou 3", R.id.etCity, "Lleida",
                R.id.etCodigo, "25001"};
    }

    @Test
    public void register() throws Exception {
        main.findViewById(R.id.btnRegister).performClick();
        Activity register = AppDriver.next(main);
        submit(register, R.id.btnRegister, newUser("ana", "secret1"));
        Activity next = AppDriver.next(register);
        assertEquals(MainActivity.class, next.getClass());
        // The stand-in's new user, still logged in once MainActivity's calls took its token.
        assertEquals(2, PreferencesACL.getInt(app, "userLoggedId", -1));
        assertEquals("Ana Pou", PreferencesACL.getUserName(app));
        assertEquals(1, DatabaseMainAppAPI.getUsuari(app).getArraySize());
    }

    @Test
    public void registerErrors() throws Exception {
        main.findViewById(R.id.btnRegister).performClick();
        Activity register = AppDriver.next(main);
        submit(register, R.id.btnRegister, newUser("ana", "secret2"));
        assertEquals(Arrays.asList("Contraseña", "Las contraseñas no coinciden.", "Aceptar"), dialogClosed());
        // Each submit fixes the previous mistake and makes the next: repeat corrected and city
        // blanked, then city restored and the username set to the taken "demo".
        submit(register, R.id.btnRegister, R.id.etRepeatPassword, "secret1", R.id.etCity, "");
        assertEquals(Arrays.asList("Faltan datos", "Rellena todos los campos.", "Aceptar"), dialogClosed());
        submit(register, R.id.btnRegister, R.id.etCity, "Lleida", R.id.etUsername, "demo");
        assertEquals(Arrays.asList("Error", "The username demo is already in use", "Aceptar"), dialogClosed());
        // No failure started a screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void recoverPassword() throws Exception {
        Activity login = loginScreen(main);
        type(login, R.id.etUser, "demo");
        login.findViewById(R.id.tvForgotPass).performClick();
        Activity forgot = AppDriver.next(login);
        // The user typed on the log-in screen carries over to the recovery form, so submitting
        // without fields still recovers for demo.
        submit(forgot, R.id.btnRecover);
        assertEquals(Arrays.asList("Contraseña recuperada", "We have sent demo the steps to recover the password", "Aceptar"), dialogClosed());
    }

    @Test
    public void recoverPasswordErrors() throws Exception {
        Activity login = loginScreen(main);
        login.findViewById(R.id.tvForgotPass).performClick();
        Activity forgot = AppDriver.next(login);
        submit(forgot, R.id.btnRecover);
        assertEquals(Arrays.asList("Faltan datos", "Rellena todos los campos.", "Aceptar"), dialogClosed());
        // An unknown user is refused with an error that names it.
        submit(forgot, R.id.btnRecover, R.id.etUser, "nobody");
        assertEquals(Arrays.asList("Error", "There is no user nobody", "Aceptar"), dialogClosed());
    }
}
