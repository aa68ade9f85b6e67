/*
 * Shows the logged-in user's personal data as a list of rows and refreshes it from web service
 * 1_5. onCreate starts a request at once, and every swipe-to-refresh starts another; when the
 * response is OK, refreshData redraws the rows from the user held by the user helper. refreshData
 * also runs in onResume, so the rows are repainted whenever the activity returns to the front, for
 * example after the edit screen opened from the menu closes. Text colours, sizes and fonts come
 * from style preferences and are applied once in onCreate.
 */
package com.alletia.acldirectpromo.activities.profileKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfilePersonalDataBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_5;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

public class ProfilePersonalDataActivity extends ACLFragmentActivity {

    // ESTILOS
    int color2, color3, color5;
    /**
     * Text sizes and font asset paths read from the style preferences; each size falls back to
     * PreferencesStyle.PREF_DEFAULTFONTSIZE when it is not stored.
     */
    float size3, size4, size11;
    String font1, font1b;
    ActivityProfilePersonalDataBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_personal_data);

        // The swipe indicator uses style colour 4, and each pull re-runs the same request as the
        // one started below.
        mBinding.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));
        mBinding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cridaWS();
            }
        });

        setupVisibleToolbar(mBinding.toolbar);
        setupToolbar(R.string.datospersonalesActivity_title, true, true, false, false, null);
        
        cridaWS();

        //Obtenemos los estilos guardados en preferencias
        getFromPreferences();

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        //Pintamos la información guardada en la base de datos.
        Model_Usuari usuari = getUserHelper().update(mContext).getUser();

        // The full name is saved under user_name in the app preferences each time the data is
        // redrawn, even when it is empty.
        PreferencesACL.put(mContext, "user_name", usuari.getFullName());

        // Each row is shown only when its value is non-empty; a null or empty value hides the
        // whole row instead of leaving a blank line.
        if (!TextUtils.isEmpty(usuari.getFullName())) {
            mBinding.linearNombre.setVisibility(View.VISIBLE);
            mBinding.tvNombre.setText(usuari.getFullName());
        } else
             mBinding.linearNombre.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(usuari.getstrNif())) {
            mBinding.linearDNI.setVisibility(View.VISIBLE);
            mBinding.tvDNI.setText(usuari.getstrNif());
        } else
             mBinding.linearDNI.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(usuari.getstrMobPhone())) {
            mBinding.linearMovil.setVisibility(View.VISIBLE);
            mBinding.tvMovil.setText(usuari.getstrMobPhone());
        } else {
             mBinding.linearMovil.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(usuari.getstrPhone())) {
            mBinding.linearTelefon.setVisibility(View.VISIBLE);
            mBinding.tvTelefon.setText(usuari.getstrPhone());
        } else {
             mBinding.linearTelefon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(usuari.getFullAddress())) {
            mBinding.linearDireccion.setVisibility(View.VISIBLE);
            mBinding.tvDireccion.setText(usuari.getFullAddress());
        } else {
             mBinding.linearDireccion.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(usuari.getstrEmail())) {
            mBinding.linearMail.setVisibility(View.VISIBLE);
            mBinding.tvMail.setText(usuari.getstrEmail());
        } else {
             mBinding.linearMail.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.datospersonales_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the modify item is consumed here, after opening the edit screen; any other item,
        // including the toolbar back icon, goes to the superclass.
        boolean click = false;
        switch (item.getItemId()) {
            case R.id.action_modify_datos_personales:
                Intent intent = new Intent(mContext, ProfilePersonalDataEditActivity.class);
                startActivity(intent);
                click = true;
                break;
        }

        return click || super.onOptionsItemSelected(item);
    }

    private void getFromPreferences() {
        //Obtenemos los parámetros guardados en preferencias.
        color2 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
        // Each colour is stored as hex digits without the hash; the default 000000 becomes
        // #000000, which is opaque black, and a stored value that Color.parseColor cannot read
        // throws IllegalArgumentException.
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color5 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));

        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size4 = PreferencesStyle.getFloat(mContext, "fontSize4", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size11 = PreferencesStyle.getFloat(mContext, "fontSize11", PreferencesStyle.PREF_DEFAULTFONTSIZE);

        font1 = PreferencesStyle.getString(mContext, "strFontFamily1", "");
        font1b = PreferencesStyle.getString(mContext, "strFontFamily1b", "");

        // Styles are applied only after every value above has been read, since setStylesAndConfig
        // uses the fields directly.
        setStylesAndConfig();
    }

    private void setStylesAndConfig() {
        //Ponemos los estilos a la vista.
        mBinding.getRoot().setBackgroundColor(color2);

        // Labels share colour 5, size 4 and font1; values use colour 3, size 3 and font1, except
        // the name, which uses size 11 and font1b.
        setStylesToTextView(mBinding.tvLabelNombre, color5, size4, font1);
        setStylesToTextView(mBinding.tvLabelDNI, color5, size4, font1);
        setStylesToTextView(mBinding.tvLabelMovil, color5, size4, font1);
        setStylesToTextView(mBinding.tvLabelTelefon, color5, size4, font1);
        setStylesToTextView(mBinding.tvLabelDireccion, color5, size4, font1);
        setStylesToTextView(mBinding.tvLabelMail, color5, size4, font1);
        setStylesToTextView(mBinding.tvNombre, color3, size11, font1b);
        setStylesToTextView(mBinding.tvDNI, color3, size3, font1);
        setStylesToTextView(mBinding.tvMovil, color3, size3, font1);
        setStylesToTextView(mBinding.tvTelefon, color3, size3, font1);
        setStylesToTextView(mBinding.tvDireccion, color3, size3, font1);
        setStylesToTextView(mBinding.tvMail, color3, size3, font1);
    }

    private void setStylesToTextView(TextView tv, int _color, float _size, String _font) {
        // A colour or size of -1 leaves that attribute as the layout defined it; the typeface is
        // replaced from the asset path on every call.
        if (_color != -1)
            tv.setTextColor(_color);

        if (_size != -1)
            tv.setTextSize(_size);

        Typeface tf = Typeface.createFromAsset(getAssets(), _font);
        tv.setTypeface(tf);
    }

    private void cridaWS() {
        // The spinner is shown before the request and switched off in the callback whether or not
        // the response is OK; a failed response leaves the rows as they were.
        mBinding.swipe.setRefreshing(true);
        DatamanagerAPI.Crida_1_5(mContext, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                ResponseWS_1_5 result = (ResponseWS_1_5) _result.getWsresult();
                if (result.isOK()) {
                    // Values are not taken from the response object; refreshData reloads the user
                    // through the user helper and redraws every row.
                    refreshData();
                } 
                mBinding.swipe.setRefreshing(false);
            }
        }
        );
    }
}
