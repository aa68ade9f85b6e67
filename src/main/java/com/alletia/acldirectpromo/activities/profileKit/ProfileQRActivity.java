/*
 * Starts a ZXing QR scan as soon as the activity is created, using a custom capture layout.
 * Scanned text is handed to ProfilePINActivity in the "codiFromQr" extra. This activity closes
 * when the PIN screen returns, when the scan is cancelled or empty, and in onResume unless the
 * launching intent carries "fromProfileMain" set to true.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileQrBinding;

public class ProfileQRActivity extends ACLFragmentActivity {

    ActivityProfileQrBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_qr);

        QrScanner();
    }

    private void QrScanner() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureLayout(R.layout.qr_capture);
        integrator.initiateScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            if (!getIntent().getBooleanExtra("fromProfileMain", false)) {
                // Enviem el usuari a la pàgina principal
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The PIN screen has returned, so this activity closes.
        if (requestCode == ProfilePINActivity.REQUEST_CODE) {
            finish();
        }

        // parseActivityResult returns null for request codes that do not belong to the scanner.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null) {
            // handle scan result
            if (!TextUtils.isEmpty(scanResult.getContents())) {
                Intent i = new Intent(mContext, ProfilePINActivity.class);
                i.putExtra("codiFromQr", scanResult.getContents());
                // The PIN screen is started for a result, so its return comes back through this
                // same method.
                startActivityForResult(i, ProfilePINActivity.REQUEST_CODE);
            } else {
                // Enviem el usuari a la pàgina principal
                finish();
            }
        } else {
            // Enviem el usuari a la pàgina principal
            finish();
        }
    }
}
