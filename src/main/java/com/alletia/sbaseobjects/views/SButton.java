/*
 * Each of the four constructors ends by calling init, which asks getDefaultFont for an asset path
 * and sets the typeface from it only when that path is non-empty. A subclass picks its font by
 * overriding getDefaultFont.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that takes on construction the font asset named by getDefaultFont.
 */
public class SButton extends Button {

    public SButton(Context context) {
        super(context);
        init(context);
    }

    public SButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // This runs during construction, so an override of getDefaultFont executes before the
        // subclass's own fields are initialised and must not rely on them.
        String font = getDefaultFont(context);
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
        // Each call loads a new Typeface from the assets, one per button.
        setTypeface(Typeface.createFromAsset(_context.getAssets(), _strFontNameAndExtension));
    }
}
