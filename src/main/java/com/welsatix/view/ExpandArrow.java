/*
 * Draws a filled chevron that points right when collapsed and down when expanded. It reports a
 * fixed square size from a dimension resource. The colour and the direction each rebuild their
 * paint or path and redraw.
 */
package com.welsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.welsatix.arcmobilecontrol.R;

public class ExpandArrow extends View {
    private final int size;
    private final float arrowWidth;
    private final float arrowHeight;
    private Paint fillPaint;
    private Path arrowPath;

    public ExpandArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = getResources().getDimensionPixelSize(R.dimen.arrow_size);
        arrowWidth = getResources().getDimension(R.dimen.arrow_width);
        arrowHeight = getResources().getDimension(R.dimen.arrow_height);

        // Both setters run here so onDraw never gets a null paint or path.
        setColor(Color.WHITE);
        setExpanded(false);
    }

    public void setColor(int color) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        invalidate();
    }

    public void setExpanded(boolean expanded) {
        arrowPath = new Path();
        // Centres the arrow's narrow side inside an arrowHeight square: height 12 and width 8 give
        // x = 2, so the shape spans 2 to 10 on that axis.
        float x = (arrowHeight - arrowWidth) / 2;
        // The expanded shape swaps the x and y roles of the collapsed one. Each has six vertices,
        // the last being an inner notch at the middle of the narrow side.
        if (expanded) {
            arrowPath.moveTo(0 + 0, x);
            arrowPath.lineTo(0, arrowWidth / 2 + x);
            arrowPath.lineTo(arrowHeight / 2, arrowWidth + x);
            arrowPath.lineTo(arrowHeight, arrowWidth / 2 + x);
            arrowPath.lineTo(arrowHeight, 0 + x);
            arrowPath.lineTo(arrowHeight / 2, arrowWidth / 2 + x);
        } else {
            arrowPath.moveTo(0 + x, 0);
            arrowPath.lineTo(arrowWidth / 2 + x, 0);
            arrowPath.lineTo(arrowWidth + x, arrowHeight / 2);
            arrowPath.lineTo(arrowWidth / 2 + x, arrowHeight);
            arrowPath.lineTo(0 + x, arrowHeight);
            arrowPath.lineTo(arrowWidth / 2 + x, arrowHeight / 2);
        }
        arrowPath.close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(arrowPath, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

}
