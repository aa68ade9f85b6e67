/*
 * Lets the user change their password from a toolbar menu action. Tapping the action checks the
 * three fields (current, new, confirmation) in order: all must be non-empty, then the new and
 * confirmation values must match exactly. Only then is web service 1_7 called with the current
 * password and the confirmation. On success the token returned by the server is stored under
 * "userToken" and a one-button dialog closes the screen. On failure the server's message is shown,
 * or a generic error when that message is empty.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileChangePasswordBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_7;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

public class ProfileChangePasswordActivity extends ACLFragmentActivity {

    /**
     * Binding for the whole layout, assigned in onCreate; every other method reads the fields
     * through it, so none of them may run before onCreate.
     */
    ActivityProfileChangePasswordBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before the toolbar setup, because the toolbar passed to setupVisibleToolbar
        // is taken from this binding.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_change_password);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.profileActivity_modificarContrasenya, true, true, false, false, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.changepassword_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the change-password action is handled here, and it is consumed by returning true
        // even when validation fails and only an error is shown. Any other item, such as toolbar
        // navigation, goes to the superclass.
        if (item.getItemId() == R.id.action_change_password) {
            if (checkAllFill()) {
                if (checkCoincideixen()) {
                    cridaWS();
                } else {
                    //Mostrar error de que no coinciden pass2 i pass3
                    ACLUtils.showError(mContext, getString(R.string.changePasswordActivity_passNoCoinciden),
                            getString(R.string.changePasswordActivity_aceptar));
                }
            } else {
                //Mostrar error de que falta algun campo
                ACLUtils.showError(mContext, getString(R.string.changePasswordActivity_faltanCampos),
                        getString(R.string.changePasswordActivity_aceptar));
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * TextUtils.isEmpty only rejects zero-length text, so a field holding just spaces passes this
     * check.
     */
    private boolean checkAllFill() {
        //pass1, pass2 i pass3 estan omplerts?
        return  !TextUtils.isEmpty(mBind.etActual.getText().toString()) &&
                !TextUtils.isEmpty(mBind.etNueva.getText().toString()) &&
                !TextUtils.isEmpty(mBind.etConfirmar.getText().toString());
    }

    /**
     * The comparison is exact and case-sensitive: "Secret1" against "secret1" returns false and
     * shows the mismatch error.
     */
    private boolean checkCoincideixen() {
        //pass2 i pass3 coincideixen?
        return  mBind.etNueva.getText().toString().
                equals(mBind.etConfirmar.getText().toString());
    }

    private void cridaWS() {
        mBind.pb.setVisibility(View.VISIBLE);
        // The confirmation field is sent as the new password; checkCoincideixen has already made
        // sure it equals etNueva. The reply arrives later through onCompletion, so DLog below runs
        // before the result is known.
        DatamanagerAPI.Crida_1_7(
                mContext,
                mBind.etActual.getText().toString(),
                mBind.etConfirmar.getText().toString(),
                new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult dataResult) {
                mBind.pb.setVisibility(View.GONE);
                // The cast expects call 1_7 to always produce a ResponseWS_1_7 as its web-service
                // result.
                ResponseWS_1_7 result = (ResponseWS_1_7) dataResult.getWsresult();
                if (result.isOK()) {
                    //Guardem
                    PreferencesACL.put(mContext, "userToken", result.getToken());
                    ACLUtils.showAlertDialogCustom(
                            mContext,
                            "",
                            getString(R.string.changePasswordActivity_successServer_body),
                            getString(R.string.changePasswordActivity_successServer_accept),
                            "", "",
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only the positive (accept) button dismisses the dialog and
                                    // finishes the activity, returning to the previous screen.
                                    switch (i) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialogInterface.dismiss();
                                            finish();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });

                } else {
                    // Mirar si el ws has retornat algun missatge err
                    if (!TextUtils.isEmpty(result.getStrMsg())) {
                        // Mostrar missatge err
                        ACLUtils.showError(mContext, result.getStrMsg(),
                                getString(R.string.changePasswordActivity_aceptar));
                    } else {
                        //Mostrar error generic
                        ACLUtils.showError(mContext, getString(R.string.changePasswordActivity_errorServer),
                                getString(R.string.changePasswordActivity_aceptar));
                    }
                }
            }
        });
        DLog("Fem la crida!");
    }
}
