/*
 * Shows a preview of a receipt image whose path arrives in the KEY_IMATGE extra, and uploads it
 * together with a comment the user must type. onCreate sets up the toolbar, the styles, the image
 * and the send button, in that order. loadImage replaces the given path with the path of a resized
 * file, so the preview and the upload both use the resized copy. Sending needs a non-empty comment
 * and a network connection; while the request runs, the button area is swapped for a progress
 * area, and both outcomes swap it back. On success the server's message is shown and the screen
 * closes when the dialog is answered; on error a generic message is shown and the screen stays
 * open.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileTiquetCompraBinding;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_5_4;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.tools.ImageTools;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;
import com.alletia.sutils.classes.SNetworkUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ProfileTiquetCompraActivity extends ACLFragmentActivity {

    // Binding
    ActivityProfileTiquetCompraBinding mBind;

    // Constants
    public static final String KEY_IMATGE = "keyImatge";

    /**
     * Starts empty; loadImage sets it to the resized file's path, and cridaWS uploads that path.
     */
    private String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_tiquet_compra);

        // All four steps use mBind, so they must run after setContentView.
        initToolbar();

        initStyles();

        loadImage();

        setOnClick();
    }

    private void initToolbar() {
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.profileTiquetCompra_title, true, true, false, false, null);
        // The close icon replaces the default back arrow.
        setBackIcon(R.drawable.navbar_close);
    }

    private void initStyles() {
        // The image view and the comment field both get the white background from the style
        // preferences.
        mBind.ivTiquet.setBackgroundColor(PreferencesStyle.getWhite(mContext));
        mBind.etComment.setBackgroundColor(PreferencesStyle.getWhite(mContext));

        // Only the comment field takes the preference font size and color5; the send button only
        // gets its text color.
        mBind.etComment.setTextSize(PreferencesStyle.getFontSize2(mContext));
        mBind.etComment.setTextColor(PreferencesStyle.getColor5(mContext));

        mBind.btnSend.setTextColor(PreferencesStyle.getBlack(mContext));
    }

    private void loadImage() {
        // The path is read from the intent extra; a missing or empty extra closes the activity.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_IMATGE))) {
                // Guardem la imatge
                filePath = getIntent().getStringExtra(KEY_IMATGE);
            } else {
                // Enviem el usuari a la pàgina principal
                finish();
            }
        } else {
            // Enviem el usuari a la pàgina principal
            finish();
        }

        // Comprovem la ruta de la imatge
        if (TextUtils.isEmpty(filePath)) {
            finish();
        }

        // Creem una vista prèvia de la imatge
        File resized = ImageTools.getFileAfterResize(filePath, 1024);
        filePath = resized.getAbsolutePath();

        // Picasso loads the file in the background and puts it into the image view once it is
        // decoded.
        Picasso.with(mContext)
                .load(resized)
                .into(mBind.ivTiquet);
    }

    private void setOnClick() {
        mBind.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty comment shows an error and sends nothing.
                if (!TextUtils.isEmpty(mBind.etComment.getText().toString())) {
                    cridaWS();
                } else {
                    ACLUtils.showError(mContext,
                            getString(R.string.profileTiquetCompra_faltancampos),
                            getString(R.string.profileTiquetCompra_aceptar));
                }
            }
        });
    }

    private void cridaWS() {
        // Connectivity is checked before the button is hidden, so a missing connection leaves the
        // button visible and usable.
        if (!SNetworkUtils.isInternetConnectionAvailable(mContext)) {
            ACLUtils.showError(mContext,
                    getString(R.string.error_no_connection_available),
                    getString(R.string.error_no_connection_ok));
        } else {
            // Ocultem el botó
            mBind.rlMBbtn.setVisibility(View.INVISIBLE);
            mBind.rlPbBtn.setVisibility(View.VISIBLE);

            // Fem la petició
            RequestWS_5_4 request = new RequestWS_5_4(getApplicationContext(),
                    mBind.etComment.getText().toString(),
                    new SDataManagerListener() {
                        @Override
                        public void onError(BasicWSResult _result) {
                            // Mostrem el botó
                            mBind.rlMBbtn.setVisibility(View.VISIBLE);
                            mBind.rlPbBtn.setVisibility(View.INVISIBLE);

                            // Informar al usuari
                            ACLUtils.showError(mContext, " " + getString(R.string.profilePinActivity_errorGeneric),
                                    getString(R.string.profilePinActivity_aceptar));
                        }

                        @Override
                        public void onCompletion(BasicWSResult _result) {

                            // Mostrem el botó
                            mBind.rlMBbtn.setVisibility(View.VISIBLE);
                            mBind.rlPbBtn.setVisibility(View.INVISIBLE);

                            // Shows the server's message; its click listener closes the activity
                            // whichever button is pressed.
                            ACLUtils.showAlertDialogCustom(mContext, null, _result.getStrMsg(),
                                    getString(R.string.profilePinActivity_aceptar), null, null,
                                    false, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }
                            );
                        }
                    });
            // Starts the upload with the resized file path set by loadImage.
            request.uploadFile(getApplicationContext(), filePath);
        }
    }
}
