package com.alletia.sbaseobjects;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

/**
 * Shows the page of the "webview_url" extra in an SWebViewFragment styled by the "config" extra
 * (SWebViewFragment.Config). Closing it opens getReturnClass() when a subclass names one.
 */
public class SWebViewActivity extends SFragmentActivity {

    public static final String EXTRA_URL = "webview_url";
    public static final String EXTRA_CONFIG = "config";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SWebViewFragment fragment = new SWebViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Activity to go back to on close; null just closes.
     */
    protected Class getReturnClass() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Class returnClass = getReturnClass();
        if (returnClass != null) {
            Intent intent = new Intent(this, returnClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
