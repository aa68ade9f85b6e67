/*
 * Lets a user request password recovery for a user name. onCreate loads colors and sizes from
 * style preferences, styles the recover button and pre-fills the user field from the launching
 * intent. Tapping the button checks that the field is not empty and calls cridaWS, which checks
 * connectivity and sends RequestWS_1_3 through WebservicesMainAppAPI. While the request runs, the
 * button is morphed to a loading shape and made unclickable; either callback makes it clickable
 * again and shows a result dialog. The backpressed flag, set when the user leaves by back or the
 * toolbar home button, makes the callbacks and showDialogError skip their dialogs and button
 * changes.
 */
package com.alletia.acldirectpromo.activities.loginKit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityForgotPassBinding;
import com.alletia.acldirectpromo.datamanager.webservices.WebservicesMainAppAPI;
import com.alletia.acldirectpromo.datamanager.webservices.requests.RequestWS_1_3;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;
import com.alletia.sutils.classes.SNetworkUtils;

import java.util.concurrent.Executors;

public class ForgotPassActivity extends ACLFragmentActivity {

  /**
   * Set only by showProgress; true while the loading shape is showing.
   */
  private boolean recovering = false;

  ActivityForgotPassBinding mBind;

  //COLORS
  int colorBackground, color3, color4, color6;
  //SIZES
  float size2, size3;

  /**
   * Reset in onCreate and set by onBackPressed and the home item. Once it is true, callbacks of a
   * pending request only make the button clickable again and show nothing.
   */
  private boolean backpressed = false;

