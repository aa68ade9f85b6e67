/*
 * Tints the spinner of a ProgressBar at construction with the colour from getDefaultColor, which
 * by default is the theme's accent and which subclasses may override.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * ProgressBar whose indeterminate drawable is tinted with getDefaultColor on construction.
 */
public class SProgressBar extends ProgressBar {

    public SProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setProgressColor(getDefaultColor(context));
    }

    /**
     * Tints the spinner with the given colour.
     */
    public void setProgressColor(int color) {
        Drawable drawable = getIndeterminateDrawable();
        if (drawable != null) {
            // mutate gives this bar its own drawable state, so the tint does not spread to other
            // bars loading the same resource; SRC_IN keeps the spinner's shape and replaces its
            // colour.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The theme's accent colour.
     */
    protected int getDefaultColor(Context c) {
        TypedValue value = new TypedValue();
        // With resolveRefs true a reference is followed, so value.data holds the colour value
        // itself.
        c.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }
}
