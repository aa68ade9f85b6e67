/*
 * Sets a font from an asset and, when a subclass gives a clear-button drawable, keeps that button
 * in the right compound-drawable slot while the field holds text. A TextWatcher calls
 * showClearButton after each edit, swapping the button with the right drawable the field had
 * before init. onTouchEvent empties the field when the button's strip is tapped.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with the font asset named by getDefaultFont and, while it holds text, a clear button
 * (the drawable of getDefaultImgClearButton) at its right end that empties it when tapped.
 */
public class SEditText extends EditText {

    /**
     * Null when the hook returns 0 or after removeClearButton; isClearButtonShown is then false,
     * so touches at the right edge go to the EditText as usual.
     */
    private Drawable mClearButton;
    /**
     * The right drawable set before init, e.g. from layout attributes; it is put back whenever the
     * field is empty.
     */
    private Drawable mRightDrawable;

    public SEditText(Context context) {
        super(context);
        init(context);
    }

    public SEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        String font = getDefaultFont(context);
        if (!TextUtils.isEmpty(font)) {
            setCustomFontByFontFile(font, context);
        }

        if (getDefaultImgClearButton() != 0) {
            mClearButton = ContextCompat.getDrawable(context, getDefaultImgClearButton());
            // setCompoundDrawables draws with the drawable's own bounds, and onTouchEvent sizes
            // the tap strip from their width.
            mClearButton.setBounds(0, 0, mClearButton.getIntrinsicWidth(), mClearButton.getIntrinsicHeight());
            // Read before the first showClearButton replaces the right slot.
            mRightDrawable = getCompoundDrawables()[2];
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also runs for setText("") from onTouchEvent, so the button goes as soon as
                    // the field is emptied.
                    showClearButton();
                }
            });
            showClearButton();
        }
    }

    /**
     * Asset path of the default font; empty keeps the system font.
     */
    protected String getDefaultFont(Context context) {
        return "";
    }

    /**
     * Drawable resource of the clear button; 0 for none.
     */
    protected int getDefaultImgClearButton() {
        return 0;
    }

    public void setCustomFontByFontFile(String _strFontNameAndExtension, Context _context) {
        setTypeface(Typeface.createFromAsset(_context.getAssets(), _strFontNameAndExtension));
    }

    /**
     * Drops the clear button for good, for a field the user may not change.
     */
    public void removeClearButton() {
        mClearButton = null;
        showClearButton();
    }

    private boolean isClearButtonShown() {
        return mClearButton != null && getCompoundDrawables()[2] == mClearButton;
    }

    private void showClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? mClearButton : mRightDrawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap strip runs from the button's left edge to the view's right edge: with width 400,
        // right padding 16 and a 48-wide button, it catches x >= 336.
        if (isClearButtonShown() && event.getX() >= getWidth() - getPaddingRight() - mClearButton.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in the strip is consumed so the EditText does not handle it; consuming
            // ACTION_DOWN also keeps the following ACTION_UP coming here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
