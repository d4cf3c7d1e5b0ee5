/*
 * Layout that paints its own background before its children. The shape is a trapezoid whose sides
 * lean inward by 20 degrees toward the bottom, with rounded bottom corners. It uses a different
 * colour while pressed. The path is rebuilt from the measured size on every measure pass.
 */
package com.welsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.welsatix.arcmobilecontrol.R;

public class ExpandHandle extends LinearLayout {
    private static final double ANGLE_RADIANS = Math.toRadians(20);
    private final Paint normalPaint;
    private final Paint pressedPaint;
    private final float cornerRadius;
    private Path path;

    public ExpandHandle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // LinearLayout skips onDraw by default, so without this the shape would not be painted.
        setWillNotDraw(false);

        normalPaint = new Paint();
        normalPaint.setColor(getResources().getColor(R.color.handle));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);

        pressedPaint = new Paint();
        pressedPaint.setColor(getResources().getColor(R.color.handle_selected));
        pressedPaint.setStyle(Paint.Style.FILL);
        pressedPaint.setAntiAlias(true);

        cornerRadius = getResources().getDimension(R.dimen.handle_corner_radius);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = isPressed() ? pressedPaint : normalPaint;
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        buildPath(getMeasuredWidth(), getMeasuredHeight());
    }

    private void buildPath(final int width, final int height) {
        // Horizontal lean at the bottom: height 100 with corner radius 10 gives x = 90 × tan 20° ≈
        // 32.8.
        final float x = (float) ((height - cornerRadius) * Math.tan(ANGLE_RADIANS));
        final float cornerSize = 2 * cornerRadius;
        final float cornerY = height - cornerSize;
        final float lastCornerX = width - x - cornerSize;

        path = new Path();
        path.lineTo(x, height - cornerRadius);

        RectF startOval = new RectF(x, cornerY, x + cornerSize, cornerY + cornerSize);
        // A sweep of -90 degrees from 180 goes from the left of the corner oval to its bottom,
        // rounding the lower-left corner.
        path.arcTo(startOval, 180, -90);

        path.lineTo(width - x - cornerRadius, height);

        RectF endOval = new RectF(lastCornerX, cornerY, lastCornerX + cornerSize, cornerY + cornerSize);
        path.arcTo(endOval, 90, -90);

        // The path begins at the origin, so the top edge spans the full width and close() returns
        // along it.
        path.lineTo(width, 0);
        path.close();
    }

}
