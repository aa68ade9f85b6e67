/*
 * Builds the profile screen, which shows the user's points, a notification badge and buttons that
 * open the profile activities, log out, or start an "earn points" dialog. onCreateView first reads
 * the earn-point keys, colours, sizes and fonts from stored preferences, then fills and styles the
 * bound views. The earn-points dialog opens a second dialog for images, which either calls the
 * host's camera listener or opens an image picker. The host context must implement both nested
 * listener interfaces, or onAttach throws; onDetach clears them. Points can later be refreshed
 * from the basic-user-data web service through updateBasicInfo.
 */
package com.alletia.acldirectpromo.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.profileKit.ProfileChangePasswordActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyOrdersActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileMyPointsActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfilePINActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfilePersonalDataActivity;
import com.alletia.acldirectpromo.activities.profileKit.ProfileQRActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragment;
import com.alletia.acldirectpromo.customstuff.BottomButtonColorer;
import com.alletia.acldirectpromo.customstuff.UserHelper;
import com.alletia.acldirectpromo.databinding.FragmentProfileMainBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.acldirectpromo.push.ACLPushActivity;
import com.alletia.acldirectpromo.push.ACLPushManager;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.alletia.spushnotifications.classes.SModPushNotificationsManagerListener;

import java.text.NumberFormat;
import java.util.ArrayList;

/**PROFILE MAIN FRAGMENT*/
public class ProfileMainFragment extends ACLFragment implements View.OnClickListener {

    /**
     * Extra key put as true on the ProfileQRActivity intent when the QR option is picked from the
     * earn-points dialog.
     */
    public static final String KEY_FROM_PROFILEMAIN="fromProfileMain";
    private FragmentProfileMainBinding mBinding;
    private OnProfileInteractionListener mListener;
    private OnCameraSelectedListener mCameraListener;
    /**
     * Last points value shown, set from the stored user in setPuntos and from the web service
     * response in updateBasicInfo.
     */
    private int currentPoints=0;

    /**
     * Earn-point method keys from PreferencesConfig, matched against the image, code and QR key
     * string resources; an empty list hides the earn-points button.
     */
    private ArrayList<String> arrayEarnPoints=new ArrayList<>();
    /**
     * Opaque colours parsed from hex style preferences in getFromPreferences, before
     * setStylesFromConfig applies them.
     */
    private int color1,color2,color3,color4,color7,color10;
    /**
     * Text sizes read from style preferences, defaulting to 12.0f, which setTextSize treats as sp.
     */
    private float size2,size4,size9,size10;

