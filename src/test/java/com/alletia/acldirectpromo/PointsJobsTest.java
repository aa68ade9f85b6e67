/*
 * Exercises the three ways of earning points from the profile tab (a typed code, a scanned QR and
 * a purchase-ticket photo) and the points history. Every test starts from AppDriver.loggedIn()
 * with a balance the assertions expect to be 2500. earnPoints opens the earn-points dialog and
 * picks an option by button id: btn2 is the ticket photo, btn3 the code and btn4 the QR. The
 * screen that option starts is then driven directly. Balances are read through userPoints, and the
 * uploaded ticket is inspected through AppDriver.stored.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.alletia.acldirectpromo.activities.profileKit.ProfileCameraActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyPointsFilterSelectDatesActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfilePINActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileQRActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileTiquetCompraActivity;
import com.alletia.acldirectpromo.customstuff.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;


import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: earn points (code, QR, purchase-ticket photo) and the points history. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /** Profile tab → "Conseguir puntos" → the option at dialog button id. */
    private static Activity earnPoints(Activity main, int option) throws Exception {
        // Returns the same main it was given, so a call can be nested inside next(...) to fetch
        // the screen the chosen option starts.
        click(main, R.id.btnConseguirPuntos);
        clickDialog(option);
        return main;
    }

    private static int userPoints(Activity a) {
        // Reads the balance from the user that UserHelper holds for this context, so it checks
        // what the app saved after a redemption rather than what is on screen.
        return new UserHelper(a).getUser().getpoints();
    }

    @Test
    public void enterCode() throws Exception {
        Activity main = loggedIn();
        click(main, R.id.profile);
        click(main, R.id.btnConseguirPuntos);
        // The dialog must list its title and all three options, and containsAll ignores their
        // order.
        assertTrue(dialogTexts().containsAll(Arrays.asList("Conseguir puntos",
                "Subir ticket de compra", "Introducir código", "Escanear código QR")));
        clickDialog(R.id.btn3);
        Activity pin = next(main);
        assertTrue(pin instanceof ProfilePINActivity);

        // Sending with the field still empty must show the prompt to enter a code.
        click(pin, R.id.btnCode);
        assertTrue(dialogTexts().contains("Introduce un código."));
        type(pin, R.id.etCode, "NOPE");
        click(pin, R.id.btnCode);
        assertTrue(dialogTexts().contains("The code is not valid or has already been used"));
        // A rejected code must leave the balance at its starting 2500.
        assertEquals(2500, userPoints(pin));

        type(pin, R.id.etCode, "WELCOME100");
        click(pin, R.id.btnCode);
        assertTrue(dialogTexts().contains("You have earned 100 points"));
        // 2500 plus the 100 from the valid code gives 2600.
        assertEquals(2600, userPoints(pin));
        clickDialog(R.id.btnPositive);
        // Accepting the success dialog is expected to close the code screen.
        assertTrue(pin.isFinishing());
    }

    @Test
    public void scanQr() throws Exception {
        Activity main = loggedIn();
        click(main, R.id.profile);
        // The QR screen is expected to start the scan for a result on its own, with no further
        // click.
        Activity qr = next(earnPoints(main, R.id.btn4));
        assertTrue(qr instanceof ProfileQRActivity);
        Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // The scan intent must carry the app's capture layout id under this extra key. Since 0 is
        // the default for a missing extra, a missing extra fails the check.
        assertEquals(R.layout.qr_capture, scan.getIntExtra("ZXING_CAPTURE_LAYOUT_ID_KEY", 0));
        // Feeding SCAN_RESULT back must open the code screen with the scanned text filled in and
        // the field disabled, so it can only be sent as scanned.
        shadowOf(qr).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SPRING250"));
        Activity pin = next(qr);
        EditText code = (EditText) pin.findViewById(R.id.etCode);
        assertEquals("SPRING250", code.getText().toString());
        assertFalse(code.isEnabled());
        click(pin, R.id.btnCode);
        assertTrue(dialogTexts().contains("You have earned 250 points"));
        // 2500 plus the 250 from SPRING250 gives 2750.
        assertEquals(2750, userPoints(pin));

        // A cancelled scan closes the screen.
        Activity qr2 = next(earnPoints(main, R.id.btn4));
        // A cancelled result with a null intent must finish the QR screen instead of opening the
        // code screen.
        shadowOf(qr2).receiveResult(shadowOf(qr2).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(qr2.isFinishing());
    }

    @Test
    public void ticketPhotoByCameraAndGallery() throws Exception {
        Activity main = loggedIn();
        click(main, R.id.profile);
        earnPoints(main, R.id.btn2);
        // In this second dialog, btn2 and btn3 stand for different choices than the same ids in
        // the first dialog.
        clickDialog(R.id.btn2); // "Hacer una foto"
        Activity camera = next(main);
        assertTrue(camera instanceof ProfileCameraActivity);
        click(camera, R.id.take_picture);
        // After a shot the preview row shows, and repeating must bring the camera view back before
        // a new shot is taken.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.linearPreview).getVisibility());
        click(camera, R.id.repetir);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera).getVisibility());
        click(camera, R.id.take_picture);
        click(camera, R.id.confirmar);
        // Confirming must return the picture's file path under the picture extra, and that file
        // must be non-empty.
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("picture")).length() > 0);
        // The camera's result is passed back to main, which then must start the ticket screen.
        returnResult(main, camera);

        Activity ticket = next(main);
        assertTrue(ticket instanceof ProfileTiquetCompraActivity);
        click(ticket, R.id.btnSend);
        // Sending with no comment must be refused with a prompt.
        assertTrue(dialogTexts().contains("Escribe un comentario."));
        type(ticket, R.id.etComment, "Compra de marzo");
        // The send is not assumed to finish at once: waitFor checks both that a ticket is stored
        // and that the receipt dialog shows.
        ticket.findViewById(R.id.btnSend).performClick();
        waitFor(() -> !stored("tickets").isEmpty() && dialogTexts().contains(
                "We have received your ticket; its points will be added once it has been checked"));
        Object stored = stored("tickets").get(0);
        assertEquals("Compra de marzo", field(stored, "strComment"));
        // The stored ticket must keep the typed comment and at least one non-empty image as bytes.
        assertTrue(((List<byte[]>) field(stored, "images")).get(0).length > 0);

        // Gallery: the picked image's Uri reaches MainActivity, which hands its path on.
        earnPoints(main, R.id.btn2);
        clickDialog(R.id.btn3); // "Elegir de la galería"
        // The gallery option starts a GET_CONTENT pick from main itself.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.jpg");
        // An image row is inserted into the media store, and a real 800x600 JPEG at quality 90 is
        // written at the path the row reports in DATA. Resolving the returned Uri therefore yields
        // an existing file.
        Uri uri = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Cursor row = main.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        // mkdirs creates the reported path's directory before the file is written.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Only the Uri is returned, so main must turn it back into the file's absolute path and
        // pass it to the ticket screen as keyImatge.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ticket = next(main);
        String path = ticket.getIntent().getStringExtra("keyImatge");
        assertTrue(ticket instanceof ProfileTiquetCompraActivity);
        assertEquals(file.getAbsolutePath(), path);
    }

    @Test
    public void pointsHistoryWithDates() throws Exception {
        Activity main = loggedIn();
        click(main, R.id.profile);
        click(main, R.id.btnMisEstrellas);
        Activity points = next(main);
        // Before any redemption the history holds one welcome entry: its title, date, the +2,500
        // change, the 2,500 running balance and the unit.
        assertEquals(Arrays.asList("Welcome points", "15/01/2025", "+2,500", "2,500", "ptos"), texts(points.findViewById(R.id.lvPedidos)));

        // A code redeemed meanwhile shows after pulling to refresh.
        Activity pin = next(earnPoints(main, R.id.btn3));
        // The code is redeemed while the points screen stays open, so the history only changes
        // once it is refreshed.
        type(pin, R.id.etCode, "BONUS500");
        click(pin, R.id.btnCode);
        pullToRefresh(points.findViewById(R.id.swipe_container));
        List<String> rows = texts(points.findViewById(R.id.lvPedidos));
        // 2500 plus 500 gives the 3,000 balance. The row texts are passed as the failure message,
        // and containsAll does not depend on row order.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Code BONUS500", "BONUS500", "3,000", "+500", "Welcome points")));

        shadowOf(points).clickMenuItem(R.id.action_filter_dates);
        Activity dates = next(points);
        assertTrue(dates instanceof ProfileMyPointsFilterSelectDatesActivity);
        // Months are zero-based as in DatePickerDialog.updateDate, so 0 is January, and the range
        // runs from its day 1 to its day 31.
        pickDate(dates, R.id.layoutRowDesde, 2025, 0, 1);
        pickDate(dates, R.id.layoutRowHasta, 2025, 0, 31);
        click(dates, R.id.btnAplicarFechas);
        returnResult(points, dates);
        rows = texts(points.findViewById(R.id.lvPedidos));
        // Within this range the welcome entry must stay and the code entry must drop out.
        assertTrue(rows.toString(), rows.contains("Welcome points") && !rows.contains("Code BONUS500"));

        // A range without movements gives the empty text.
        shadowOf(points).clickMenuItem(R.id.action_filter_dates);
        dates = next(points);
        // Only the end date is set, to a year earlier, so no movement falls in the range and the
        // empty text must show.
        pickDate(dates, R.id.layoutRowHasta, 2024, 0, 31);
        click(dates, R.id.btnAplicarFechas);
        returnResult(points, dates);
        assertEquals(View.VISIBLE, points.findViewById(R.id.tvEmpty).getVisibility());
    }

    /**
     * Opens the picker of the given date row, sets the date and confirms it with the positive
     * button, then calls idle before returning.
     */
    private static void pickDate(Activity dates, int row, int year, int month, int day) throws Exception {
        click(dates, row);
        DatePickerDialog dialog = (DatePickerDialog) dialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
