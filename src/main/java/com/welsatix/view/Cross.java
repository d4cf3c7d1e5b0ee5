/*
 * Draws an X from two stroked diagonals inside a square whose side comes from a dimension
 * resource. Measuring always reports that square, whatever the parent allows.
 */
package com.welsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.welsatix.arcmobilecontrol.R;

public class Cross extends View {
    private final int size;
    private final float strokeWidth;
    private final Paint paint;

    public Cross(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = getResources().getDimensionPixelSize(R.dimen.cross_size);
        strokeWidth = getResources().getDimension(R.dimen.cross_stroke_width);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.cross));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the line ends inside the square: size 20 with
        // stroke 4 draws from 2 to 18.
        float offset = strokeWidth / 2;
        float min = 0 + offset;
        float max = size - offset;
        canvas.drawLine(min, min, max, max, paint);
        canvas.drawLine(min, max, max, min, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }
}
