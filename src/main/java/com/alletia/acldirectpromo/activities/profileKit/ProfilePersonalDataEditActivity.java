/*
 * Lets the signed-in user edit their personal data and send it to the server. onCreate takes the
 * user from getUserHelper(), inflates the layout, styles every label and field from the style
 * preferences, and copies the user's values into the fields. Tapping the apply menu item runs
 * saveUsuariToDatabase. If the six required fields are filled, getData writes the fields into the
 * user and reports whether the NIF changed, and Crida_1_6 sends that user. On success the returned
 * user is stored in the local database and its NIF in the preferences; when the NIF changed, push
 * notifications are unregistered and registered again before the screen closes.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfilePersonalDataEditBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_6;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.acldirectpromo.push.ACLPushManager;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.spushnotifications.base.GCMIntentServiceBase;
import com.alletia.spushnotifications.model.SModPushRegisterResult;

public class ProfilePersonalDataEditActivity extends ACLFragmentActivity {

    /**
     * The reference returned by getUserHelper().getUser(); getData writes the edited values into
     * this same object before it is sent.
     */
    private Model_Usuari usuari;

    ActivityProfilePersonalDataEditBinding mBinding;

    /**
     * color1 paints the root background, color5 the labels and color3 the editable fields;
     * getFromPreferences sets all three.
     */
    int color1, color3, color5;
    /**
     * Passed to TextView.setTextSize(float), which reads the value in scaled pixels (sp).
     */
    float size2;
    /**
     * An asset path handed to Typeface.createFromAsset for every label and field.
     */
    String font1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtenim una referencia local de l'usuari
        usuari = getUserHelper().getUser();

        // Inflem la vista
        mBinding = DataBindingUtil.setContentView(ProfilePersonalDataEditActivity.this, R.layout.activity_profile_personal_data_edit);

        // Montem la toolbar
        setupVisibleToolbar(mBinding.toolbar);
        setupToolbar(R.string.datosPersonalesEditActivity_title, true, true, false, false, null);

        // Both steps need mBinding, so they must come after setContentView: getFromPreferences
        // styles the bound views and fillData writes into them.
        getFromPreferences();
        fillData();
    }

    /*
     * Funció per crear les opcions pel menú
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_apply_modify_datos_personales, the only item that
        // onOptionsItemSelected handles itself.
        getMenuInflater().inflate(R.menu.datospersonales_editar_menu, menu);
        return true;
    }

    /*
     * Función per detectar quan es toca una opció del menú
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the apply item is consumed here; any other item, such as the toolbar's up button,
        // goes to the superclass.
        if (item.getItemId() == R.id.action_apply_modify_datos_personales) {
            // Guardem les dades a la BBDD
            saveUsuariToDatabase();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Obtenim dels SharedPreferences els estils de la app
     */
    private void getFromPreferences() {
        // Obtenim els valors del color de fons i del color dels textos de les preferencies
        color1 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor1", "000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color5 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));
        // PREF_DEFAULTFONTSIZE is used when no fontSize2 preference is stored.
        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        font1 = PreferencesStyle.getString(mContext, "strFontFamily1", "");

        // Styles are applied right away, so the fields already have them when fillData runs.
        setStylesAndConfig();
    }

    private void setStylesAndConfig() {
        mBinding.getRoot().setBackgroundColor(color1);

        // The eleven labels get color5 and the eleven edit fields get color3; all twenty-two share
        // size2 and font1.
        setStylesToTextView(mBinding.tvNombre, color5, size2, font1);
        setStylesToTextView(mBinding.tv1Apellido, color5, size2, font1);
        setStylesToTextView(mBinding.tv2Apellido, color5, size2, font1);
        setStylesToTextView(mBinding.tvDni, color5, size2, font1);
        setStylesToTextView(mBinding.tvTelefon, color5, size2, font1);
        setStylesToTextView(mBinding.tvMovil, color5, size2, font1);
        setStylesToTextView(mBinding.tvDireccion, color5, size2, font1);
        setStylesToTextView(mBinding.tvCP, color5, size2, font1);
        setStylesToTextView(mBinding.tvCiudad, color5, size2, font1);
        setStylesToTextView(mBinding.tvProvincia, color5, size2, font1);
        setStylesToTextView(mBinding.tvMail, color5, size2, font1);

        setStylesToTextView(mBinding.etNombre, color3, size2, font1);
        setStylesToTextView(mBinding.et1Apellido, color3, size2, font1);
        setStylesToTextView(mBinding.et2Apellido, color3, size2, font1);
        setStylesToTextView(mBinding.etDni, color3, size2, font1);
        setStylesToTextView(mBinding.etTelefon, color3, size2, font1);
        setStylesToTextView(mBinding.etMovil, color3, size2, font1);
        setStylesToTextView(mBinding.etDireccion, color3, size2, font1);
        setStylesToTextView(mBinding.etCP, color3, size2, font1);
        setStylesToTextView(mBinding.etCiudad, color3, size2, font1);
        setStylesToTextView(mBinding.etProvincia, color3, size2, font1);
        setStylesToTextView(mBinding.etMail, color3, size2, font1);
    }

    /**
     * Estableix els estils a un TextView passat per paràmetre
     *
     * @param tv    TextView
     * @param _color Color
     * @param _size  Size
     * @param _font  font
     */
    private void setStylesToTextView(TextView tv, int _color, float _size, String _font) {
        // A -1 color or size leaves the view's current value unchanged.
        if (_color != -1) {
            tv.setTextColor(_color);
        }

        if (_size != -1) {
            tv.setTextSize(_size);
        }

        Typeface tf;

        // _font is resolved relative to the app's assets folder.
        tf = Typeface.createFromAsset( getAssets(), _font);
        tv.setTypeface(tf);
    }

    /**
     * Escribim les dades de l'usuari als camps respectius
     */
    private void fillData() {
        // Each field matches one getter, and getData reads the fields back in this same order when
        // calling fill.
        mBinding.etNombre.setText(usuari.getstrName());
        mBinding.et1Apellido.setText(usuari.getstrSurname1());
        mBinding.et2Apellido.setText(usuari.getstrSurname2());
        mBinding.etDni.setText(usuari.getstrNif());
        mBinding.etTelefon.setText(usuari.getstrPhone());
        mBinding.etMovil.setText(usuari.getstrMobPhone());
        mBinding.etDireccion.setText(usuari.getstrAddress());
        mBinding.etCP.setText(usuari.getstrCP());
        mBinding.etCiudad.setText(usuari.getstrCity());
        mBinding.etProvincia.setText(usuari.getstrProvince());
        mBinding.etMail.setText(usuari.getstrEmail());
    }

    /**
     * Guardem la informació a l'hostia web
     */
    private void saveUsuariToDatabase() {
        // Nothing is sent unless checkCamps passes; otherwise the else branch shows the
        // missing-fields dialog.
        if (checkCamps()) {
            // getData must run before the call. It copies the fields into usuari, which is what
            // gets sent. It also compares the NIF from before the edit with the edited one.
            final boolean changed = getData();
            // The user object now holds the edited values; the server's reply comes back through
            // the listener's onCompletion.
            DatamanagerAPI.Crida_1_6(mContext, usuari, new SDMAPIListener() {
                @Override
                public void onCompletion(DataManagerResult _result) {
                    // The result of call 1.6 is cast to ResponseWS_1_6 without a type check.
                    final ResponseWS_1_6 result = (ResponseWS_1_6) _result.getWsresult();

                    if (result.isOK()) {
                        // Stores the user object the server returned, not the local usuari.
                        DatabaseMainAppAPI.createOrUpdateUsuaris(mContext, result.getUser());
                        // The push registration below reads the NIF from the preferences.
                        PreferencesACL.setNif(mContext, result.getUser().getstrNif());

                        // changed was captured as a final local before the call, so this callback
                        // can read it.
                        if (changed) {
                            // El identificador cambiado, se debe cambiar el token...
                            final ACLPushManager manager = new ACLPushManager(mContext);

                            DLog("ID changed, unregistering");
                            // Re-registration is started only inside onUnregistered, so a new
                            // registration never overlaps the old one.
                            manager.unregisterAppFromPushNotifications(new GCMIntentServiceBase.UnregisterListener() {
                                @Override
                                public void onUnregistered(SModPushRegisterResult smodPushRegisterResult) {
                                    DLog("Unregistered. Registering with the new ID");
                                    manager.registerAppForPushNotifications(new GCMIntentServiceBase.OnRegisterListener() {
                                        @Override
                                        public void onRegisterDone(String alletiaDID, String googleDID) {
                                            DLog("Register done");
                                            // The activity closes whether registration succeeds or
                                            // fails, because the profile data was already saved
                                            // above.
                                            finish();
                                        }

                                        @Override
                                        public void onRegisterFailed(@Nullable Exception ex) {
                                            DLog("Register failed...");
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object o) {
                                    // If unregistering fails, the activity closes without
                                    // registering again.
                                    finish();
                                }
                            });
                        } else {
                            DLog("No change in ID");
                            finish();
                        }
                    } else {
                        // The server rejected the data: its message is shown under the
                        // missing-fields title and the activity stays open so the user can correct
                        // it.
                        ACLUtils.showAlertDialogCustom(mContext,
                                getString(R.string.dialogFaltanCampos_title), result.getStrMsg(),
                                getString(R.string.dialogFaltanCampos_button), "", "", true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button is handled, and it just
                                        // dismisses the dialog.
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                }
                        );
                    }
                }
            });
        } else {
            // Local validation failed, so the same dialog shows the missing-fields text and no
            // request is sent.
            ACLUtils.showAlertDialogCustom(mContext,
                    getString(R.string.dialogFaltanCampos_title), getString(R.string.dialogFaltanCampos_body),
                    getString(R.string.dialogFaltanCampos_button), "", "", true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }
            );
        }
    }

    /**
     * Retorna si les dades entrades al registre es correcte
     *
     * @return correcte o incorrecte
     */
    private boolean checkCamps() {
        // Required fields are name, first surname, NIF, address, postal code and city; second
        // surname, phones, province and email may be empty. TextUtils.isEmpty only checks the
        // length, so text made only of spaces passes.
        boolean result = true;
        if (TextUtils.isEmpty(mBinding.etNombre.getText().toString())) {
            result = false;
        } else if (TextUtils.isEmpty(mBinding.et1Apellido.getText().toString())) {
            result = false;
        } else if (TextUtils.isEmpty(mBinding.etDni.getText().toString())) {
            result = false;
        } else if (TextUtils.isEmpty(mBinding.etDireccion.getText().toString())) {
            result = false;
        } else if (TextUtils.isEmpty(mBinding.etCP.getText().toString())) {
            result = false;
        } else if (TextUtils.isEmpty(mBinding.etCiudad.getText().toString())) {
            result = false;
        }
        return result;
    }

    private String textOf(TextView t) {
        return t.getText().toString();
    }

    /**
     * Omple l'usuari amb les dades dels camps i retorna si el NIF ha canviat
     */
    private boolean getData() {
        // The NIF from before the edit, read before fill: usuari is getUserHelper().getUser().
        final String currentId = usuari.getstrNif().trim();
        // The arguments must follow fill's parameter order: name, surname1, surname2, NIF, phone,
        // mobile, address, postal code, city, province, email.
        usuari.fill(textOf(mBinding.etNombre), textOf(mBinding.et1Apellido), textOf(mBinding.et2Apellido), textOf(mBinding.etDni), textOf(mBinding.etTelefon), textOf(mBinding.etMovil), textOf(mBinding.etDireccion), textOf(mBinding.etCP), textOf(mBinding.etCiudad), textOf(mBinding.etProvincia), textOf(mBinding.etMail));
        final String newId = usuari.getstrNif().trim();
        // Both values are trimmed, so "X1 " and "X1" count as equal, but the comparison is
        // case-sensitive, so "x1" against "X1" counts as changed.
        return !currentId.equals(newId);
    }
}
