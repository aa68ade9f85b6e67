/*
 * Sets at construction a typeface loaded from the asset path given by getDefaultFont; subclasses
 * override that hook to choose the font.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that takes on construction the font asset named by getDefaultFont.
 */
public class STextView extends TextView {

    public STextView(Context context) {
        super(context);
        init(context);
    }

    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public STextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public STextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        String font = getDefaultFont(context);
        // The default hook returns an empty string, so the system font stays unless a subclass
        // names a file.
        if (!TextUtils.isEmpty(font)) {
            setCustomFontByFontFile(font, context);
        }
    }

    /**
     * Asset path of the default font; empty keeps the system font.
     */
    protected String getDefaultFont(Context context) {
        return "";
    }

    public void setCustomFontByFontFile(String _strFontNameAndExtension, Context _context) {
        // The path is relative to the assets folder and includes the extension; a path that is not
        // in the assets makes createFromAsset throw.
        setTypeface(Typeface.createFromAsset(_context.getAssets(), _strFontNameAndExtension));
    }
}
