/*
 * Serves as a common base activity that lazily holds a cart helper and a user helper, starts
 * analytics in onCreate and wraps each onStart/onStop pair in an analytics session. When a
 * subclass returns true from needConfig, onCreate fires an asynchronous configuration call. Its
 * result can show a forced or optional update dialog, or an app-disabled notice that logs the user
 * out if redirectToLogin is true. The rest are helpers that subclasses call: toolbar setup, custom
 * dialogs, resource shortcuts and MorphingButton transitions between a labelled button and a
 * loading shape.
 */
package com.alletia.acldirectpromo.customstuff;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.dd.morphingbutton.MorphingButton;
import com.flurry.android.FlurryAgent;
import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.databinding.ToolbarBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_0_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_newVersion;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.acldirectpromo.push.ACLPushManager;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.sutils.classes.SSystemUtils;

public class ACLFragmentActivity extends SFragmentActivity {

    public static final String LOG_TAG = "ACLDirectPromo";

    // MEMBERS 
    protected CartHelper mCartHelper;
    private UserHelper mUserHelper;

    // GETTERS
    protected CartHelper getCartHelper() {
        // mCartHelper is built on first use from the application context and shared with
        // getOrderHelper and getUpdatedCartHelper; later calls return it without reloading, so its
        // totals stay as of the last update.
        if (mCartHelper == null) {
            mCartHelper = new CartHelper(getApplicationContext());
        }
        return mCartHelper;
    }

    /**
     * Same lazy path and same field as getCartHelper, so cart and order callers share one helper.
     */
    protected CartHelper getOrderHelper() {
        if (mCartHelper == null) {
            mCartHelper = new CartHelper(getApplicationContext());
        }
        return mCartHelper;
    }

    protected CartHelper getUpdatedCartHelper() {
        // update re-reads the cart and returns the helper itself, which lets this chain in one
        // call.
        return getCartHelper().update(getApplicationContext());
    }

    protected UserHelper getUserHelper() {
        // Created once with the application context; only getUpdatedUserHelper refreshes it.
        if (mUserHelper == null) {
            mUserHelper = new UserHelper(getApplicationContext());
        }
        return mUserHelper;
    }

    protected boolean needConfig() {
        // Hook for subclasses: returning true makes onCreate run the configuration call, and the
        // base answer keeps it off.
        return false;
    }

    protected boolean redirectToLogin() {
        // Read only by the accept button of the app-disabled dialog, where true triggers push
        // unregistration and a database logout.
        return false;
    }

