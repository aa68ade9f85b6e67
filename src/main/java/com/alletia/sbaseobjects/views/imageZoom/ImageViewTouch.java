package com.alletia.sbaseobjects.views.imageZoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image preview. Shows its image like a plain ImageView; no zoom is used by the callers.
 */
public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