  /**
   * Intent extra carrying a user name that pre-fills the field.
   */
  public static final String KEY_USUARI = "usuari";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBind = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pass);
    mBind.getRoot().requestFocus();

    setupVisibleToolbar(mBind.toolbar);
    setupToolbar(R.string.forgotPass_title, true, true, false, false, null);

    // Must run before the morphToSquare call below, which takes color4 and color6 and would
    // otherwise get the field default 0.
    getFromPreferences();

    backpressed = false;

    morphToSquare(mBind.btnRecover, 200, 60, 0, R.string.forgotPass_btn, mBind.pbLoading, color4, color6);

    amagarTeclat();

    initEditText();
    setOnClick();
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    amagarTeclat();
    // Callbacks of a request still pending after this point skip their dialogs.
    backpressed = true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        amagarTeclat();
        backpressed = true;
        break;
    }
    // Every item still goes to the superclass, so home keeps its normal handling after the flag is
    // set.
    return super.onOptionsItemSelected(item);
  }

  private void setOnClick() {
    mBind.btnRecover.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only emptiness is checked: whitespace-only input counts as filled and is sent as typed.
        if (!TextUtils.isEmpty(mBind.etUser.getText().toString())) {
          cridaWS();
        } else {
          if (mContext != null) {
            ACLUtils.showAlertDialogCustom(mContext, getString(R.string.dialogFaltanCampos_title), getString(R.string.dialogFaltanCampos_body),
                    getString(R.string.dialogFaltanCampos_button), "", "",
                    true, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                          case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                        }
                      }
                    });
          }
        }
      }
    });
  }

  private void initEditText() {
      if (getIntent() != null) {


          String usuari = getIntent().getStringExtra(KEY_USUARI);

          // Only a non-empty extra replaces the field text; a missing or empty extra leaves the
          // layout's text in place.
          if (!TextUtils.isEmpty(usuari)) {
              mBind.etUser.setText(usuari);
          }
      }
    mBind.etUser.clearComposingText();
  }

  private void cridaWS() {
    if (!SNetworkUtils.isInternetConnectionAvailable(mContext)) {
      // Offline, no request is sent and the button stays as it was. showDialogError drops the
      // dialog if the user has already gone back.
      showDialogError(
          getString(R.string.loginActivity_wsLogin_error_dialogTitle),
          getString(R.string.error_no_connection_available),
          getString(R.string.loginActivity_wsLogin_error_dialogButton)
      );
    } else {


      showProgress(true);
      // Blocks repeated taps from sending a second request while one is pending. Both callbacks
      // restore clickability first, even when the screen is being closed.
      mBind.btnRecover.setClickable(false);
      // The request carries the user field's text and the campaign id stored under strIdCampaign
      // in config preferences. A new single-thread executor is created for every call.
      WebservicesMainAppAPI.cridasWS(mContext, new RequestWS_1_3(mContext, mBind.etUser.getText().toString(), PreferencesConfig.getString(mContext, "strIdCampaign", ""), new SDataManagerListener() {
                @Override
                public void onError(final BasicWSResult _result) {
                  mBind.btnRecover.setClickable(true);
                  if (!backpressed) {

                    showProgress(false);
                    String title = getString(R.string.forgotPass_wsForgotPass_error_dialogTitle);
                    String body = "";

                    // A null result uses the default error body. A non-empty strMsg is shown as
                    // sent when intSource is 0 and replaced by the default text when intSource is
                    // above 0; an empty strMsg also gives the default. For example, a message with
                    // intSource 0 appears verbatim, while the same message with intSource 2 shows
                    // the resource text. A message with a negative intSource leaves body empty.
                    if (_result == null) {
                      body = getString(R.string.forgotPass_wsForgotPass_error_dialogBody);
                    } else {
                      if (!TextUtils.isEmpty(_result.getStrMsg())) {

                        if (_result.getIntSource() == 0) {
                          body = _result.getStrMsg();
                        } else if (_result.getIntSource() > 0) {
                          body = getString(R.string.forgotPass_wsForgotPass_error_dialogBody);
                        }

                      } else {
                        body = getString(R.string.forgotPass_wsForgotPass_error_dialogBody);
                      }
                    }

                    if (mContext != null) {
                      ACLUtils.showAlertDialogCustom(mContext, title, body,
                              getString(R.string.dialogFaltanCampos_button),
                              "", "", true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                  switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                      dialog.dismiss();

                                      if (_result != null && "a".equals(_result.getStrResult())) {
                                      }
                                      break;
                                  }
                                }
                              });
                    }
                  }

                }

                @Override
                public void onCompletion(BasicWSResult _result) {
                  mBind.btnRecover.setClickable(true);
                  if (!backpressed ) {

                    // Restores the normal button shape with the same arguments showProgress(false)
                    // uses.
                    morphToSquare(mBind.btnRecover, 200, 60, 125, R.string.forgotPass_btn, mBind.pbLoading, color4, color6);

                    String title;
                    String body;

                    if (_result != null) {

                      // Whether the result is OK picks the title. A non-empty strMsg overrides
                      // the default body in both cases.
                      if (_result.isOK()) {
                        title = getString(R.string.forgotPass_wsForgotPass_success_dialogTitle);
                        if (!TextUtils.isEmpty(_result.getStrMsg())) {
                          body = _result.getStrMsg();
                        } else {
                          body = getString(R.string.forgotPass_wsForgotPass_success_dialogBody);
                        }
                      } else {
                        title = getString(R.string.forgotPass_wsForgotPass_error_dialogTitle);
                        if (!TextUtils.isEmpty(_result.getStrMsg())) {
                          body = _result.getStrMsg();
                        } else {
                          body = getString(R.string.forgotPass_wsForgotPass_error_dialogBody);
                        }
                      }

                    } else {
                      // A null result is handled like a failure, with the default error title and
                      // body.
                      title = getString(R.string.forgotPass_wsForgotPass_error_dialogTitle);
                      body = getString(R.string.forgotPass_wsForgotPass_error_dialogBody);

                    }

                    // Dialogs are skipped when mContext is null. The positive button only
                    // dismisses, so the user stays on this screen after success as well as after
                    // failure.
                    if (mContext != null) {
                      ACLUtils.showAlertDialogCustom(mContext, title, body,
                              getString(R.string.dialogFaltanCampos_button),
                              "", "", true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                  switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                      dialog.dismiss();
                                      break;
                                  }
                                }
                              });
                    }
                  }

                }
              }
          ),
          Executors.newSingleThreadExecutor()

      );
    }
  }



  /**
   * Records the state in recovering and switches the button between loading and normal shapes.
   */
  private void showProgress(final boolean show ) {
      recovering = show;

      if ( recovering ) {
          morphToLoading(mBind.btnRecover, 60, 60, 125, mBind.pbLoading, mBind.getRoot(), color4, color6);
      } else {
          morphToSquare(mBind.btnRecover, 200, 60, 125, R.string.forgotPass_btn, mBind.pbLoading, color4, color6);
      }
  }

  private void getFromPreferences() {
    // The background takes strColor2, the same key TelefonosActivity uses for its background.
    // Stored hex strings lack the '#', and a malformed value makes Color.parseColor throw.
    colorBackground = Color
        .parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
    color3 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
    color4 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
    color6 = Color
            .parseColor("#" + PreferencesStyle.getString(mContext, "strColor6", "000000"));

    // Falls back to PREF_DEFAULTFONTSIZE when no size is stored.
    size2 = PreferencesStyle.getFloat(mContext, "fontSize2", PreferencesStyle.PREF_DEFAULTFONTSIZE);
    size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);

    setStylesAndConfig();
  }


  private void setStylesAndConfig() {
    //layouts
    mBind.getRoot().setBackgroundColor(colorBackground);

    mBind.etUser.setTextSize(size3);
    mBind.btnRecover.setTextSize(size2);

    // Only the button gets the custom typeface, loaded from the asset path under strFontFamily1b;
    // the user field keeps the layout font and only takes size3.
    Typeface tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1b", ""));
    mBind.btnRecover.setTypeface(tf);
    mBind.btnRecover.setTextColor(color3);


  }


  private void showDialogError(String _title, String _body, String _button) {
    // Both guards must pass: the user has not left the screen and a context exists. Otherwise the
    // error is dropped without any notice.
    if (!backpressed ) {
      if (mContext != null) {
        ACLUtils.showAlertDialogCustom(mContext, _title, _body, _button, "", "", true,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                      case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    }
                  }
                });
      }
    }
  }

}