    /**
     * Factory with no arguments, so getArguments stays null.
     */
    public static ProfileMainFragment newInstance() {
        return new ProfileMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned from this method and attached by the
        // fragment manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_main, container, false);

        // Order matters: getFromPreferences fills arrayEarnPoints, which showConseguirPuntos
        // reads, and it styles views, so mBinding must already be inflated.
        getFromPreferences();
        setPuntos();
        showConseguirPuntos();
        setOnClicks();

        // The badge starts hidden, and the same TextView is handed to getNumNovesNotificacions
        // with a count callback.
        mBinding.tvNumNotif.setVisibility(View.GONE);
        BottomButtonColorer.paintActiveBadge(mContext,mBinding.tvNumNotif);
        ACLPushManager aclPushManager = new ACLPushManager(mContext);
        aclPushManager.getNumNovesNotificacions(mBinding.tvNumNotif, new SModPushNotificationsManagerListener() {
            @Override
            public void onGetNumNovesNotificacionsFinishedListener(int intNumNovesNotificacions) {
                // The host may have detached by the time the count arrives, so a null listener is
                // skipped, and host exceptions are logged rather than rethrown.
                if (mListener != null) {
                    try {
                        mListener.onNotificationCountChanged();
                    } catch (Exception ex) {
                        Log.e(getTag(), "Error: " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
        });

        return mBinding.getRoot();
    }

    private void showConseguirPuntos() {
        // Visible only when at least one earn-point method is configured.
        boolean visible = ((!arrayEarnPoints.isEmpty()));
        mBinding.btnConseguirPuntos.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPuntos() {
        // Points come from the locally stored user, not the network; the integer formatter adds
        // the default locale's grouping, e.g. 1234567 becomes "1,234,567" in English.
        currentPoints = new UserHelper(mContext).getUser().getpoints();
        mBinding.tvPuntos.setText(NumberFormat.getIntegerInstance().format(currentPoints));
    }

    /**
     * All seven buttons share this fragment's onClick, which dispatches by view id.
     */
    private void setOnClicks() {
        mBinding.btnConseguirPuntos.setOnClickListener(this);
        mBinding.btnMisEstrellas.setOnClickListener(this);
        mBinding.btnMisPedidos.setOnClickListener(this);
        mBinding.btnNotificaciones.setOnClickListener(this);
        mBinding.btnMisDatosPersonales.setOnClickListener(this);
        mBinding.btnModificarContrasena.setOnClickListener(this);
        mBinding.btnLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnMisPedidos:
                // The navigation cases each start an activity with no extras.
                Intent i=new Intent(mContext, ProfileMyOrdersActivity.class);
                startActivity(i);
                break;

            case R.id.btnConseguirPuntos:
                btnConseguirPuntosDialog();
                break;

            case R.id.btnMisEstrellas:
                Intent i2=new Intent(mContext, ProfileMyPointsActivity.class);
                startActivity(i2);
                break;

            case R.id.btnNotificaciones:
                Intent i3=new Intent(mContext, ACLPushActivity.class);
                startActivity(i3);
                break;

            case R.id.btnMisDatosPersonales:
                Intent i4=new Intent(mContext, ProfilePersonalDataActivity.class);
                startActivity(i4);
                break;

            case R.id.btnModificarContrasena:
                Intent i5=new Intent(mContext, ProfileChangePasswordActivity.class);
                startActivity(i5);
                break;

            case R.id.btnLogout:
                // Logout unregisters push notifications with no completion listener, then calls
                // logOutDatabase with the host activity.
                ACLPushManager aclPushManager = new ACLPushManager(mContext);
                aclPushManager.unregisterAppFromPushNotifications(null);
                DatabaseMainAppAPI.logOutDatabase(getActivity());
                break;

            default:
                break;
        }
    }

    private void btnConseguirPuntosDialog() {
        // One to three configured methods open the dialog; zero or more than three do nothing. For
        // example, keys for image and QR give size 2 and open it.
        switch (arrayEarnPoints.size()) {
            case 1:
                initActivity(arrayEarnPoints);
                break;
            case 2:
                initActivity(arrayEarnPoints);
                break;
            case 3:
                initActivity(arrayEarnPoints);
                break;
            default: break;
        }
    }

    private void initActivity(ArrayList<String> _array) {
        // A method that is not configured keeps empty button text for the dialog.
        String imageText="", codeText="", qrText="";

    if (_array != null) {
        // Each key is compared with a string resource, so the stored keys must match those
        // resource values exactly.
        if (_array.contains(getS(R.string.profileActivity_imageKey)) ) imageText = getS(R.string.profileActivity_imageTxt);
        if (_array.contains(getS(R.string.profileActivity_codeKey)) ) codeText = getS(R.string.profileActivity_codeTxt);
        if (_array.contains(getS(R.string.profileActivity_qrKey)) ) qrText = getS(R.string.profileActivity_qrTxt);
    }

     // Button ids map to methods in the switch below: DIALOG_BOTO2 is image, DIALOG_BOTO3 is code
     // and DIALOG_BOTO4 is QR.
     ACLUtils.showAlertCustom4Botons(
             mContext,
             getS(R.string.profileActivity_conseguirPuntos),
             false,
             imageText,
             true,
             codeText,
             true,
             qrText,
             true,
             true,
             new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is dismissed before any action, so the image chooser below
                    // replaces it instead of stacking on it.
                    dialogInterface.dismiss();
                    switch (i) {

                        case ACLUtils.DIALOG_BOTO2:   /**IMAGE*/
                            // Second dialog offering camera (DIALOG_BOTO2) or gallery
                            // (DIALOG_BOTO3).
                            ACLUtils.showAlertCustom3Botons(
                                    mContext,
                                    getS(R.string.profileActivity_imageTxt),
                                    false,
                                    getS(R.string.profileActivity_imageHacerFoto),
                                    true,
                                    getS(R.string.profileActivity_imageCarrete),
                                    true,
                                    true,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            switch (i) {
                                                case ACLUtils.DIALOG_BOTO2:
                                                    // Camera handling is delegated to the host through
                                                    // the listener captured in onAttach.
                                                    mCameraListener.onCameraSelectedListener();
                                                    break;
                                                case ACLUtils.DIALOG_BOTO3:
                                                    Intent iCarree = new Intent(Intent.ACTION_GET_CONTENT);
                                                    iCarree.setType("image/*");
                                                    startActivityForResult(iCarree, 0);
                                                    break;
                                            }
                                        }
                                    });
                            break;

                        case ACLUtils.DIALOG_BOTO4:    /**QR*/
                            Intent intent = new Intent(mContext, ProfileQRActivity.class);
                            // Tells ProfileQRActivity it was opened from this screen.
                            intent.putExtra(KEY_FROM_PROFILEMAIN,true);
                            startActivity(intent);
                            break;

                        case ACLUtils.DIALOG_BOTO3:   /**CODE*/
                            startActivity(new Intent(mContext, ProfilePINActivity.class));
                            break;
                    }
                }
            }
    );
    }

