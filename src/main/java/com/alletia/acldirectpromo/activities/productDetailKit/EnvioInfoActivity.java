/*
 * Displays the bundled envio.html asset in a web view below a titled toolbar, in the same way as
 * DevolucionesInfoActivity; ProductDetailActivity opens it from btnEnvio without any extras.
 */
package com.alletia.acldirectpromo.activities.productDetailKit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityEnvioInfoBinding;

public class EnvioInfoActivity extends ACLFragmentActivity{

    ActivityEnvioInfoBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind= DataBindingUtil.setContentView(this, R.layout.activity_envio_info);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.productDetailActivity_EnvioTitle, true, true, false, false, null);
        mBind.wv.loadUrl("file:///android_asset/envio.html");
    }
}
