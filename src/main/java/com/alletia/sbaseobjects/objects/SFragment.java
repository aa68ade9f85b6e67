package com.alletia.sbaseobjects.objects;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Base fragment of the Alletia libraries: mContext is the host from onAttach on.
 */
public class SFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void DLog(String _msg) {
        Log.d(getClass().getSimpleName(), _msg);
    }
}
