/*
 * Shows the stored push notifications in a pull-to-refresh list and reacts to taps on them. The
 * view is built in code: a ListView inside a SwipeRefreshLayout, fed by an ArrayAdapter. The list
 * is refilled from the library database each time the fragment resumes and on each pull. A tap
 * first marks the notification read, then offers it to the subclass through clickNotificacio, and
 * opens its URL only if the subclass declines. Subclasses supply the tap handling and the refresh
 * colours.
 */
package com.alletia.spushnotifications.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alletia.spushnotifications.db.DataBase;
import com.alletia.spushnotifications.model.SModPushNotification;

import java.text.DateFormat;
import java.util.Date;

/**
 * List of the received notifications, newest first, unread ones in bold. Pulling reloads it.
 * Opening one marks it read; unless clickNotificacio has handled it, a web notification then
 * opens in the push service's web view.
 */
public abstract class SModPushNotificationsListBaseFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Kept so onRefresh can stop the indicator once the reload is done.
     */
    private SwipeRefreshLayout mSwipe;
    /**
     * Holds the rows that onItemClick reads by position; load replaces its contents.
     */
    private NotificationsAdapter mAdapter;

    /**
     * Returns true when the tap has been handled here.
     */
    protected abstract boolean clickNotificacio(SModPushNotification notif);

    /**
     * Colour resource ids of the refresh indicator.
     */
    protected abstract int[] getSwipeRefreshColors();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before anything reads DataBase.Context, which load and onItemClick use. It is given
        // the application context, not the activity.
        DataBase.initialize(getContext().getApplicationContext());
        mAdapter = new NotificationsAdapter(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        // The swipe layout wraps the list and is the fragment's root view, so a pull on the list
        // calls onRefresh.
        mSwipe = new SwipeRefreshLayout(getContext());
        mSwipe.setColorSchemeResources(getSwipeRefreshColors());
        mSwipe.setOnRefreshListener(this);
        mSwipe.addView(list);
        return mSwipe;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so notifications stored while the screen was hidden appear, and
        // read flags changed elsewhere are picked up.
        load();
    }

    @Override
    public void onRefresh() {
        load();
        // load reads the database on this thread and finishes before this line, so the indicator
        // can be stopped straight away.
        mSwipe.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SModPushNotification notification = mAdapter.getItem(position);
        // Marks the notification read only the first time it is opened. markRead sets the flag on
        // this same object, so notifyDataSetChanged redraws the row in normal type without a
        // reload.
        if (!notification.isRead()) {
            DataBase.Context.markRead(notification);
            mAdapter.notifyDataSetChanged();
        }
        // The web view is opened only when the subclass returns false and the notification has a
        // non-empty URL. A plain-text notification that the subclass does not handle does nothing
        // beyond being marked read.
        if (!clickNotificacio(notification) && notification.isWeb()) {
            startActivity(GCMIntentServiceBase.getOpenIntentOfService(getContext(), notification));
        }
    }

    private void load() {
        // Clearing first stops rows from being duplicated across reloads. The new rows keep the
        // database order, newest first.
        mAdapter.clear();
        mAdapter.addAll(DataBase.Context.getNotifications());
    }

    /**
     * Row: the message, then its date.
     */
    private static class NotificationsAdapter extends ArrayAdapter<SModPushNotification> {

        NotificationsAdapter(Context context) {
            // Resource 0 is passed because getView below builds each row itself rather than
            // inflating a layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is always one built below, so child 0 is the message and child 1 is
            // the date.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                // 16 dp converted to pixels. For example, a density of 2.0 gives a padding of 32
                // px.
                int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.addView(new TextView(getContext()));
                row.addView(new TextView(getContext()));
            }
            SModPushNotification notification = getItem(position);
            TextView message = (TextView) row.getChildAt(0);
            message.setText(notification.getStrMessage());
            // The typeface is set on every bind, because a recycled bold row would otherwise stay
            // bold for a read notification.
            message.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            ((TextView) row.getChildAt(1)).setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                    .format(new Date(notification.getDate())));
            return row;
        }
    }
}
