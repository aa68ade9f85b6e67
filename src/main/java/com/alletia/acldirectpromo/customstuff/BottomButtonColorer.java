/*
 * Paints a bottom bar button and its optional badge in one of two schemes taken from the style
 * preferences: active is a white background, black title and black badge, inactive the reverse,
 * and both turn grey while pressed. Each call gives a badge a new rounded background.
 */
package com.alletia.acldirectpromo.customstuff;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.StateSet;
import android.view.View;
import android.widget.TextView;

import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.global.PreferencesStyle;

public class BottomButtonColorer {

    public static void paintActive(Context c, View button, TextView title, @Nullable ACLTextView badge) {
        StateListDrawable downUp = new StateListDrawable();
        // The pressed state must be added before WILD_CARD, because StateListDrawable uses the
        // first matching entry and the wildcard matches every state.
        downUp.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(PreferencesStyle.getGrey(c)));
        downUp.addState(StateSet.WILD_CARD, new ColorDrawable(PreferencesStyle.getWhite(c)));
        button.setBackground(downUp);
        title.setTextColor(PreferencesStyle.getBlack(c));

        // A null badge skips badge styling; the button and title are still painted.
        if (badge != null) {
            badge.textColor("strColor1");
            badge.setBackground(getBadgeActive(c));
        }
    }

    /**
     * Styles only the badge, for callers that leave the button itself as it is.
     */
    public static void paintActiveBadge(Context c, ACLTextView badge) {
        badge.textColor("strColor1");
        badge.setBackground(getBadgeActive(c));
    }

    public static void paintInactive(Context c, View button, TextView title, @Nullable ACLTextView badge) {
        StateListDrawable downUp = new StateListDrawable();
        downUp.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(PreferencesStyle.getGrey(c)));
        downUp.addState(StateSet.WILD_CARD, new ColorDrawable(PreferencesStyle.getBlack(c)));
        button.setBackground(downUp);
        title.setTextColor(PreferencesStyle.getWhite(c));

        if (badge != null) {
            badge.textColor("strColor3");
            badge.setBackground(getBadgeInactive(c));
        }
    }

    private static GradientDrawable getBadgeActive(Context c) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A radius of 120 exceeds half the height of a small badge, so its ends come out fully
        // round.
        background.setCornerRadius(120f);
        background.setColor(PreferencesStyle.getBlack(c));
        return background;
    }

    private static GradientDrawable getBadgeInactive(Context c) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(120f);
        background.setColor(PreferencesStyle.getWhite(c));
        return background;
    }
}
