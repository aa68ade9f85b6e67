/*
 * Tests the promotions screens reached from the catalogue's Más link. It covers the list with
 * refresh, an empty list and lost connection, a detail with its PDF and more-info page, the help
 * page and an unknown promotion id. The promotions returned are steered by changing
 * stored("promos") directly between refreshes. Some screens are built straight from an intent with
 * Robolectric.buildActivity instead of being opened by a click.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alletia.acldirectpromo.activities.promoKit.PromoDetailActivity;
import com.alletia.acldirectpromo.activities.promoKit.PromosHelpActivity;
import com.alletia.acldirectpromo.activities.promoKit.PromosListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: promotions — list, detail with its PDF, help and more info. */
@RunWith(RobolectricTestRunner.class)
public class PromoJobsTest {

    /** Logged in, the catalogue's "Más" opens the promotions list. */
    private static Activity promosList() throws Exception {
        Activity main = loggedIn();
        // tvMas must start the promotions list as the next screen after main.
        click(main, R.id.tvMas);
        Activity list = next(main);
        assertTrue(list instanceof PromosListActivity);
        return list;
    }

    @Test
    public void listPromos() throws Exception {
        Activity list = promosList();
        List<String> rows = texts(list.findViewById(R.id.lvPromos));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Double points in spring",
                "Every purchase ticket counts twice until the end of the month.", "Bring a friend")));

        // Removing one of the three seeded promos and refreshing must leave exactly two rows.
        stored("promos").remove(2);
        pullToRefresh(list.findViewById(R.id.swipe));
        assertEquals(2, ((ListView) list.findViewById(R.id.lvPromos)).getAdapter().getCount());

        // Unreachable: the no-connection error, and the cached promos stay.
        ws.stop();
        // With ws stopped for the rest of this test the refresh fails, yet the list must keep the
        // promos it already held.
        pullToRefresh(list.findViewById(R.id.swipe));
        assertTrue(dialogTexts().contains(list.getString(R.string.error_no_connection_available)));
        assertTrue(texts(list.findViewById(R.id.lvPromos)).contains("New fragrances"));

        // A row opens its detail.
        ListView lv = (ListView) list.findViewById(R.id.lvPromos);
        // The row at position 1 must open the detail with idPromo 2, and -1 is the default when
        // the extra is missing.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("idPromo", -1));
    }

    @Test
    public void noPromos() throws Exception {
        Activity main = loggedIn();
        List<Object> promos = (List<Object>) stored("promos");
        // A copy of the seeded promos is kept so they can be put back after the list is cleared.
        List<Object> seed = new ArrayList<>(promos);
        promos.clear();
        click(main, R.id.tvMas);
        Activity list = next(main);
        // With no promos, the notice shows in place of the list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoPromos).getVisibility());

        // Promos after the empty load: the list again; none after them: the notice again.
        promos.addAll(seed);
        pullToRefresh(list.findViewById(R.id.swipe));
        // Refreshing with promos hides the notice and shows the list, and clearing then refreshing
        // reverses both, so each state can follow the other.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE),
                Arrays.asList(list.findViewById(R.id.tvNoPromos).getVisibility(), list.findViewById(R.id.lvPromos).getVisibility()));
        promos.clear();
        pullToRefresh(list.findViewById(R.id.swipe));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                Arrays.asList(list.findViewById(R.id.tvNoPromos).getVisibility(), list.findViewById(R.id.lvPromos).getVisibility()));
    }

    @Test
    public void viewPromoWithPdfAndMoreInfo() throws Exception {
        Activity list = promosList();
        ListView lv = (ListView) list.findViewById(R.id.lvPromos);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity detail = next(list);
        // The title must come first and the body second, and the body is trimmed so surrounding
        // whitespace is not checked.
        List<String> shown = screenTexts(detail);
        assertEquals("Double points in spring", shown.get(0));
        assertEquals("Upload your purchase tickets and earn double points.", shown.get(1).trim());
        assertTrue(detail.findViewById(R.id.ivPromo).isShown());

        // The PDF: downloaded under files/pdfs, then offered to a viewer through the FileProvider.
        click(detail, R.id.btnReferences);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer must receive a content Uri under the pdfs path, and the downloaded copy must
        // match the source file byte for byte.
        assertEquals("content://com.alletia.aclmarykay.provider/pdfs/promo.pdf", view.getDataString());
        File pdf = new File(detail.getFilesDir(), "pdfs/promo.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/wsstandin/files/promo.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        // Without a PDF viewer, the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(detail, R.id.btnReferences);
        assertEquals("No Application available to view PDF", ShadowToast.getTextOfLatestToast());

        // More info.
        click(detail, R.id.btnMoreInfo);
        Activity help = next(detail);
        assertTrue(help instanceof PromosHelpActivity);
        // The more-info page shows only its title and the hint about the PDF.
        assertEquals(Arrays.asList("Más información", "The full terms are in the PDF."), screenTexts(help));
    }

    @Test
    public void unknownPromoAndHelp() throws Exception {
        Activity list = promosList();
        shadowOf(list).clickMenuItem(R.id.info);
        Activity help = next(list);
        List<String> shown = screenTexts(help);
        // The info menu item opens help, whose texts include its title and a second text starting
        // with Promociones.
        assertTrue(shown.toString(), shown.contains("Cómo funcionan") && shown.get(1).startsWith("Promociones"));
        // Without content the help screen closes.
        assertTrue(Robolectric.buildActivity(PromosHelpActivity.class, new Intent()
                .putExtra(PromosHelpActivity.KEY_TITLE, R.string.moreInfo_title)).setup().get().isFinishing());

        // An id the stand-in doesn't know (and the cache doesn't hold): the error dialog, then it closes.
        Activity detail = Robolectric.buildActivity(PromoDetailActivity.class,
                new Intent(list, PromoDetailActivity.class).putExtra("idPromo", 99)).setup().get();
        // After idle the error dialog must be showing, and accepting it must finish the detail.
        idle();
        assertTrue(dialogTexts().contains(detail.getString(R.string.promoDetailActivity_error_dialogBody)));
        clickDialog(R.id.btnPositive);
        assertTrue(detail.isFinishing());
    }
}
