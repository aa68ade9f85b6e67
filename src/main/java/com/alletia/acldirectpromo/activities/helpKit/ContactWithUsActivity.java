package com.alletia.acldirectpromo.activities.helpKit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityContactWithUsBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

/**
 * Contact us: e-mail, phone and a message sent with web service 1_8.
 */
public class ContactWithUsActivity extends ACLFragmentActivity {

    ActivityContactWithUsBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_contact_with_us);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.contactActivity_title, true, true, false, false, null);

        mBind.btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mBind.etMensaje.getText().toString())) {
                    ACLUtils.showError(mContext, getString(R.string.contactActivity_faltanCampos),
                            getString(R.string.error_no_connection_ok));
                } else {
                    cridaWS();
                }
            }
        });
    }

    private void cridaWS() {
        mBind.pbLoading.setVisibility(View.VISIBLE);
        DatamanagerAPI.Crida_1_8(mContext,
                mBind.etEmail.getText().toString(),
                mBind.etTelefono.getText().toString(),
                mBind.etMensaje.getText().toString(),
                new SDMAPIListener() {
                    @Override
                    public void onCompletion(DataManagerResult _result) {
                        mBind.pbLoading.setVisibility(View.GONE);
                        ReclamacionesActivity.showResult(ContactWithUsActivity.this, _result.getWsresult());
                    }
                });
    }
}
