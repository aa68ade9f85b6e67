/*
 * Runs the account-registration screen. The form fields must all be non-empty and the two password
 * entries must match. The input is then copied into a Model_Usuari, and that model plus the
 * password are sent through DatamanagerAPI.Crida_1_1. An "OK" reply stores the same session keys
 * the login screen uses and opens MainActivity as a new task. Any other reply shows the server's
 * message or a generic error. Styling values are read from PreferencesStyle into fields during
 * onCreate, before the register button is first shown.
 */
package com.alletia.acldirectpromo.activities.loginKit;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityRegisterBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_1;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

public class RegisterActivity extends ACLFragmentActivity {
    ActivityRegisterBinding mBind;

    /**
     * Colors parsed in getFromPreferences. color4 and color6 are passed to every showBoto and
     * showProgress call on the register button.
     */
    int color2, color3, color4, color5, color6;
    /**
     * Only these four font sizes are cached, because setStylesAndConfig uses no others.
     */
    float size1, size2, size3, size5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_register);

        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.registerActivity_title, true, true, false, false, null);
        setBackIcon(R.drawable.navbar_close);

        // Must come before showBoto below, which reads color4 and color6.
        getFromPreferences();

        // Puts the register button into its normal labelled state with the progress bar hidden
        // behind it.
        showBoto(mBind.btnRegister, mBind.pbLoading, color4, color6, R.string.registerActivity_btnCrearCuenta);

        setOnClicks();

    }

    private void getFromPreferences() {
        color2 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color4 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
        color5 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));
        color6 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor6", "000000"));
        size1 = PreferencesStyle.getFloat(mContext, "fontSize1", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size5 = PreferencesStyle.getFloat(mContext, "fontSize5", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        setStylesAndConfig();

    }

    private void setStylesAndConfig() {
        mBind.getRoot().setBackgroundColor(color2);

        mBind.tvBienvenido.setTextColor(color3);
        mBind.tvBienvenido.setTextSize(size1);
        Typeface tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1m", ""));
        mBind.tvBienvenido.setTypeface(tf);

        mBind.tvRegistrate.setTextColor(color5);
        mBind.tvRegistrate.setTextSize(size5);
        tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1", ""));
        mBind.tvRegistrate.setTypeface(tf);

        // All input fields share size3. Fonts are set only on the title, subtitle and button.
        mBind.etNombre.setTextSize(size3);
        mBind.etApellido1.setTextSize(size3);
        mBind.etNif.setTextSize(size3);
        mBind.etPassword.setTextSize(size3);
        mBind.etRepeatPassword.setTextSize(size3);
        mBind.etMail.setTextSize(size3);
        mBind.etDireccion.setTextSize(size3);
        mBind.etCity.setTextSize(size3);
        mBind.etCodigo.setTextSize(size3);

        mBind.btnRegister.setTextSize(size2);
        tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1b", ""));
        mBind.btnRegister.setTypeface(tf);

        mBind.btnRegister.setTextColor(color3);

    }

    private void setOnClicks() {
        // Checks run in a fixed order: emptiness first, then password match. With an empty field
        // and differing passwords, only the missing-fields dialog appears.
        mBind.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAllCamps()) {
                    if (passwordsEquals()) {
                        cridaWS();
                    } else {
                        // Shown when all fields are filled but the two password entries differ. It
                        // only dismisses on the positive button.
                        ACLUtils.showAlertDialogCustom(mContext, getString(R.string.dialogPasswordsNoCoincideixen_title), getString(R.string.dialogPasswordsNoCoincideixen_body), getString(R.string.dialogPasswordsNoCoincideixen_button), "", "", true, new DialogInterface.OnClickListener() {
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
                } else {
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


            }
        });
    }


    private void cridaWS() {
        // Builds the request model field by field. Each value is replaced with an empty string
        // when empty. On the click path checkAllCamps has already required every field to be
        // non-empty, so those replacements do not fire there.
        Model_Usuari user = new Model_Usuari();
        String nom = mBind.etNombre.getText().toString();
        if (TextUtils.isEmpty(nom)) {
            nom = "";
        }
        user.setstrName(nom);
        String apellido1 = mBind.etApellido1.getText().toString();
        if (TextUtils.isEmpty(apellido1)) {
                apellido1 = "";
        }
        user.setstrSurname1(apellido1);

        String nif = mBind.etNif.getText().toString();
        if (TextUtils.isEmpty(nif)) {
            nif = "";
        }
        user.setstrNif(nif);

        String username = mBind.etUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            username = "";
        }
        user.setstrUsername(username);
        // The password is not stored on the model. It is passed to Crida_1_1 as a separate
        // argument.
        String password = mBind.etPassword.getText().toString();
        String mail = mBind.etMail.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            mail = "";
        }
        user.setstrEmail(mail);

        String direccion = mBind.etDireccion.getText().toString();
        if (TextUtils.isEmpty(direccion)) {
            direccion = "";
        }
        user.setstrAddress(direccion);

        String city = mBind.etCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        user.setstrCity(city);

        String codigopostal = mBind.etCodigo.getText().toString();
        if (TextUtils.isEmpty(codigopostal)) {
            codigopostal = "";
        }
        user.setstrCP(codigopostal);

        // Connectivity is checked only after the model is built. With no connection, the dialog
        // reuses the login screen's string resources and no progress is shown.
        if (!SNetworkUtils.isInternetConnectionAvailable(mContext)) {
            showDialogError(getString(R.string.loginActivity_wsLogin_error_dialogTitle), getString(R.string.error_no_connection_available), getString(R.string.loginActivity_wsLogin_error_dialogButton));
        } else {
            // This is the inherited showProgress that takes the button, progress bar, root view
            // and colors. The button is not made unclickable here, unlike on the login screen.
            showProgress(mBind.btnRegister, mBind.pbLoading, mBind.getRoot(), color4, color6);

            DatamanagerAPI.Crida_1_1(mContext, user, password,
                    new SDMAPIListener() {
                        @Override
                        public void onCompletion(DataManagerResult _result) {
                            // Restores the button before the result is examined, so it is back to
                            // normal on every outcome. The failure branches call showBoto a second
                            // time after their dialog.
                            showBoto(mBind.btnRegister, mBind.pbLoading, color4, color6, R.string.registerActivity_btnCrearCuenta);
                            String title = getString(R.string.loginActivity_wsLogin_error_dialogTitle);
                            String body = getString(R.string.loginActivity_wsLogin_error_dialogBody);
                            String button = getString(R.string.loginActivity_wsLogin_error_dialogButton);

                            // A null result is treated like a failed reply and shows the generic
                            // title, body and button.
                            if (_result != null) {
                                ResponseWS_1_1 register = (ResponseWS_1_1) _result.getWsresult();
                                // Only the exact string "OK" is success. The cast expects the
                                // result object to be a ResponseWS_1_1.
                                if (register.getStrResult().equals("OK")) {
                                    saveDataToPreferences(register);
                                    iniciaSessio();
                                } else {
                                    // A non-empty server message replaces the generic body. For
                                    // example, a returned strMsg is shown as is, while an empty
                                    // strMsg keeps the default text.
                                    if (!TextUtils.isEmpty(register.getStrMsg())) {
                                        body = register.getStrMsg();
                                    }
                                    showDialogError(title, body, button);
                                    showBoto(mBind.btnRegister, mBind.pbLoading, color4, color6, R.string.registerActivity_btnCrearCuenta);

                                }
                            } else {

                                showDialogError(title, body, button);
                                showBoto(mBind.btnRegister, mBind.pbLoading, color4, color6, R.string.registerActivity_btnCrearCuenta);
                            }
                        }
                    });
        }


    }

    /**
     * Writes the same keys as LoginActivity's save method, so MainActivity finds the same session
     * data after either flow. No NIF is stored here.
     */
    private void saveDataToPreferences(ResponseWS_1_1 user) {
        PreferencesACL.put(mContext, "userLoggedId", user.getUsuari().getid());
        PreferencesACL.put(mContext, "userToken", user.getToken());
        PreferencesACL.put(mContext, "strUrlBasesPrivacitat", user.getStrUrlBasesPrivacitat());
        PreferencesACL.put(mContext, "hasHowToEarnPoints", user.getStrUrlHowToEarnPoints());
        PreferencesACL.put(mContext, "minPoint", user.getMinPoint());
        PreferencesACL.put(mContext, "maxPoint", user.getMaxPoint());
        PreferencesACL.put(mContext, "numCart", user.getNumCart());
        PreferencesACL.put(mContext, "user_name", user.getUsuari().getFullName());
    }

    private void iniciaSessio() {
        Intent i = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in a fresh task. This
        // drops both this screen and the login screen that opened it, so back cannot return to
        // them.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void showDialogError(String _title, String _body, String _button) {
        // Only mContext is checked. This screen has no back-press flag, so a reply that arrives
        // after leaving can still try to show a dialog.
        if (mContext != null) {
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

    private boolean checkAllCamps() {
        // Requires all ten fields to have non-zero length. TextUtils.isEmpty does not trim, so a
        // field holding only spaces passes.
        return !TextUtils.isEmpty(mBind.etNombre.getText().toString()) && !TextUtils.isEmpty(mBind.etApellido1.getText().toString()) && !TextUtils.isEmpty(mBind.etUsername.getText().toString()) && !TextUtils.isEmpty(mBind.etPassword.getText().toString()) && !TextUtils.isEmpty(mBind.etRepeatPassword.getText().toString()) && !TextUtils.isEmpty(mBind.etNif.getText().toString()) && !TextUtils.isEmpty(mBind.etMail.getText().toString()) && !TextUtils.isEmpty(mBind.etDireccion.getText().toString()) && !TextUtils.isEmpty(mBind.etCity.getText().toString()) && !TextUtils.isEmpty(mBind.etCodigo.getText().toString());
    }

    private boolean passwordsEquals() {
        // Exact, case-sensitive comparison. For example, "Abc" and "abc" fail, while two empty
        // strings would match, but checkAllCamps rejects empty fields first.
        return mBind.etPassword.getText().toString().equals(mBind.etRepeatPassword.getText().toString());
    }
}
