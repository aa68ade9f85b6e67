/*
 * Lets the user submit a code, either typed in or passed in through the KEY_CODI_FROM_QR extra,
 * and credits the resulting points to the stored user. onCreate binds the layout and then runs its
 * setup steps in an order the code relies on: colours are read first because configViews and later
 * progress calls use color4 and color6. A click on the button hides the keyboard, checks that the
 * field is not empty and, if there is a connection, calls web service 5_3 with the code. On
 * success the points from the response replace the user's points, the user is saved to the
 * database and a dialog shows the server's message; confirming it closes the activity.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfilePinBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_3;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

public class ProfilePINActivity extends ACLFragmentActivity {
    public final static int REQUEST_CODE = 1234;
    public final static String KEY_CODI_FROM_QR = "codiFromQr";

    ActivityProfilePinBinding mBind;

    /**
     * Style colours read once in initColors; color4 and color6 are passed to every showBoto and
     * showProgress call, and color3 tints the button text.
     */
    int color3;
    int color4;
    int color6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_pin);
        initColors();
        configToolbar();
        configViews();
        configIntent();
        configClicks();
    }

    private void initColors() {
        color3 = PreferencesStyle.getColor3(mContext);
        color4 = PreferencesStyle.getColor4(mContext);
        color6 = PreferencesStyle.getColor6(mContext);

        // The progress bar spins without a fixed value while the request runs and is drawn white.
        mBind.pbLoading.setIndeterminate(true);
        mBind.pbLoading.setProgressColor(PreferencesStyle.getWhite(mContext));
    }

    private void configToolbar() {
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.profilePinActivity_title, true, true, false, false, null);
        setBackIcon(R.drawable.navbar_close); // Cambiem la icona
    }

    private void configViews() {
        // Draws the button in its idle form with its label; cridaWS repeats this exact call when
        // the request completes, so the button returns to the same look.
        showBoto(mBind.btnCode, 200, 60, 0, mBind.pbLoading, color4, color6, R.string.profilePinActivity_btn);

        mBind.getRoot().setBackgroundColor(PreferencesStyle.getColor2(mContext)); // Background

        mBind.tvCode.textSize5().textColor("strColor5");
        mBind.etCode.setTextSize(PreferencesStyle.getFontSize13(mContext));

        mBind.btnCode.setTextColor(color3);
        mBind.btnCode.setTypeface(Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1b", "")));
        mBind.btnCode.setTextSize(PreferencesStyle.getFontSize2(mContext));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.home:
                // Hides the keyboard before leaving through the toolbar's home or close icon, then
                // lets the superclass handle the item through the return below.
                amagarTeclat();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void configIntent() {
        if (getIntent() != null) {
            // A code from the QR extra fills the field and locks it, so only the send button is
            // useful and it gets focus; with no code, or no intent at all, the keyboard is forced
            // open for typing.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_CODI_FROM_QR))) {
                mBind.etCode.setText(getIntent().getStringExtra(KEY_CODI_FROM_QR));
                mBind.etCode.setEnabled(false);
                mBind.etCode.removeClearButton();
                mBind.btnCode.requestFocus();
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void configClicks() {
        mBind.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Only emptiness is checked, so a code made only of spaces still passes and is
                // sent exactly as typed.
                if (checkCamps()) {
                    cridaWS();
                } else {
                    ACLUtils.showError(mContext, getString(R.string.profilePinActivity_faltancampos), getString(R.string.profilePinActivity_aceptar));
                }
            }
        });
    }

    private boolean checkCamps() {
        return !(TextUtils.isEmpty(mBind.etCode.getText().toString()));
    }

    private void cridaWS() {
        // Without a connection no request is made and only the no-connection error is shown.
        if (SNetworkUtils.isInternetConnectionAvailable(mContext)) {
            mBind.pbLoading.setVisibility(View.VISIBLE);
            showProgress(mBind.btnCode, 60, 60, mBind.pbLoading, mBind.getRoot(), color4, color6);
            DatamanagerAPI.Crida_5_3(mContext, mBind.etCode.getText().toString(), new SDMAPIListener() {
                @Override
                public void onCompletion(DataManagerResult _result) {
                    // Whatever the outcome, the spinner is hidden and the button restored before
                    // the response is examined.
                    mBind.pbLoading.setVisibility(View.GONE);
                    showBoto(mBind.btnCode, 200, 60, 0, mBind.pbLoading, color4, color6, R.string.profilePinActivity_btn);
                    ResponseWS_5_3 res = (ResponseWS_5_3) _result.getWsresult();
                    if (res.isOK()) {
                        // The points from the response replace the user's stored value, and the
                        // user is written to the database before the dialog appears.
                        Model_Usuari user = getUserHelper().getUser();
                        user.setpoints(res.getPoints());
                        DatabaseMainAppAPI.createOrUpdateUsuaris(mContext, user);
                        ACLUtils.showAlertDialogCustom(mContext, "", res.getStrMsg(), getString(R.string.profilePinActivity_ok_btn), "", "", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        });
                    } else {
                        // A failure shows the server's message when it has one, otherwise the
                        // generic error text.
                        if (!TextUtils.isEmpty(res.getStrMsg())) {
                            ACLUtils.showError(mContext, !TextUtils.isEmpty(res.getStrMsg()) ? res.getStrMsg() : getString(R.string.profilePinActivity_errorGeneric), getString(R.string.profilePinActivity_aceptar));
                        } else {
                            ACLUtils.showError(mContext, getString(R.string.profilePinActivity_errorGeneric), getString(R.string.profilePinActivity_aceptar));
                        }
                    }
                }
            }
            );
        } else {
            ACLUtils.showError(mContext, getString(R.string.error_no_connection_available), getString(R.string.error_no_connection_ok));
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the window token of the focused view; if nothing has
        // focus, the call is skipped and the keyboard stays as it is.
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
