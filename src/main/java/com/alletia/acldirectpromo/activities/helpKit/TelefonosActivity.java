/*
 * Shows a phone-contact screen. onCreate inflates the bound layout and sets up the toolbar.
 * getFromPreferences then reads colors, font sizes and font asset paths from style preferences
 * into fields and hands off to setStylesAndConfig, which paints the background and fills the
 * single contact item. setItem styles and fills the item's three text lines and its phone button,
 * and the button opens the dialer with the number. The style fields are shared state, so they must
 * be loaded before any item is filled; the call chain starting at getFromPreferences ensures this.
 */
package com.alletia.acldirectpromo.activities.helpKit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityTelefonosBinding;
import com.alletia.acldirectpromo.databinding.TelefonItemBinding;
import com.alletia.acldirectpromo.global.PreferencesStyle;

public class TelefonosActivity extends ACLFragmentActivity {

    /**
     * Binding for activity_telefonos, assigned in onCreate before anything else reads it.
     */
    ActivityTelefonosBinding mBind;

    //COLORS
    int color1, color2, color3, color4, color5;
    //SIZES
    float size2, size3, size7, size8;
    //FONTS
    String font1, font1b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = DataBindingUtil.setContentView(this, R.layout.activity_telefonos);

        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.telefonosActivity_title, true, true, false, false, null);

        // Must run after the binding exists, because it ends by styling views through mBind.
        getFromPreferences();
    }

    private void getFromPreferences() {
        // Each stored color is a hex string without the leading '#'; the default "000000" becomes
        // "#000000", opaque black. A malformed stored value makes Color.parseColor throw
        // IllegalArgumentException.
        color1 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor1", "000000"));
        color2 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
        color3 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color4 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
        color5 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));

        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size7 = PreferencesStyle.getFloat(mContext, "fontSize7", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size8 = PreferencesStyle.getFloat(mContext, "fontSize8", PreferencesStyle.PREF_DEFAULTFONTSIZE);

        font1 = PreferencesStyle.getString(mContext, "strFontFamily1", "");
        font1b = PreferencesStyle.getString(mContext, "strFontFamily1b", "");

        setStylesAndConfig();
    }

    private void setStylesAndConfig() {
        //layouts
        mBind.getRoot().setBackgroundColor(color2);

        // Only item1 is filled, and each argument is a string resource id.
        setItem(mBind.item1, R.string.telefonoActivity_liniaDies1,
                R.string.telefonoActivity_liniaHores1,
                R.string.telefonoActivity_liniaFestius1,
                R.string.telefonoActivity_btnTelefon1);

    }

    /**
     * All four arguments are string resource ids. telefon is both the button label and the number
     * dialled, so it must hold a dialable number.
     */
    private void setItem(TelefonItemBinding telfBind, final int dies, int hores, int festius,
                         final int telefon) {

        setStylesToTextView(telfBind.tvDiesSetmana, color3, size3, font1);
        // Texts go through Html.fromHtml, so the resources may carry simple HTML markup.
        telfBind.tvDiesSetmana.setText(Html.fromHtml(getString(dies)));

        setStylesToTextView(telfBind.tvHores, color3, size2, font1);
        telfBind.tvHores.setText(Html.fromHtml(getString(hores)));

        setStylesToTextView(telfBind.tvExcepto, color5, size7, font1);
        telfBind.tvExcepto.setText(Html.fromHtml(getString(festius)));

        telfBind.btnPhone.setTextColor(color3);
        telfBind.btnPhone.setTextSize(size8);
        // The button uses the font1b asset while the three text lines use font1.
        Typeface tf = Typeface.createFromAsset(getAssets(), font1b);
        telfBind.btnPhone.setTypeface(tf);
        telfBind.btnPhone.setText(Html.fromHtml(getString(telefon)));
        telfBind.btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URI is built from the raw resource string, not the HTML-parsed label, so
                    // the resource must be valid inside a tel: URI. ACTION_DIAL only opens the
                    // dialer with the number filled in, and the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                        getString(telefon)));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles ACTION_DIAL; the user gets a toast
                    // instead of a crash.
                    Toast.makeText(mContext, "App failed", Toast.LENGTH_LONG)
                        .show();
                }
            }
        });

    }

    private void setStylesToTextView(TextView tv, int _color, float _size, String _font) {
        // A value of -1 means leave unchanged, so the view keeps its current color or size. The
        // typeface is replaced in every case.
        if (_color != -1) {
            tv.setTextColor(_color);
        }

        if (_size != -1) {
            tv.setTextSize(_size);
        }

        Typeface tf = Typeface.createFromAsset(getAssets(), _font);
        tv.setTypeface(tf);
    }


}
