/*
 * Stand-in for com.dd.morphingbutton.MorphingButton (the MorphingButton library, not served):
 * a Button that morphs its size, colour, corners, text and icon as the given Params say.
 */
package com.dd.morphingbutton;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The background is a rounded GradientDrawable, with a second one shown while pressed. A duration
 * of 0 applies the new shape at once; otherwise size, corners and colours are animated. Text and
 * icon change at once.
 */
public class MorphingButton extends Button {

    private GradientDrawable mDrawable;
    private GradientDrawable mDrawablePressed;
    private float mCornerRadius;
    private int mColor;
    private int mColorPressed;
    private ValueAnimator mAnimator;

    public MorphingButton(Context context) {
        super(context);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MorphingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void morph(final Params params) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mDrawable == null) {
            // The first morph replaces the background of the layout with the morphing shapes.
            mDrawable = new GradientDrawable();
            mDrawablePressed = new GradientDrawable();
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, mDrawablePressed);
            background.addState(new int[]{}, mDrawable);
            setBackground(background);
            mColor = params.color;
            mColorPressed = params.colorPressed;
            mCornerRadius = params.cornerRadius;
        }
        if (params.text != null) {
            setText(params.text);
        }
        setCompoundDrawablesWithIntrinsicBounds(params.icon, 0, 0, 0);

        if (params.duration == 0) {
            apply(params.width, params.height, params.cornerRadius, params.color, params.colorPressed);
            return;
        }
        // A button not laid out yet has no size to start from, so it starts at the target size.
        final int fromWidth = getWidth() > 0 ? getWidth() : params.width;
        final int fromHeight = getHeight() > 0 ? getHeight() : params.height;
        final float fromCorner = mCornerRadius;
        final int fromColor = mColor;
        final int fromColorPressed = mColorPressed;
        final ArgbEvaluator argb = new ArgbEvaluator();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(params.duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                apply(Math.round(fromWidth + (params.width - fromWidth) * f),
                        Math.round(fromHeight + (params.height - fromHeight) * f),
                        fromCorner + (params.cornerRadius - fromCorner) * f,
                        (Integer) argb.evaluate(f, fromColor, params.color),
                        (Integer) argb.evaluate(f, fromColorPressed, params.colorPressed));
            }
        });
        mAnimator.start();
    }

    private void apply(int width, int height, float cornerRadius, int color, int colorPressed) {
        mCornerRadius = cornerRadius;
        mColor = color;
        mColorPressed = colorPressed;
        mDrawable.setCornerRadius(cornerRadius);
        mDrawable.setColor(color);
        mDrawablePressed.setCornerRadius(cornerRadius);
        mDrawablePressed.setColor(colorPressed);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * Target shape of a morph: sizes in px, colours as ARGB values, duration in ms. The setters
     * return this so calls can be chained.
     */
    public static class Params {
        private int width;
        private int height;
        private int cornerRadius;
        private int color;
        private int colorPressed;
        private int duration;
        private int icon;
        private String text;

        private Params() {
        }

        public static Params create() {
            return new Params();
        }

        public Params width(int width) {
            this.width = width;
            return this;
        }

        public Params height(int height) {
            this.height = height;
            return this;
        }

        public Params cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Params color(int color) {
            this.color = color;
            return this;
        }

        public Params colorPressed(int colorPressed) {
            this.colorPressed = colorPressed;
            return this;
        }

        public Params duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Drawable resource shown at the start of the text; 0 shows none.
         */
        public Params icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Params text(String text) {
            this.text = text;
            return this;
        }
    }
}
