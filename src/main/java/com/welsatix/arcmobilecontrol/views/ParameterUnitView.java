package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.view.ViewHelper;

/**
 * Shows a parameter unit. A unit with a '/' is a multi-unit and is drawn as a fraction: the part
 * before the first '/' above a separator line, the rest below it. For example, "m/min" shows "m"
 * over "min", while "A" is one line.
 */
public class ParameterUnitView extends LinearLayout {

    private final TextView upperText;
    private final View separator;
    private final TextView lowerText;

    private String unit = "";
    private int multiUnitStyle;
    private int singleUnitStyle;

    public ParameterUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        upperText = new TextView(context);
        separator = new View(context);
        lowerText = new TextView(context);

        // One dp high.
        int separatorHeight = Math.round(getResources().getDisplayMetrics().density);

        addView(upperText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight));
        addView(lowerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        separator.setVisibility(GONE);
        lowerText.setVisibility(GONE);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        showUnit();
    }

    /**
     * Takes two TextAppearance styles: the first for both parts of a multi-unit, the second for a
     * single unit. The current unit is shown again with them.
     */
    public void setMargins(int multiUnitStyle, int singleUnitStyle) {
        this.multiUnitStyle = multiUnitStyle;
        this.singleUnitStyle = singleUnitStyle;
        showUnit();
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public boolean isMultiUnit() {
        return unit.indexOf('/') >= 0;
    }

    private void showUnit() {
        if (isMultiUnit()) {
            int split = unit.indexOf('/');
            ViewHelper.setStyledText(getContext(), upperText, unit.substring(0, split), multiUnitStyle);
            ViewHelper.setStyledText(getContext(), lowerText, unit.substring(split + 1), multiUnitStyle);
            separator.setVisibility(VISIBLE);
            lowerText.setVisibility(VISIBLE);
        } else {
            ViewHelper.setStyledText(getContext(), upperText, unit, singleUnitStyle);
            separator.setVisibility(GONE);
            lowerText.setVisibility(GONE);
        }
    }
}
