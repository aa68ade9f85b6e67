package com.alletia.spushnotifications.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Notification list screen: a toolbar above the fragment of newFragmentInstance.
 */
public abstract class SModPushNotificationsListBaseActivity<F extends SModPushNotificationsListBaseFragment>
        extends AppCompatActivity {

    // Fixed, so a fragment restored with the activity finds its container again.
    private static final int CONTENT_ID = 0x00ff0001;

    protected abstract F newFragmentInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    /**
     * Sets the layout and adds the list fragment. The toolbar carries the app's id toolbarObject.
     */
    protected void initContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(getResources().getIdentifier("toolbarObject", "id", getPackageName()));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        if (getSupportFragmentManager().findFragmentById(CONTENT_ID) == null) {
            getSupportFragmentManager().beginTransaction().add(CONTENT_ID, newFragmentInstance()).commit();
        }
    }
}
