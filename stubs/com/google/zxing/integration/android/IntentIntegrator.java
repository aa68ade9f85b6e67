/*
 * Stand-in for com.google.zxing.integration.android.IntentIntegrator (ZXing's integration with a
 * capture layout, as zxing-android-embedded offered it; the served 3.3.0 jar lacks
 * setCaptureLayout). The scanner is a device: whatever handles the scan intent answers it.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;

    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    private static final String EXTRA_CAPTURE_LAYOUT = "ZXING_CAPTURE_LAYOUT_ID_KEY";

    private final Activity activity;
    private int captureLayout;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Layout resource the capture screen shows; sent with the scan intent.
     */
    public void setCaptureLayout(int captureLayout) {
        this.captureLayout = captureLayout;
    }

    public void initiateScan() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (captureLayout != 0) {
            intent.putExtra(EXTRA_CAPTURE_LAYOUT, captureLayout);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Null when the result is not the scan's; a result with null contents when the scan was
     * cancelled.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK) {
            return new IntentResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new IntentResult(null, null);
    }
}
