/*
 * Stand-in for com.google.zxing.client.android.ViewfinderView (ZXing's capture screen overlay),
 * named by the qr_capture layout: a plain View.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