    /**
     * Shorthand for resource lookup through mContext, which must be set before use.
     */
    private String getS(int _string) {
        return mContext.getString(_string);
    }

    private void getFromPreferences() {
        // Must run before the colour and size reads that follow, because those only style views,
        // while this list also controls which dialog buttons show.
        arrayEarnPoints = PreferencesConfig.getArrayEarnPoints(mContext);

        // Stored colours are hex without '#', so one is prefixed, e.g. "FF0000" becomes "#FF0000";
        // a missing preference gives black, and a malformed string makes parseColor throw
        // IllegalArgumentException.
        color1 = Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor1","000000"));
        color2 = Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor2","000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor3","000000"));
        color4 = Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor4","000000"));
        color7 = Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor7","000000"));
        color10= Color.parseColor("#" + PreferencesStyle.getString(mContext,"strColor10","000000"));

        size2 = PreferencesStyle.getFloat(mContext, "fontSize2", 12.0f);
        size4 = PreferencesStyle.getFloat(mContext, "fontSize4", 12.0f);
        size9 = PreferencesStyle.getFloat(mContext, "fontSize9", 12.0f);
        size10= PreferencesStyle.getFloat(mContext, "fontSize10", 12.0f);

        setStylesFromConfig();
    }

    private void setStylesFromConfig() {
        // The root uses color2 as its background, and the header layout uses color4.
        mBinding.getRoot().setBackgroundColor(color2);
        mBinding.linearSuperior.setBackgroundColor(color4);

        setStylesToTextView(mBinding.puntosActuales, color10, size4, "strFontFamily1");
        setStylesToTextView(mBinding.tvPuntos, color3, size9, "strFontFamily1b");
        setStylesToTextView(mBinding.tvPtos, color3, size10, "strFontFamily1b");

        //Botón Conseguir Puntos
        mBinding.btnConseguirPuntos.setTextColor(color3); //Color
        mBinding.btnConseguirPuntos.setTextSize(size4); //Size
        // The medium font family is read from preferences and loaded from assets; the logout
        // button below loads it again in the same way.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), PreferencesStyle.getString(mContext,"strFontFamily1m",""));//Font
        mBinding.btnConseguirPuntos.setTypeface(tf);

        setStylesToTextView(mBinding.btnMisEstrellas, color3, size2, "strFontFamily1");
        setStylesToTextView(mBinding.btnMisPedidos,color3, size2, "strFontFamily1");
        setStylesToTextView(mBinding.btnNotificaciones,color3, size2, "strFontFamily1");
        setStylesToTextView(mBinding.btnMisDatosPersonales,color3, size2, "strFontFamily1");
        setStylesToTextView(mBinding.btnModificarContrasena,color3, size2, "strFontFamily1");

        //Botón Logout
        mBinding.btnLogout.setTextColor(color3); //Color
        mBinding.btnLogout.setTextSize(size4); //Size
        tf = Typeface.createFromAsset(mContext.getAssets(), PreferencesStyle.getString(mContext,"strFontFamily1m",""));//Font
        mBinding.btnLogout.setTypeface(tf);
    }

