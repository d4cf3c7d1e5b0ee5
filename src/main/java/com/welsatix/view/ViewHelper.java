/*
 * Static helpers for views. One sets a background through whichever call the running platform
 * version offers. One replaces layout params with new ones that carry margins. Others style text
 * with TextAppearanceSpans, either the whole text or split at the first period.
 */
package com.welsatix.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewHelper {
    public static void setBackground(View view, Drawable drawable) {
        // setBackground exists from Jelly Bean on, so older versions use the deprecated call;
        // keeping each in its own method limits the annotations to that one call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundModern(view, drawable);
        } else {
            setBackgroundLegacy(view, drawable);
        }
    }

    @SuppressWarnings("deprecation")
    private static void setBackgroundLegacy(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void setBackgroundModern(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setMargins(View labelContainer, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Any existing params are replaced by FrameLayout params with match-parent width and
        // wrap-content height, so the view should sit in a FrameLayout.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        labelContainer.setLayoutParams(params);
    }

    public static void setStyledText(Context context, TextView view, String text, int textAppearance) {
        SpannableString styledText = new SpannableString(text);
        applyTextAppearance(context, styledText, textAppearance);
        view.setText(styledText, TextView.BufferType.SPANNABLE);
    }

    public static void applyTextAppearance(Context context, SpannableString content, int textAppearance) {
        applyTextAppearanceRange(context, content, textAppearance, 0, content.length());
    }

    /**
     * The span covers start up to start + length, and is exclusive at both ends, so text inserted
     * at either edge is not styled.
     */
    public static void applyTextAppearanceRange(Context context, SpannableString content, int textAppearance, int start, int length) {
        content.setSpan(new TextAppearanceSpan(context, textAppearance), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setTwoPartText(Context context, TextView view, String text, int firstTextAppearance, int secondTextAppearance) {
        SpannableString styledText = new SpannableString(text);
        // The period belongs to the second part: for "12.5" the first style covers "12" and the
        // second ".5". With no period, the whole text gets the first style.
        final int firstPartEnd = text.indexOf('.');
        if (firstPartEnd >= 0) {
            applyTextAppearanceRange(context, styledText, firstTextAppearance, 0, firstPartEnd);
            applyTextAppearanceRange(context, styledText, secondTextAppearance, firstPartEnd, styledText.length() - firstPartEnd);
        } else {
            applyTextAppearanceRange(context, styledText, firstTextAppearance, 0, styledText.length());
        }
        view.setText(styledText, TextView.BufferType.SPANNABLE);
    }
}
