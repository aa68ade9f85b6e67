/*
 * Robolectric tests of push notifications, driven through AppDriver's static helpers and checked
 * against PushServerStandIn's recorded registrations, the GCM registration id, the shadow
 * NotificationManager and the views on screen. Each test first gets a logged-in main screen from
 * loggedIn. Server-side effects are checked only after runPushService, so that call is placed
 * after each change whose registration is asserted. Received messages are checked in three places:
 * the posted Notification, the profile badge on the main screen, and the rows of the notifications
 * list reached through the profile tab.
 */
package com.alletia.acldirectpromo;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.acldirectpromo.push.ACLPushActivity;
import com.alletia.acldirectpromo.push.ACLPushWebview;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pushstandin.PushServerStandIn;

import static com.alletia.acldirectpromo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 12: push notifications — registering, receiving, the list, a web notification, and
 * unregistering on log out, over the GCM and push server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * The Robolectric application, used as the Context for preferences, GCMRegistrar and the
     * notification service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private PushServerStandIn.Registration registrationOf(String regId) {
        for (PushServerStandIn.Registration r : PushServerStandIn.getRegistrations()) {
            if (r.regid.equals(regId)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void registersOnMainWhenLoggedInAndPushEnabled() throws Exception {
        // Push off (the app has no switch for it): the device gets a GCM id but nothing is sent.
        PreferencesACL.setPushEnabled(app, false);
        loggedIn();
        runPushService();
        // GCM hands out an id whether or not push is enabled, so a non-empty id alone does not
        // mean the device is registered with the push server.
        String regId = GCMRegistrar.getRegistrationId(app);
        assertFalse(regId.isEmpty());
        assertNull(registrationOf(regId));
        // With push off, no server registration exists and no sdid is saved, so the preference
        // falls back to the empty default.
        assertEquals("", PreferencesACL.getString(app, "sdid", ""));

        // Push on, the next time the main screen starts.
        PreferencesACL.setPushEnabled(app, true);
        // A new MainActivity is built because the enabled flag is only acted on when the main
        // screen starts; the existing one is not asked again.
        Robolectric.buildActivity(MainActivity.class).setup();
        runPushService();
        // The same GCM id is now registered. It carries the session token and user id, and the
        // sdid the server assigned is the value saved under "sdid".
        PushServerStandIn.Registration r = registrationOf(regId);
        assertEquals("acl-campaign-token", r.token);
        assertEquals("12345678Z", r.uid);
        assertEquals(r.sdid, PreferencesACL.getString(app, "sdid", ""));
    }

    @Test
    public void receivedMessageIsShownSavedAndCountedOnMain() throws Exception {
        Activity main = loggedIn();
        runPushService();
        // Before any message arrives the unread count is zero and the badge is hidden rather than
        // showing "0".
        TextView badge = main.findViewById(R.id.tvProfileBadge);
        assertEquals(View.GONE, badge.getVisibility());

        // A null second argument pushes a plain message with no web page.
        push("Double points this week", null);
        Notification n = lastNotification();
        assertEquals(app.getString(R.string.nom_app), shadowOf(n).getContentTitle());
        assertEquals("Double points this week", shadowOf(n).getContentText());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        // Tapping the notification opens ACLPushActivity, the list screen, read from the
        // PendingIntent's saved intent.
        assertEquals(ACLPushActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The badge on the already-running main screen updates to one unread without a restart.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void listShowsNewestFirstAndOpeningOneMarksItRead() throws Exception {
        Activity main = loggedIn();
        push("First", null);
        push("Second", null);
        TextView badge = main.findViewById(R.id.tvProfileBadge);
        // Two unread messages give "2" on the badge.
        assertEquals("2", badge.getText().toString());
        ListView list = find(openList(main).getWindow().getDecorView(), ListView.class);
        // Rows are newest first, so "Second", pushed last, is at position 0.
        assertEquals("Second", message(list, 0).getText().toString());
        assertEquals("First", message(list, 1).getText().toString());
        // Unread rows are drawn bold.
        assertTrue(bold(list, 0));

        // Only the position is given: the view is null and the id is 0. Opening row 0 marks it
        // read, leaving row 1 bold.
        list.performItemClick(null, 0, 0);
        assertFalse(bold(list, 0));
        assertTrue(bold(list, 1));
        // Back to the catalogue screen.
        Instrumentation android = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        android.callActivityOnPause(main);
        android.callActivityOnResume(main);
        assertEquals("1", badge.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tvNumNotif)).getText().toString());
    }

    @Test
    public void webNotificationOpensItsPageAndReturnsToTheList() throws Exception {
        Activity main = loggedIn();
        // The pushed URL is the webservice base URL from resources plus "conditions".
        String url = app.getString(R.string.ws_base_url) + "conditions";
        push("Spring catalogue", url);
        // The notification's own saved intent starts ACLPushWebview directly, as a tap on it
        // would.
        Intent open = shadowOf(lastNotification().contentIntent).getSavedIntent();
        Activity web = Robolectric.buildActivity(ACLPushWebview.class, open).setup().get();
        assertEquals(url, shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        TextView title = find(find(web.getWindow().getDecorView(), Toolbar.class), TextView.class);
        // The toolbar title takes the style colour from PreferencesStyle.getColor4.
        assertEquals(PreferencesStyle.getColor4(app), title.getCurrentTextColor());

        // Back finishes the web screen and starts the list, ACLPushActivity, in its place.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(ACLPushActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        ListView list = find(openList(main).getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0);
        // The intent started from the list row is read from the application's shadow. For a web
        // message it targets ACLPushWebview and carries the URL in "webview_url".
        Intent fromList = shadowOf(app).getNextStartedActivity();
        assertEquals(ACLPushWebview.class.getName(), fromList.getComponent().getClassName());
        assertEquals(url, fromList.getStringExtra("webview_url"));
    }

    @Test
    public void logOutUnregistersTheDevice() throws Exception {
        Activity main = loggedIn();
        runPushService();
        String regId = GCMRegistrar.getRegistrationId(app);
        assertTrue(registrationOf(regId) != null);

        // The profile tab holds the logout button; idle lets the tab switch finish before the
        // button is clicked.
        main.findViewById(R.id.profile).performClick();
        idle();
        main.findViewById(R.id.btnLogout).performClick();
        // The unregistration reaches the push server only once the push service runs again, so the
        // id is then gone from the registrations.
        runPushService();
        assertNull(registrationOf(regId));
    }

    /** The profile tab's "Notificaciones" button, and the screen it opens. */
    private Activity openList(Activity main) throws Exception {
        main.findViewById(R.id.profile).performClick();
        idle();
        main.findViewById(R.id.btnNotificaciones).performClick();
        // The list screen is the activity that main starts from the button, returned by next.
        return next(main);
    }

    /**
     * Builds a fresh row from the adapter, with no convertView, and takes the row's first child as
     * the message text. A new row on each call means its typeface reflects the adapter's current
     * read state. The row root is assumed to be a ViewGroup.
     */
    private static TextView message(ListView list, int position) {
        return (TextView) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0);
    }

    /**
     * A null typeface counts as not bold. The style must equal BOLD exactly, so a BOLD_ITALIC row
     * would return false.
     */
    private static boolean bold(ListView list, int position) {
        Typeface typeface = message(list, position).getTypeface();
        return typeface != null && typeface.getStyle() == Typeface.BOLD;
    }

    /**
     * Takes the most recently posted notification. When none has been posted, size 0 gives get(-1)
     * and throws IndexOutOfBoundsException.
     */
    private Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        return all.get(all.size() - 1);
    }
}