    /**
     * An argument of -1 skips colour or size. As an ARGB int, -1 equals opaque white (#FFFFFFFF),
     * so that colour is skipped too. The font is read from preferences under the given key and
     * loaded from assets on every call.
     */
    private void setStylesToTextView(TextView tv, int _color, float _size, String pref_strFontFamily) {
        //Set color
        if (_color != -1) {tv.setTextColor(_color);}
        //Set size
        if (_size != -1) {tv.setTextSize(_size);
        }
        //Set font
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), PreferencesStyle.getString(mContext, pref_strFontFamily, ""));
        tv.setTypeface(tf);
    }

    public void updateBasicInfo(Context _context) {
        // The request is asynchronous; the response is cast to ResponseWS_1_4 only after isOK
        // confirms success.
        DatamanagerAPI.Crida_1_4_UserBasicData(_context, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                if (_result.getWsresult().isOK()) {
                    ResponseWS_1_4 resp=(ResponseWS_1_4)_result.getWsresult();
                    // The callback can arrive before the view is inflated, while mBinding is still
                    // null, so the update is skipped then.
                    if (mBinding != null) {

                        // Keeps currentPoints in step with the value shown.
                        currentPoints = resp.getPoints();
                        mBinding.tvPuntos.setText(NumberFormat.getIntegerInstance().format(currentPoints));  //Pone los separadores de mil. E.g.: 1000 > 1.000

                    }
                }
            }
        });
    }

    /**PROFILE INTERACTION LISTENER*/
    public interface OnProfileInteractionListener {
        /**
         * Called after the push manager reports the unread-notification count from onCreateView.
         */
        void onNotificationCountChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both listener interfaces are required: attaching to a context that lacks either one
        // throws a RuntimeException.
        if (context instanceof OnProfileInteractionListener) {
            mListener = (OnProfileInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCatalogueInteractionListener");
        }
        if (context instanceof OnCameraSelectedListener) {
            mCameraListener = (OnCameraSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCatalogueInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so later callbacks do not reach a detached host; the count callback checks
        // mListener for null.
        mListener = null;
        mCameraListener=null;
    }

    /**CAMERA FRAGMENT*/
    public interface OnCameraSelectedListener {
        /**
         * Invoked when the user chooses the camera option in the image dialog.
         */
        void onCameraSelectedListener();
    }

    public void updateNotificationCount() {
        // This can be called from outside at any time, so it is guarded against a missing context
        // or a view that is not yet inflated.
        if (mContext != null && mBinding != null) {
            try {
                ACLPushManager aclPushManager = new ACLPushManager(mContext);
                // Passing a null listener means a refresh does not call onNotificationCountChanged
                // back on the host.
                aclPushManager.getNumNovesNotificacions(mBinding.tvNumNotif, null);
            } catch (Exception ex) {
                Log.e(getTag(), "Error: " + ex.getLocalizedMessage(), ex);
            }
        }
    }
}