    protected UserHelper getUpdatedUserHelper() {
        // Refreshes with mContext, which onCreate sets to this activity, while the helper itself
        // was built with the application context.
        return getUserHelper().update(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate so the analytics init, the configuration call and the
        // helpers below can use them.
        mContext = this;
        mResources = getResources();

        // The debug check picks which analytics key to use; onStart makes the same choice, so the
        // session uses the key the init used.
        if (!SSystemUtils.isDebugging(mContext)) {
            DLog("FLURRY RELEASE");
            FlurryAgent.init(mContext, getString(R.string.FLURRY_API_KEY));
        } else {
            DLog("FLURRY DEBUG");
            FlurryAgent.init(mContext, getString(R.string.FLURRY_API_KEY_DEBUG));
        }

        // Runs after analytics init and only for subclasses that opt in through needConfig.
        if (needConfig()) {
            configurar();
        }
    }

    private void configurar() {
        DLog("Crida configurar!");
        // The call is asynchronous; the listener fires later, and a result whose web-service
        // status is not OK shows nothing.
        DatamanagerAPI.Crida_0_1(mContext,
                new SDMAPIListener() {
                    @Override
                    public void onCompletion(DataManagerResult _result) {
                        if (_result.getWsresult().isOK()) {
                            checkConfigResult((ResponseWS_0_1) _result.getWsresult());
                        }
                    }
                }
        );
    }

    private void checkConfigResult(final ResponseWS_0_1 response) {
        // Three outcomes: app disabled shows a notice; app enabled with an update URL shows a
        // forced or optional update dialog; app enabled without a URL shows nothing.
        final Response_newVersion version = response.getNewVersion();
        if (response.isAppEnabled()) {
            // An update URL for which esBuit holds means no update dialog at all.
            if (!esBuit(version.getStrUrl())) {
                // Title and body become "" when esBuit holds for them, so the dialog always gets a
                // plain string.
                String title = esBuit(version.getStrTitle()) ? "" : version.getStrTitle();
                String body = esBuit(version.getStrBody()) ? "" : version.getStrBody();
                if (version.isForceUpdate()) {
                    // Forced update: the positive and negative labels are empty and only the
                    // update button is labelled; its handler opens the URL without dismissing,
                    // unlike the optional branch.
                    ACLUtils.showAlertDialogCustom(mContext,
                            title,
                            body,
                            "",
                            "",
                            getString(R.string.configWS_update),
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    switch (i) {
                                        case DialogInterface.BUTTON_NEUTRAL:
                                            // ACTION_VIEW with the update URL hands it to whatever
                                            // app the system resolves for that URL.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(version.getStrUrl()));
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            }
                    );
                } else {
                    // Optional update: the accept button just dismisses, while the update button
                    // opens the URL and then dismisses.
                    ACLUtils.showAlertDialogCustom(mContext,
                            title,
                            body,
                            getString(R.string.configWS_acceptar),
                            "",
                            getString(R.string.configWS_update),
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    switch (i) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialogInterface.dismiss();
                                            break;
                                        case DialogInterface.BUTTON_NEUTRAL:
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(version.getStrUrl()));
                                            startActivity(intent);
                                            dialogInterface.dismiss();
                                            break;
                                    }
                                }
                            }
                    );
                }
            }
        } else {
            // App disabled: a fixed message with only the accept button labelled.
            ACLUtils.showAlertDialogCustom(mContext,
                    "",
                    getString(R.string.configWS_appNoOperativa),
                    getString(R.string.configWS_acceptar),
                    "",
                    "",
                    false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialogInterface.dismiss();
                                    // Only when redirectToLogin is true; push unregistration runs
                                    // before the database logout.
                                    if (redirectToLogin()) {
                                        ACLPushManager _mgr = new ACLPushManager(mContext);
                                        _mgr.unregisterAppFromPushNotifications(null);
                                        DatabaseMainAppAPI.logOutDatabase(mContext);
                                    }
                                    break;
                            }

                        }
                    }
            );
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Same key choice as onCreate, so the session uses the key the init used.
        if (!SSystemUtils.isDebugging(mContext)) {
            FlurryAgent.onStartSession(mContext, getString(R.string.FLURRY_API_KEY));
        } else {
            FlurryAgent.onStartSession(mContext, getString(R.string.FLURRY_API_KEY_DEBUG));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the session opened in onStart, so each pair brackets one visible period of the
        // activity.
        FlurryAgent.onEndSession(mContext);
    }

    protected void setupToolbar(String _title, boolean show, boolean setHomeAsUp, boolean keepShadow, boolean fullscreen, @Nullable View fsLayout) {
        // Does nothing without an action bar, title included, so setupVisibleToolbar must run
        // first when the bar comes from a Toolbar binding.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // A title for which esBuit holds sets "" instead of leaving the previous title in
            // place.
            if (esBuit(_title)) {
                ab.setTitle("");
            } else {
                ab.setTitle(_title);
            }
            setupToolbar(show, setHomeAsUp, keepShadow, fullscreen, fsLayout);
        }
    }

    protected void setupToolbar(int _title, boolean show, boolean setHomeAsUp, boolean keepShadow, boolean fullscreen, @Nullable View fsLayout) {
        // Resolves the string resource and goes through the String overload; an unknown id makes
        // getString throw Resources.NotFoundException.
        setupToolbar(getString(_title), show, setHomeAsUp, keepShadow, fullscreen, fsLayout);
    }

    @Override
    protected void setupToolbar(boolean show, boolean setHomeAsUp, boolean keepShadow, boolean fullscreen, @Nullable View fsLayout) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Each flag acts in one direction only: show true never calls show, setHomeAsUp false
            // never disables the up arrow, and keepShadow true leaves the current elevation.
            if (!show) {
                ab.hide();
            }
            if (setHomeAsUp) {
                ab.setDisplayHomeAsUpEnabled(true);
            }
            if (!keepShadow) {
                ab.setElevation(0);
            }
            if (fullscreen) {
                // Padding goes on fsLayout only when a layout was given and
                // setStatusBarTranslucent reported success, so content is shifted only under a
                // status bar that was made translucent.
                boolean _done = setStatusBarTranslucent(true);
                if (fsLayout != null && _done) {
                    setStatusBarPadding(fsLayout);
                }
            }
        }
    }

    protected void setupVisibleToolbar(ToolbarBinding b) {
        // Installs the bound Toolbar as the support action bar; getSupportActionBar in
        // setupToolbar sees it only after this call.
        setSupportActionBar(b.toolbarObject);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        switch (item.getItemId()) {
            // Both the platform and the app home ids close the activity and return true to consume
            // the click; any other item goes to the superclass.
            case android.R.id.home:
            case R.id.home:
                finish();
                response = true;
                break;
            default:
                response = super.onOptionsItemSelected(item);
                break;
        }
        return response;
    }

    /**
     * Empty, so subclasses override it only when they have views to refresh.
     */
    @Override
    protected void updateViews() {
    }

    @Override
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the display density, the dpi bucket over the 160 baseline. With density 2, 60 dp
        // gives 120 px.
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Static form of the same formula for callers without an activity; with density 1.5, 10 dp
     * gives 15 px, and with density 0.75, 3 dp is 2.25 and rounds to 2.
     */
    public static int dpToPx(Context c, int dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    protected void showDialogCustomNeutral(int title, int body, @Nullable View.OnClickListener onOkClick, @Nullable DialogInterface.OnDismissListener dismissListener) {
        // Builds the dialog from dialog_custom with no title bar and a transparent window
        // background, so only the layout's own shape shows.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener defListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        // A null OK listener becomes one that dismisses; a listener the caller supplies replaces
        // it, so that listener must dismiss the dialog itself if the dialog should close.
        if (onOkClick == null) {
            onOkClick = defListener;
        }
        DialogInterface.OnDismissListener defDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        };
        // A null dismiss listener gets a default one, so setOnDismissListener always receives an
        // object.
        if (dismissListener == null) {
            dismissListener = defDismissListener;
        }

        // The layout must contain btnAceptar, and its title and text views must be ACLTextView or
        // the casts throw ClassCastException; -1 for title or body means no text, and any other id
        // goes through getString.
        dialog.findViewById(R.id.btnAceptar).setOnClickListener(onOkClick);

        ((ACLTextView) dialog.findViewById(R.id.title)).setText(title != -1 ? getString(title) : "");
        ((ACLTextView) dialog.findViewById(R.id.text)).setText(body != -1 ? getString(body) : "");

        dialog.setOnDismissListener(dismissListener);

        // The dismiss listener is attached before show, so it is in place for every dismissal
        // after showing.
        dialog.show();
    }

    protected void showDialogCustomNeutral(String title, String body, @Nullable View.OnClickListener onOkClick, @Nullable DialogInterface.OnDismissListener dismissListener) {
        // Same dialog as the resource-id overload, but the texts arrive as strings and are
        // replaced with "" when esBuit holds for them.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener defListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        if (onOkClick == null) {
            onOkClick = defListener;
        }
        DialogInterface.OnDismissListener defDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        };
        if (dismissListener == null) {
            dismissListener = defDismissListener;
        }

        dialog.findViewById(R.id.btnAceptar).setOnClickListener(onOkClick);

        ((ACLTextView) dialog.findViewById(R.id.title)).setText(esBuit(title) ? "" : title);
        ((ACLTextView) dialog.findViewById(R.id.text)).setText(esBuit(body) ? "" : body);

        dialog.setOnDismissListener(dismissListener);

        dialog.show();
    }

    @Override
    protected String getDefaultFont() {
        // The default font is the regular font that the style preferences give for this context.
        return PreferencesStyle.getRegularFont(mContext);
    }

    /* UTILS */
    public int dimen(@DimenRes int id) {
        // getDimension returns pixels as a float and the cast truncates, so 10.8 px becomes 10,
        // where getDimensionPixelSize would round.
        return (int) getResources().getDimension(id);
    }


    public int color(@ColorRes int id) {
        // ContextCompat uses the themed color lookup on newer APIs and the plain resource lookup
        // on older ones.
        return ContextCompat.getColor(mContext, id);
    }

    public int integer(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    public void morphToSquare(final MorphingButton btnMorph, int width, int height, int duration, int text, final View progressBar, int color, int colorPressed) {
        // Hides the progress view before morphing; width and height are in dp and go through
        // dpToPx, so 200 dp at density 2 becomes 400 px.
        progressBar.setVisibility(View.GONE);
        MorphingButton.Params square = MorphingButton.Params.create()
                .duration(duration)
                .cornerRadius(100)
                .width(dpToPx(width))
                .height(dpToPx(height))
                .color(color)
                .colorPressed(colorPressed)
                .text(getString(text));
        // The label is set both in the params and directly after morph.
        btnMorph.morph(square);
        btnMorph.setText(getString(text));
    }

    public void morphToLoading(MorphingButton btnMorph, int width, int height, int duration, View progressBar, View vistaMaxWidth, int color, int colorPressed) {
        // Shows the progress view, morphs to an unlabelled shape with corner radius 100, clears
        // the text, then passes vistaMaxWidth to anima.
        progressBar.setVisibility(View.VISIBLE);
        MorphingButton.Params circle = MorphingButton.Params.create()
                .duration(duration)
                .cornerRadius(100)
                .width(dpToPx(width))
                .height(dpToPx(height))
                .text("")
                .color(color)
                .colorPressed(colorPressed);
        btnMorph.morph(circle);
        btnMorph.setText("");
        anima(vistaMaxWidth);
    }

    protected void showProgress(MorphingButton _btnMorph, View _progressBar, View _root, int _color1, int _color2) {
        // Defaults to a 60 by 60 dp shape with duration 125; at density 3 that is 180 by 180 px.
        morphToLoading(_btnMorph, 60, 60, 125, _progressBar, _root, _color1, _color2);
    }

    protected void showBoto(MorphingButton _btnMorph, View _progressBar, int _color1, int _color2, int _text) {
        // Defaults to 200 by 60 dp with duration 125, the counterpart of the 60 by 60 loading
        // shape above.
        morphToSquare(_btnMorph, 200, 60, 125, _text, _progressBar, _color1, _color2);
    }

    protected void showProgress(MorphingButton _btnMorph, int width, int heigth, View _progressBar, View _root, int _color1, int _color2) {
        // The overloads from here let callers set the size and then the duration, keeping 125
        // where no duration is given.
        morphToLoading(_btnMorph, width, heigth, 125, _progressBar, _root, _color1, _color2);
    }

    protected void showBoto(MorphingButton _btnMorph, int width, int heigth, View _progressBar, int _color1, int _color2, int _text) {
        morphToSquare(_btnMorph, width, heigth, 125, _text, _progressBar, _color1, _color2);
    }

    protected void showProgress(MorphingButton _btnMorph, int width, int heigth, int duration, View _progressBar, View _root, int _color1, int _color2) {
        morphToLoading(_btnMorph, width, heigth, duration, _progressBar, _root, _color1, _color2);
    }

    protected void showBoto(MorphingButton _btnMorph, int width, int heigth, int duration, View _progressBar, int _color1, int _color2, int _text) {
        morphToSquare(_btnMorph, width, heigth, duration, _text, _progressBar, _color1, _color2);
    }

    protected void showBoto(MorphingButton _btnMorph, int duration, View _progressBar, int _color1, int _color2, int _text) {
        // Keeps the 200 by 60 dp default size but takes the duration from the caller.
        morphToSquare(_btnMorph, 200, 60, duration, _text, _progressBar, _color1, _color2);
    }

}
