/*
 * Hosts the push-notification list: the base activity gets its fragment from newFragmentInstance,
 * and initContent runs base setup, then installs the toolbarObject view as action bar.
 */
package com.alletia.acldirectpromo.push;

import android.support.v7.widget.Toolbar;

import com.alletia.acldirectpromo.R;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseActivity;

public class ACLPushActivity extends SModPushNotificationsListBaseActivity<ACLPushFragment>{


    @Override
    protected ACLPushFragment newFragmentInstance() {
        return new ACLPushFragment();
    }

    @Override
    protected void initContent() {
        super.initContent();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbarObject));
    }
}
