package com.alletia.acldirectpromo.activities.helpKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityHelpListBinding;

/**
 * Help menu: each entry opens its help screen (phones, a claim about an order, contact us).
 */
public class HelpListActivity extends ACLFragmentActivity {

    ActivityHelpListBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_help_list);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.helpListActivity_title, true, true, false, false, null);

        open(mBind.tvTelefonos, TelefonosActivity.class);
        open(mBind.tvReclamacion, ReclamacionesActivity.class);
        open(mBind.tvContacto, ContactWithUsActivity.class);
    }

    private void open(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, screen));
            }
        });
    }
}
