/*
 * Runs the login screen. The user enters a user name and password; after a non-empty check and a
 * connectivity check, the activity calls DatamanagerAPI.Crida_1_2 and waits for the listener
 * callback. On a result string of "OK" it stores the returned session values in PreferencesACL and
 * opens MainActivity as a new task. Any other result shows an error dialog. Colors, font sizes and
 * the config flags are read from PreferencesStyle and PreferencesConfig during onCreate. They must
 * be loaded before the login button is first morphed or styled, because those calls read the
 * cached fields. A back-press flag keeps late web-service replies from opening dialogs after the
 * user has left.
 */
package com.alletia.acldirectpromo.activities.loginKit;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityLoginBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

public class LoginActivity extends ACLFragmentActivity implements View.OnClickListener {

    ActivityLoginBinding mBind;

    /**
     * Parsed in getFromPreferences. color4 and color6 go to every morph and showBoto call on the
     * login button, and color2, color3 and color5 go to the background and text views.
     */
    int color2, color3, color4, color5, color6;
    float size1, size2, size3, size4, size5;
    /**
     * Set to true by the back key and by the toolbar home item, and never reset in this class.
     * showDialogError checks it, so a reply that arrives after the user backs out shows no dialog.
     */
    private boolean backpressed = false;
    /**
     * Holds the argument of the last showProgress call: true while a login request is pending,
     * false once the callback has run.
     */
    private boolean loggingIn = false;
    /**
     * Read from PreferencesConfig under "canRecoverPwd", with false as the default. When false,
     * setStylesAndConfig hides the forgot-password link.
     */
    boolean canRecoverPwd;

