/*
 * Shows a titled page of HTML text, with the title passed in the launching intent as a string
 * resource id and the text as a string; PromoDetailActivity and PromosListActivity both open it
 * this way. When either extra is missing or empty, the activity closes instead of showing an empty
 * page.
 */
package com.alletia.acldirectpromo.activities.promoKit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityHelpPromosBinding;
import com.alletia.acldirectpromo.global.PreferencesStyle;

public class PromosHelpActivity extends ACLFragmentActivity {

    public static final String KEY_TITLE = "keyTitle";
    public static final String KEY_CONTENT = "keyContent";
    ActivityHelpPromosBinding mBind;

    private int title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_help_promos);

        setupVisibleToolbar(mBind.toolbar);

        if(getIntent()!=null){
            title = getIntent().getIntExtra(KEY_TITLE,-1);
            content = getIntent().getStringExtra(KEY_CONTENT);

            // The -1 check comes first, so getString is never called with the missing-extra value.
            if(title != -1 && !esBuit(getString(title)) && !esBuit(content)){
                setupToolbar(title,true,true,false,false,null);
                mBind.getRoot().setBackgroundColor(PreferencesStyle.getColor2(mContext));
                mBind.tvHelp.textSize2().black().regular();
                mBind.tvHelp.setText(Html.fromHtml(content));

            }else{
                this.finish();
            }
        }else{
            this.finish();
        }

    }
}
