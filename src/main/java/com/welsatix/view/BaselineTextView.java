/*
 * Draws its text shifted down by a fixed offset plus a share of its height, and can size its
 * height from a font size plus a fixed offset.
 */
package com.welsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;
import com.welsatix.arcmobilecontrol.R;

public class BaselineTextView extends TextView {

    private final float heightOffset;
    private final float translateOffset;

    public BaselineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        heightOffset = getResources().getDimension(R.dimen.baseline_down_heightoffset);
        translateOffset = getResources().getDimension(R.dimen.baseline_down_translateoffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shift grows with the view's height: at 110 px it is about 8 px, plus the fixed
        // offset.
        canvas.translate(0, translateOffset + (0.07273f * getHeight()));
        super.onDraw(canvas);
    }

    public void setHeightForFontSize(float fontSize) {
        // Height is 1.164 times the font size plus a fixed offset
        setHeight((int) (fontSize * 1.164 + heightOffset));
    }
}