    @Override
    protected boolean needConfig() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBind.getRoot().requestFocus();

        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.loginActivity_title, true, true, false, false, null);
        setBackIcon(R.drawable.navbar_close);
        // Must run before the morphToSquare call below. That call reads color4 and color6, which
        // would still hold 0 if the preferences had not been loaded yet.
        getFromPreferences();
        morphToSquare(mBind.btnLogin, 200, 60, 0, R.string.loginActivity_btnIniciar, mBind.pbLoading, color4, color6);
        amagarTeclat();

        setOnClicks();

        // The create-account button is shown only when there is no public catalog and registration
        // is allowed. For example, hasPublicCatalog false and canRegister true gives VISIBLE;
        // either a public catalog or canRegister false hides it.
        if (PreferencesConfig.hasPublicCatalog(mContext) || !PreferencesConfig.canRegister(mContext)) {
            mBind.btnCrearCuenta.setVisibility(View.GONE);
        } else {
            mBind.btnCrearCuenta.setVisibility(View.VISIBLE);
        }


    }

    private void setOnClicks() {
        mBind.btnLogin.setOnClickListener(this);
        mBind.tvForgotPass.setOnClickListener(this);
        mBind.btnCrearCuenta.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the three views registered in setOnClicks use this
        // activity as their listener.
        switch (v.getId()) {
            case R.id.btnLogin:
                if (checkCamps()) {
                    cridaWS();
                } else {
                    // Shown when a field is empty. The listener dismisses on the positive button,
                    // and the negative case does nothing.
                    ACLUtils.showAlertDialogCustom(mContext, getString(R.string.dialogFaltanCampos_title), getString(R.string.dialogFaltanCampos_body), getString(R.string.dialogFaltanCampos_button), "", "", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:

                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.btnCrearCuenta:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tvForgotPass:
                Intent intent = new Intent(mContext, ForgotPassActivity.class);
                // The typed user name is passed as the "usuari" extra only when it is non-empty,
                // so an empty field leaves the extra out rather than sending an empty value.
                String usuari = mBind.etUser.getText().toString();
                if (!TextUtils.isEmpty(usuari)) {
                    intent.putExtra("usuari", usuari);
                }
                startActivity(intent);
                break;
        }

    }

    /**
     * Both fields must have length above zero. TextUtils.isEmpty only tests for null or zero
     * length, so a field of spaces, such as "  ", passes this check.
     */
    private boolean checkCamps() {
        return !TextUtils.isEmpty(mBind.etUser.getText().toString()) && !TextUtils.isEmpty(mBind.etPass.getText().toString());
    }


    private void cridaWS() {
        // Without a connection the error dialog is shown and no button or progress state is
        // changed, so the button stays clickable.
        if (!SNetworkUtils.isInternetConnectionAvailable(mContext)) {
            showDialogError(getString(R.string.loginActivity_wsLogin_error_dialogTitle), getString(R.string.error_no_connection_available), getString(R.string.loginActivity_wsLogin_error_dialogButton));
        } else {
            // Disables the button so that a second tap cannot start another request while this one
            // is pending; onCompletion turns clicking back on.
            mBind.btnLogin.setClickable(false);
            showProgress(true);

            DatamanagerAPI.Crida_1_2(mContext, mBind.etUser.getText().toString(), mBind.etPass.getText().toString(), new SDMAPIListener() {
                @Override
                public void onCompletion(DataManagerResult _result) {
                    // Undoes the progress state and re-enables the button before the result is
                    // examined, so the button is usable again on both success and failure.
                    showProgress(false);
                    mBind.btnLogin.setClickable(true);
                    showBoto(mBind.btnLogin, mBind.pbLoading, color4, color6, R.string.loginActivity_btnIniciar);
                    String title = getString(R.string.loginActivity_wsLogin_error_dialogTitle);
                    String body = getString(R.string.loginActivity_wsLogin_error_dialogBody);
                    String button = getString(R.string.loginActivity_wsLogin_error_dialogButton);
                    ResponseWS_1_2 user = (ResponseWS_1_2) _result.getWsresult();
                    // Only the exact string "OK" counts as success; any other value, including
                    // "ok", shows the generic error. The cast above expects the result object to
                    // be a ResponseWS_1_2.
                    if (user.getStrResult().equals("OK")) {
                        saveDataToPreferences(user);
                        iniciaSessio();
                    } else {
                        showDialogError(title, body, button);
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Lets the superclass handle the back press first, then hides the keyboard and sets the
        // flag that suppresses any dialog from a pending reply.
        super.onBackPressed();
        amagarTeclat();
        backpressed = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item gets the same keyboard hiding and flag as the back key, and is
        // then passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            amagarTeclat();
            backpressed = true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogError(String _title, String _body, String _button) {
        // Shows nothing once the user has backed out or when mContext is null.
        if (!backpressed && mContext != null) {
            ACLUtils.showAlertDialogCustom(mContext, _title, _body, _button, "", "", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:

                            break;
                    }
                }
            });
        }
    }

    /**
     * Writes the session values that later screens read back from PreferencesACL by key. The
     * how-to-earn-points URL is stored under the key "hasHowToEarnPoints". The NIF is saved
     * through its own setter, which RegisterActivity's version of this method does not call.
     */
    private void saveDataToPreferences(ResponseWS_1_2 user) {
        PreferencesACL.put(mContext, "userLoggedId", user.getUsuari().getid());
        PreferencesACL.put(mContext, "userToken", user.getToken());
        PreferencesACL.put(mContext, "strUrlBasesPrivacitat", user.getStrUrlBasesPrivacitat());
        PreferencesACL.put(mContext, "hasHowToEarnPoints", user.getStrUrlHowToEarnPoints());
        PreferencesACL.put(mContext, "minPoint", user.getMinPoint());
        PreferencesACL.put(mContext, "maxPoint", user.getMaxPoint());
        PreferencesACL.put(mContext, "numCart", user.getNumCart());
        PreferencesACL.put(mContext, "user_name", user.getUsuari().getFullName());
        PreferencesACL.setNif(mContext, user.getUsuari().getstrNif());
    }

    private void iniciaSessio() {
        Intent i = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh task. This
        // removes this activity from the back stack, so pressing back from the main screen does
        // not return to the login screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void getFromPreferences() {
        // Stored colors are hex digits without the leading "#". The default "000000" becomes
        // "#000000", which is opaque black. Color.parseColor throws IllegalArgumentException on a
        // malformed value.
        color2 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color4 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
        color5 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));
        color6 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor6", "000000"));
        canRecoverPwd = PreferencesConfig.getBool(mContext, "canRecoverPwd",false);
        // Any size key that is missing falls back to PreferencesStyle.PREF_DEFAULTFONTSIZE.
        size1 = PreferencesStyle.getFloat(mContext, "fontSize1", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size4 = PreferencesStyle.getFloat(mContext, "fontSize4", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size5 = PreferencesStyle.getFloat(mContext, "fontSize5", PreferencesStyle.PREF_DEFAULTFONTSIZE);

        // Called last because the styling reads the color, size and canRecoverPwd fields set just
        // above.
        setStylesAndConfig();
    }

    /**
     * true morphs the login button into its loading shape with the progress bar; false morphs it
     * back to the labelled button. Both calls use the same two colors.
     */
    private void showProgress(boolean show) {
        loggingIn = show;
        if (loggingIn) {
            morphToLoading(mBind.btnLogin, 60, 60, 125, mBind.pbLoading, mBind.getRoot(), color4, color6);
        } else {
            morphToSquare(mBind.btnLogin, 200, 60, 125, R.string.loginActivity_btnIniciar, mBind.pbLoading, color4, color6);
        }
    }

    private void setStylesAndConfig() {
        mBind.getRoot().setBackgroundColor(color2);

        mBind.tvBienvenido.setTextColor(color3);
        mBind.tvBienvenido.setTextSize(size1);
        // Font paths come from PreferencesStyle under "strFontFamily1m", "strFontFamily1" and
        // "strFontFamily1b". Each call builds a new Typeface from the app assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1m", ""));
        mBind.tvBienvenido.setTypeface(tf);

        mBind.tvIdentificate.setTextColor(color5);
        mBind.tvIdentificate.setTextSize(size5);
        tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1", ""));
        mBind.tvIdentificate.setTypeface(tf);

        mBind.etUser.setTextSize(size3);
        mBind.etUser.setTypeface(Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1", "")));
        mBind.etPass.setTextSize(size3);
        mBind.etPass.setTypeface(Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1", "")));
        // Masks the characters typed into the password field.
        mBind.etPass.setTransformationMethod(new PasswordTransformationMethod());


        mBind.btnLogin.setTextSize(size2);
        tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1b", ""));
        mBind.btnLogin.setTypeface(tf);
        // The create-account button is styled through its own chained calls instead of the cached
        // size fields.
        mBind.btnCrearCuenta.bold().textSize2();

        mBind.tvForgotPass.setTextSize(size4);
        tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1", ""));
        mBind.tvForgotPass.setTypeface(tf);

        mBind.btnLogin.setTextColor(color3);

        //canRecoverPwd
        if (!canRecoverPwd){
            // The forgot-password link is only ever hidden here; no code in this class sets it to
            // visible.
            mBind.tvForgotPass.setVisibility(View.GONE);
        }
    }
}
