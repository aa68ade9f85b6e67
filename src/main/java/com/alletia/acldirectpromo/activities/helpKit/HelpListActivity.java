package com.alletia.acldirectpromo.activities.helpKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityHelpListBinding;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;

/**
 * Help menu: each entry opens its help screen (phones, a claim about an order, contact us).
 * The claim and contact forms need a session; logged out they show the catalogue's notice.
 */
public class HelpListActivity extends ACLFragmentActivity {

    ActivityHelpListBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_help_list);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.helpListActivity_title, true, true, false, false, null);

        open(mBind.tvTelefonos, TelefonosActivity.class, false);
        open(mBind.tvReclamacion, ReclamacionesActivity.class, true);
        open(mBind.tvContacto, ContactWithUsActivity.class, true);
    }

    private void open(View entry, final Class<?> screen, final boolean needsSession) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (needsSession && !PreferencesACL.isLoggedIn(mContext)) {
                    ACLUtils.showError(mContext, getString(R.string.catalogue_error_open), getString(R.string.catalogue_error_open_ok));
                } else {
                    startActivity(new Intent(mContext, screen));
                }
            }
        });
    }
}
