/*
 * Gives views a rounded, state-dependent background whose colours come from PreferencesStyle. Each
 * public paint method builds a fresh StateListDrawable from two of the four private
 * GradientDrawable factories, sets it as the view's background and then sets fixed padding. The
 * methods differ only in the colour pair used, which colour shows while pressed, and the
 * horizontal padding. Colours are read at call time, so a view keeps its old colours until it is
 * painted again.
 */
package com.alletia.acldirectpromo.customstuff;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;

import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

public class RoundedButtonColorer {

    /**
     * A pressed view shows the highlight colour and an idle one the light grey colour. The pressed
     * entry is added before the WILD_CARD entry because a StateListDrawable uses the first entry
     * that matches, and WILD_CARD matches every state.
     */
    public static void paint(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed}, getHighlight(c));
        sld.addState(StateSet.WILD_CARD, getNormal(c));
        button.setBackground(sld);
        // Padding is set after the background so that these values are the ones left on the view:
        // 6 on the left and right and 4 on the top and bottom, each passed through dpToPx.
        button.setPadding(SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4));
    }

    /**
     * There is only a WILD_CARD entry, so the view looks the same whether or not it is pressed.
     */
    public static void paintNotClickable(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(StateSet.WILD_CARD, getNormal(c));
        button.setBackground(sld);
        button.setPadding(SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4));
    }

    public static void paintFilter(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed}, getHighlightFilter(c));
        sld.addState(StateSet.WILD_CARD, getNormalFilter(c));
        button.setBackground(sld);
        button.setPadding(SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4));
    }

    /**
     * Swaps paintFilter's pair: the idle look is the color8 highlight and pressing shows color7,
     * so repainting with this instead of paintFilter inverts the colours.
     */
    public static void paintFilterClicked(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed}, getNormalFilter(c));
        sld.addState(StateSet.WILD_CARD, getHighlightFilter(c));
        button.setBackground(sld);
        button.setPadding(SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4));
    }

    public static void paintRemove(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed}, getNormal(c));
        sld.addState(StateSet.WILD_CARD, getHighlight(c));
        button.setBackground(sld);
        button.setPadding(SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 6), SFragmentActivity.dpToPx(c, 4));
    }

    /**
     * Uses the same colours as paintRemove, highlight when idle and grey when pressed, but with 24
     * instead of 6 as horizontal padding.
     */
    public static void paintCartButton(final Context c, final View button) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed}, getNormal(c));
        sld.addState(StateSet.WILD_CARD, getHighlight(c));
        button.setBackground(sld);
        button.setPadding(SFragmentActivity.dpToPx(c, 24), SFragmentActivity.dpToPx(c, 4), SFragmentActivity.dpToPx(c, 24), SFragmentActivity.dpToPx(c, 4));
    }

    /**
     * GradientDrawable clamps the 120 px corner radius to half the shorter side, so a 96 px tall
     * button gets a 48 px radius and fully round ends.
     */
    private static GradientDrawable getHighlight(final Context c) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(120f);
        gd.setColor(PreferencesStyle.getButtonHighlight(c));
        return gd;
    }

    private static GradientDrawable getNormal(final Context c) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(120f);
        gd.setColor(PreferencesStyle.getButtonLightGrey(c));
        return gd;
    }

    private static GradientDrawable getHighlightFilter(final Context c) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(120f);
        gd.setColor(PreferencesStyle.getColor8(c));
        return gd;
    }

    private static GradientDrawable getNormalFilter(final Context c) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(120f);
        gd.setColor(PreferencesStyle.getColor7(c));
        return gd;
    }
}
