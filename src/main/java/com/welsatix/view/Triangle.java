/*
 * Draws a filled triangle pointing down, with its base along the top edge and its apex at the
 * bottom centre. The path is rebuilt from the measured size on each measure pass.
 */
package com.welsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Triangle extends View {
    private Paint fillPaint;
    private Path path;

    public Triangle(Context context, AttributeSet attrs) {
        super(context, attrs);

        setColor(Color.WHITE);
    }

    public void setColor(int color) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        invalidate();
    }

    /**
     * The path is built only during measuring, so onDraw depends on a measure having happened
     * first.
     */
    private void buildPath(final int width, final int height) {
        path = new Path();
        path.lineTo(width, 0);
        // Integer division: a width of 25 puts the apex at x 12.
        path.lineTo(width / 2, height);
        path.close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        buildPath(getMeasuredWidth(), getMeasuredHeight());
    }
}
