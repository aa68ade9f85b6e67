/*
 * Builds its whole view in code: a vertical LinearLayout with a toolbar on top and a WebView
 * filling the rest. The toolbar's background comes from the theme's colorPrimary, and its title
 * and up-arrow colour come from a Config in the arguments. The toolbar is installed as the host's
 * support action bar, so the host must be an AppCompatActivity. Config is Parcelable so it can
 * travel in the same argument Bundle.
 */
package com.alletia.sbaseobjects;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * A toolbar with an up button over a WebView that loads the "webview_url" argument. The "config"
 * argument gives the toolbar's text colour.
 */
public class SWebViewFragment extends Fragment {

    /**
     * Style of the web view screen.
     */
    public static class Config implements Parcelable {

        /**
         * An ARGB colour. It is 0 (transparent) when the theme lacks textColorPrimary, because 0
         * is the default passed to getColor.
         */
        private int txtCol;

        /**
         * Text colour defaults to the theme's primary text colour.
         */
        public Config(Context c) {
            TypedArray a = c.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            txtCol = a.getColor(0, 0);
            // The TypedArray goes back to the pool once the colour has been copied out, so it must
            // not be read after this.
            a.recycle();
        }

        protected Config(Parcel in) {
            // Reads the single int in the same order writeToParcel writes it.
            txtCol = in.readInt();
        }

        public void setTxtCol(int _txtCol) {
            txtCol = _txtCol;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(txtCol);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // The arguments Bundle must be set before this runs. Only the Config may be absent, and
        // then the theme colour is used.
        Config config = getArguments().getParcelable(SWebViewActivity.EXTRA_CONFIG);
        if (config == null) {
            config = new Config(context);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(context);
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        toolbar.setBackgroundColor(primary.data);
        toolbar.setTitleTextColor(config.txtCol);
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar must become the support action bar before getSupportActionBar is called, so
        // the up button is enabled on this toolbar.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon exists only once the up button is enabled, which is why tinting
        // comes last. mutate keeps the tint off the shared drawable.
        Drawable up = toolbar.getNavigationIcon();
        if (up != null) {
            up.mutate().setColorFilter(config.txtCol, PorterDuff.Mode.SRC_ATOP);
        }

        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links load inside this WebView instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(SWebViewActivity.EXTRA_URL));
        // MATCH_PARENT height in the vertical layout gives the WebView all the space below the
        // toolbar.
        root.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return root;
    }
}
