package com.alletia.sbaseobjects.objects;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

/**
 * Base activity of the Alletia libraries: context and resources fields, logging, runtime
 * permissions, keyboard, status bar and toolbar helpers.
 */
public class SFragmentActivity extends AppCompatActivity {

    /**
     * Answer of askForPermissions: granted only when every asked permission is granted.
     */
    public interface PermissionListener {
        void onPermissionsGranted();

        void onPermissionsDenied();
    }

    private static final int REQUEST_PERMISSIONS = 1;

    protected Context mContext;
    protected Resources mResources;

    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mResources = getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateViews();
    }

    // ====================================
    // HOOKS
    // ====================================

    protected String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Asset path of the screen's default font; empty for the system font.
     */
    protected String getDefaultFont() {
        return "";
    }

    /**
     * Called on every resume so the screen can refresh its views.
     */
    protected void updateViews() {
    }

    /**
     * Hides the bar when !show, shows the up button, drops the shadow when !keepShadow and, for
     * fullscreen, makes the status bar translucent and pads fsLayout below it.
     */
    protected void setupToolbar(boolean show, boolean setHomeAsUp, boolean keepShadow, boolean fullscreen, @Nullable View fsLayout) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (!show) {
                ab.hide();
            }
            ab.setDisplayHomeAsUpEnabled(setHomeAsUp);
            if (!keepShadow) {
                ab.setElevation(0);
            }
        }
        if (fullscreen && setStatusBarTranslucent(true) && fsLayout != null) {
            setStatusBarPadding(fsLayout);
        }
    }

    // ====================================
    // LOG
    // ====================================

    public void DLog(String _msg) {
        Log.d(getTag(), _msg);
    }

    public void ELog(Exception _e) {
        Log.e(getTag(), "Error: " + _e.getLocalizedMessage(), _e);
    }

    // ====================================
    // PERMISSIONS
    // ====================================

    /**
     * Asks for the permissions not granted yet. The listener hears granted when all of them are
     * granted, denied otherwise.
     */
    public void askForPermissions(String[] _permissions, PermissionListener _listener) {
        ArrayList<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : _permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            _listener.onPermissionsGranted();
        } else {
            mPermissionListener = _listener;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionsGranted();
        } else {
            listener.onPermissionsDenied();
        }
    }

    // ====================================
    // UTILS
    // ====================================

    /**
     * True for null or "".
     */
    public boolean esBuit(String _str) {
        return TextUtils.isEmpty(_str);
    }

    /**
     * Hides the soft keyboard, now and when the window gets focus.
     */
    public void amagarTeclat() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Animates the next layout change inside _view.
     */
    public void anima(View _view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && _view instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) _view);
        }
    }

    /**
     * Returns whether it could be applied (API 19 and later).
     */
    public boolean setStatusBarTranslucent(boolean _translucent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        if (_translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return true;
    }

    /**
     * Adds the status bar height to the top padding of _view.
     */
    public void setStatusBarPadding(View _view) {
        int height = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = getResources().getDimensionPixelSize(id);
        }
        _view.setPadding(_view.getPaddingLeft(), _view.getPaddingTop() + height, _view.getPaddingRight(), _view.getPaddingBottom());
    }

    /**
     * Drawable of the action bar's up button.
     */
    public void setBackIcon(int _drawable) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(_drawable);
        }
    }

    public int dpToPx(int dp) {
        return dpToPx(this, dp);
    }

    public static int dpToPx(Context c, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }
}
