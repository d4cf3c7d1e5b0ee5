/*
 * Draws a horizontal slider whose value, and optional lower and upper limit thumbs, snap to a
 * table of steps built from an absolute range and an increment. Every setter and touch drag passes
 * its number through nearestKey, which snaps it to the closest step. The value setters then clamp
 * it, the limits to the absolute range and the value to the limits, report changes to one
 * SliderEventListener as exact BigDecimals, and call invalidate. setRange must run before any
 * value setter, value getter or state restore, since those read the step table and the absolute
 * bounds. Units and pixels convert through a 0..1 fraction inset by thumbPadding on both sides,
 * and onDraw paints track segments, zero marker, thumbs and the original-value marker in that
 * order.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView;
import com.welsatix.core.Increment;
import com.welsatix.text.FontProvider;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView$OverlayLauncher;

public class Slider extends View {

    private final static Logger logger = LoggerFactory.getLogger(Slider.class);

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The active colour fills the stretch between zero and the value thumb and also the limit
     * arrows; drawTrack decides which span each of these fill paints covers.
     */
    private final Paint activeSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.Primary));
            setStyle(Paint.Style.FILL);
        }
    };
    private final Paint inactiveSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.SliderInactive));
            setStyle(Paint.Style.FILL);
        }
    };
    private final Paint disabledSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.SliderDisabled));
            setStyle(Paint.Style.FILL);
        }
    };
    private final Paint outerSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.SliderOuter));
            setStyle(Paint.Style.FILL);
        }
    };
    /**
     * Text paints are centred on the x they are given, so each label sits centred under the point
     * it belongs to.
     */
    private final Paint disabledLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.OuterFrame));
            setTextSize(getResources().getDimensionPixelSize(R.dimen.slider_min_max_label_text_size));
            setTextAlign(Paint.Align.CENTER);
            setTypeface(getMinMaxFont());
        }
    };
    private final Paint activeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.Outline));
            setTextSize(getResources().getDimensionPixelSize(R.dimen.slider_min_max_label_text_size));
            setTextAlign(Paint.Align.CENTER);
            setTypeface(getMinMaxFont());
        }
    };
    private final Paint minMaxLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.Outline));
            setTextSize(getResources().getDimensionPixelSize(R.dimen.slider_min_max_value_label_text_size));
            setTextAlign(Paint.Align.CENTER);
            setTypeface(getMinMaxFont());
        }
    };
    /**
     * Shared by the zero bar and the original-value circle.
     */
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(getResources().getColor(R.color.SliderMarker));
            setStyle(Paint.Style.FILL);
        }
    };

    /**
     * Drawn as the heading under each limit arrow, above the limit's formatted value.
     */
    private final String minName = getResources().getString(R.string.Minimum);
    private final String maxName = getResources().getString(R.string.Maximum);

    /**
     * Reused for every limit arrow and reset before each one.
     */
    private final Path thumbPath = new Path();

    // Sizes
    private final int thumbWidth = getResources().getDimensionPixelSize(R.dimen.slider_thumb_width);
    private final int trackHeight = getResources().getDimensionPixelSize(R.dimen.slider_track_height);
    private final int minWidth = getResources().getDimensionPixelSize(R.dimen.slider_min_width);
    private final int segmentHeight = getResources().getDimensionPixelSize(R.dimen.slider_segment_height);
    private final int valueRadius = getResources().getDimensionPixelSize(R.dimen.slider_value_radius);
    private final int zeroMarkWidth = getResources().getDimensionPixelSize(R.dimen.slider_zero_mark_width);
    private final int thumbPadding = getResources().getDimensionPixelSize(R.dimen.slider_thumb_padding);
    private final int arrowWidth = getResources().getDimensionPixelSize(R.dimen.slider_arrow_width);
    private final int arrowHeight = getResources().getDimensionPixelSize(R.dimen.slider_arrow_height);
    private final int labelGap = getResources().getDimensionPixelSize(R.dimen.slider_label_gap);
    private final int labelSpacing = getResources().getDimensionPixelSize(R.dimen.slider_label_spacing);
    /**
     * Baseline of a limit's name, just below the arrow that hangs under the track.
     */
    private final int valueLabelY = trackHeight + arrowHeight + labelGap;
    /**
     * Full height used when limit labels are shown.
     */
    private final int measuredHeightWithLabels = trackHeight + arrowHeight + labelGap + labelSpacing;
    /**
     * Baseline of a limit's value text, a fixed gap above the bottom of the labelled height.
     */
    private final int minMaxLabelY = measuredHeightWithLabels - getResources().getDimensionPixelSize(R.dimen.slider_min_max_label_gap);

    /**
     * True from onDragStart until onDragEnd; ACTION_MOVE uses it to skip the slop test once a drag
     * runs.
     */
    private boolean dragging;

    // In units, not pixels
    private Double absoluteMin;
    private Double absoluteMax;
    /**
     * Snapped to a step by setOriginalValue and only drawn, as a circle on the track; no clamping
     * or listener call applies to it.
     */
    private Double originalValue;
    /**
     * Holds a step key once any setter has run, kept within the current limits.
     */
    private double value;

    // If null, use absolute min and max as the limits for the slider
    private Double minValue;
    private Double maxValue;
    /**
     * Formatted limit values, refreshed only in notifyMinChanged and notifyMaxChanged and drawn
     * under each arrow.
     */
    private String minLabel;
    private String maxLabel;

    /**
     * Spans the full track height; drawValueThumb moves only its left and right edges.
     */
    private final RectF thumbRect = new RectF(0, 0, 0, trackHeight);

    private SliderEventListener listener;
    private int touchSlop;
    /**
     * X where the gesture, or the pointer that took it over, began; a drag starts once the pointer
     * moves more than touchSlop pixels from it horizontally.
     */
    private float touchX;
    /**
     * Maps each step's double to its exact BigDecimal, so floor and ceiling lookups on doubles can
     * return the exact value.
     */
    private TreeMap<Double, BigDecimal> steps;
    private Increment<BigDecimal> increment;
    /**
     * Static, so all Slider instances share one thumb bitmap and one label typeface, created by
     * the first instance that needs them.
     */
    private static Bitmap thumbBitmap = null;
    private static Typeface minMaxFont = null;
    /**
     * Setting a launcher turns interactive off: limit thumbs and labels are neither drawn nor
     * hit-tested, the height drops to the track, and the middle segment uses the disabled paint;
     * drags and taps still call the launcher.
     */
    private NumericParameterView$OverlayLauncher overlayLauncher;
    private boolean interactive = true;

    /**
     * Thumb picked on ACTION_DOWN; null when the touch missed every thumb, and then dragThumb
     * changes nothing.
     */
    private Thumb pressedThumb = null;
    /**
     * Id of the pointer whose X drives the drag; ACTION_DOWN and the pointer events overwrite it.
     */
    private int activePointerId = 255;

    public Slider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Slider(Context context) {
        super(context);
        initView();
    }

    /**
     * Every constructor ends here; touchSlop is the platform's scaled distance a finger may travel
     * before the movement counts as a drag.
     */
    private void initView() {
        if (thumbBitmap == null) {
            Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.slider_thumb);
            thumbBitmap = Bitmap.createScaledBitmap(source, thumbWidth, trackHeight, true);
        }

        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Called from the label paint initialisers; the first call fetches the primary typeface from
     * the ServiceLocator and caches it statically.
     */
    protected Typeface getMinMaxFont() {
        if (minMaxFont == null) {
            minMaxFont = ServiceLocator.get(FontProvider.class).getPrimaryTypeface();
        }
        return minMaxFont;
    }

    /**
     * Neither requests layout nor invalidates, so the smaller height and hidden limit thumbs
     * appear at the next measure and draw pass.
     */
    public void setOverlayLauncher(NumericParameterView$OverlayLauncher launcher) {
        this.overlayLauncher = launcher;
        this.interactive = false;
    }

    /**
     * Returns the step nearest the absolute bound, as the exact BigDecimal stored in the step
     * table.
     */
    public BigDecimal getAbsoluteMinValue() {
        return nearestValue(absoluteMin);
    }

    public BigDecimal getAbsoluteMaxValue() {
        return nearestValue(absoluteMax);
    }

    /**
     * Rebuilds the step table only when none exists yet or a bound or the increment differs, so
     * repeated calls with the same range keep the table and skip the redraw; bounds compare as
     * doubles, the increment by equals.
     */
    public void setRange(BigDecimal absoluteMin, BigDecimal absoluteMax, Increment<BigDecimal> increment) {
        if (steps == null
                || !this.absoluteMin.equals(absoluteMin.doubleValue())
                || !this.absoluteMax.equals(absoluteMax.doubleValue())
                || !this.increment.equals(increment)
                ) {
            this.absoluteMin = absoluteMin.doubleValue();
            this.absoluteMax = absoluteMax.doubleValue();
            this.increment = increment;
            buildSteps(absoluteMin, absoluteMax);
            invalidate();
        }
    }

    /**
     * Picks the closer of the floor and ceiling entries; on a tie, or when only the floor exists,
     * the floor wins. With steps 0, 0.5 and 1, input 0.25 is 0.25 from both and returns 0, input
     * 0.3 returns 0.5, and input 1.2 has no ceiling and returns 1.
     */
    private BigDecimal nearestValue(double decimal) {
        Map.Entry<Double, BigDecimal> below = steps.floorEntry(decimal);
        Map.Entry<Double, BigDecimal> above = steps.ceilingEntry(decimal);

        return below != null
                && (above == null || !(Math.abs(decimal - above.getKey()) < Math.abs(decimal - below.getKey())))
                ? below.getValue() : above.getValue();
    }

    /**
     * Same choice as nearestValue but returns the double key, which is what the setters store;
     * 0.25 between steps 0 and 0.5 also gives 0.
     */
    private double nearestKey(double value) {
        Map.Entry<Double, BigDecimal> below = steps.floorEntry(value);
        Map.Entry<Double, BigDecimal> above = steps.ceilingEntry(value);
        return below == null ? above.getKey() : above == null ? below.getKey() : Math.abs(value - above.getKey()) < Math.abs(value - below.getKey()) ? above.getKey() : below.getKey();
    }

    /**
     * Exact lookup of a stored key; a miss means the stored number is not one of the current
     * steps, and then the nearest step is used after a warning.
     */
    private BigDecimal getRoundedValue(double value) {
        BigDecimal rounded = steps.get(value);
        if (rounded == null) {
            logger.warn("Value should be rounded, but it's not. Rounding now.");
            rounded = steps.get(nearestKey(value));
        }
        return rounded;
    }

    /**
     * Walks from begin, adding increment.getNext(value) each time, and stores every value not
     * above end, so end is a step only if the walk lands on it exactly. If getNext returned 0.3
     * each time, begin 0 and end 1 would give 0, 0.3, 0.6 and 0.9.
     */
    private void buildSteps(BigDecimal begin, BigDecimal end) {
        steps = new TreeMap<Double, BigDecimal>();
        for (BigDecimal value = begin; value.compareTo(end) <= 0; value = value.add(increment.getNext(value))) {
            steps.put(value.doubleValue(), value);
        }
    }

    /**
     * With no lower limit set, this falls back to absoluteMin.
     */
    public BigDecimal getMinValue() {
        return nearestValue(getMinValueDouble());
    }

    private double getMinValueDouble() {
        return minValue != null ? minValue : absoluteMin;
    }

    public void setMinValue(BigDecimal minValue) {
        setMinValueDouble(minValue.doubleValue());
    }

    /**
     * Snaps first, then clamps into absoluteMin up to the current upper limit; notifyMinChanged
     * fires only when the stored limit differs or was unset. With whole-number steps 0 to 10 and
     * an upper limit of 6, a request of 7.4 snaps to 7, exceeds 6, and the limit becomes 6.
     */
    private void setMinValueDouble(double minValue) {
        minValue = nearestKey(minValue);

        if (minValue < absoluteMin) {
            if (this.minValue == null || !this.minValue.equals(absoluteMin)) {
                this.minValue = absoluteMin;
                notifyMinChanged();
            }
        } else if (minValue > getMaxValueDouble()) {
            if (this.minValue == null || !this.minValue.equals(getMaxValueDouble())) {
                this.minValue = getMaxValueDouble();
                notifyMinChanged();
            }
        } else {
            if (this.minValue == null || !this.minValue.equals(minValue)) {
                this.minValue = minValue;
                notifyMinChanged();
            }
        }
    }

    /**
     * Listeners hear onMinChanged before any onValueChanged; a value below the new limit is pushed
     * up to it here, bypassing setValueDouble, and reported with the same rounded figure.
     */
    private void notifyMinChanged() {
        BigDecimal rounded = getRoundedValue(minValue);
        if (listener != null) listener.onMinChanged(rounded);
        if (minValue > value) {
            value = minValue;
            if (listener != null) listener.onValueChanged(rounded);
        }
        minLabel = formatValue(rounded);
        invalidate();
    }

    public BigDecimal getMaxValue() {
        return nearestValue(getMaxValueDouble());
    }

    private double getMaxValueDouble() {
        return maxValue != null ? maxValue : absoluteMax;
    }

    public void setMaxValue(BigDecimal maxValue) {
        setMaxValueDouble(maxValue.doubleValue());
    }

    /**
     * Mirror of setMinValueDouble: snaps, then clamps into the current lower limit up to
     * absoluteMax, notifying only on a change.
     */
    private void setMaxValueDouble(double maxValue) {
        maxValue = nearestKey(maxValue);

        if (maxValue > absoluteMax) {
            if (this.maxValue == null || !this.maxValue.equals(absoluteMax)) {
                this.maxValue = absoluteMax;
                notifyMaxChanged();
            }
        } else if (maxValue < getMinValueDouble()) {
            if (this.maxValue == null || !this.maxValue.equals(getMinValueDouble())) {
                this.maxValue = getMinValueDouble();
                notifyMaxChanged();
            }
        } else {
            if (this.maxValue == null || !this.maxValue.equals(maxValue)) {
                this.maxValue = maxValue;
                notifyMaxChanged();
            }
        }
    }

    /**
     * Mirror of notifyMinChanged: a value above the new upper limit is pulled down to it and
     * reported after onMaxChanged.
     */
    private void notifyMaxChanged() {
        BigDecimal rounded = getRoundedValue(maxValue);
        if (listener != null) listener.onMaxChanged(rounded);
        if (maxValue < value) {
            value = maxValue;
            if (listener != null) listener.onValueChanged(rounded);
        }
        maxLabel = formatValue(rounded);
        invalidate();
    }

    /**
     * Sets the number of digits after the point to increment.indexOf(rounded) before printing, so
     * the label's decimals come from the increment rather than from the BigDecimal's own scale.
     */
    private String formatValue(BigDecimal rounded) {
        return rounded.setScale(increment.indexOf(rounded)).toString();
    }

    public void setValue(BigDecimal value) {
        setValueDouble(value.doubleValue());
    }

    /**
     * Snaps the marker to a step but skips clamping and listeners, and does not invalidate, so the
     * marker moves at the next redraw.
     */
    public void setOriginalValue(BigDecimal originalValue) {
        this.originalValue = nearestKey(originalValue.doubleValue());
    }

    /**
     * Snaps, clamps to the current limits, or the absolute range when unset, and notifies only if
     * the stored value changes under Double.compare. With limits 2 and 8 and whole-number steps, a
     * request of 9.6 snaps to 10 and is clamped to 8; if the value is already 8, nothing fires.
     */
    private void setValueDouble(double value) {
        value = nearestKey(value);

        if (value < getMinValueDouble()) {
            if (Double.compare(this.value, getMinValueDouble()) != 0) {
                this.value = getMinValueDouble();
                notifyValueChanged();
            }
        } else if (value > getMaxValueDouble()) {
            if (Double.compare(this.value, getMaxValueDouble()) != 0) {
                this.value = getMaxValueDouble();
                notifyValueChanged();
            }
        } else {
            if (Double.compare(this.value, value) != 0) {
                this.value = value;
                notifyValueChanged();
            }
        }
    }

    private void notifyValueChanged() {
        BigDecimal rounded = getRoundedValue(value);
        if (listener != null) listener.onValueChanged(rounded);
        invalidate();
    }

    public BigDecimal getValue() {
        return nearestValue(value);
    }

    public Increment<BigDecimal> getIncrement() {
        return increment;
    }

    public void setOnValueChangedListener(SliderEventListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when disabled so the touch is not consumed; otherwise every event of the
     * gesture is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The last pointer in the event starts the gesture; its position picks the thumb
                // and becomes the reference for the slop test.
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                touchX = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                pressedThumb = getThumbAt(touchX, y);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger takes over the gesture: its index comes from the action bits, and
                // the slop reference moves to its X.
                int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                touchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (dragging) {
                        dragThumb(ev);
                    } else {
                        final float x = ev.getX(ev.findPointerIndex(activePointerId));
                        // Once horizontal travel passes touchSlop the drag starts, and the parent
                        // is asked not to intercept, so an enclosing container cannot take the
                        // gesture away mid-drag.
                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            onDragStart();
                            dragThumb(ev);
                            disallowParentIntercept();
                        }
                    }
                }
                break;

            // Without a prior drag, a lift counts as a tap: a full start, move and end cycle runs
            // at the lift position, so listeners and the overlay launcher are called even when
            // pressedThumb is null and no value changes.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragThumb(ev);
                    onDragEnd();
                    setPressed(false);
                } else {
                    // A touch click on a point of the slider
                    onDragStart();
                    dragThumb(ev);
                    onDragEnd();
                }
                // Cleared so the next gesture must hit a thumb again.
                pressedThumb = null;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;

            case MotionEvent.ACTION_CANCEL:
                // Ends the drag without a final dragThumb, so the last position reached by
                // ACTION_MOVE stays.
                if (dragging) {
                    onDragEnd();
                    setPressed(false);
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * When the tracked pointer lifts, control passes to pointer index 1 if index 0 lifted, and to
     * index 0 otherwise, and touchX resets to that pointer; other pointers lifting change nothing.
     */
    private void handlePointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Converts the active pointer's X to units and routes it through the setter for the pressed
     * thumb, so drags get the same snapping, clamping and notifications as calls from code.
     */
    private void dragThumb(MotionEvent event) {
        double touchValue = pixelToValue(event.getX(event.findPointerIndex(activePointerId)));
        if (pressedThumb == Thumb.MIN) {
            setMinValueDouble(touchValue);
        } else if (pressedThumb == Thumb.MAX) {
            setMaxValueDouble(touchValue);
        } else if (pressedThumb == Thumb.VALUE) {
            setValueDouble(touchValue);
        }
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Also launches the overlay when one is set, so in non-interactive mode every drag or tap
     * opens it.
     */
    private void onDragStart() {
        dragging = true;
        if (listener != null) listener.onDragStarted();
        if (overlayLauncher != null) overlayLauncher.launch();
    }

    private void onDragEnd() {
        dragging = false;
        if (listener != null) listener.onDragEnded();
    }

    /**
     * Width follows the spec, except that UNSPECIFIED uses minWidth; height grows to fit the
     * arrows and labels only when interactive with at least one limit set.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            measuredWidth = minWidth;
        } else {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (interactive && (minValue != null || maxValue != null)) {
            measuredHeight = measuredHeightWithLabels;
        } else {
            measuredHeight = trackHeight;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTrack(canvas);
        drawZeroMarker(canvas);
        drawThumbs(canvas);
        drawOriginalMarker(canvas);
    }

    /**
     * Lays five segments from left to right: outer up to the lower limit, inactive up to zl,
     * active from zl to zr, inactive to the upper limit, and outer to the range end. zero is the
     * pixel of 0 clamped into the range. Range -10 to 10, no limits, value 4: zl is zero's pixel
     * and zr the value's, so 0 to 4 is active and the rest is inactive; value -3 makes -3 to 0
     * active instead.
     */
    private void drawTrack(Canvas canvas) {
        float mid = valueToPixel(value);
        float min = valueToPixel(absoluteMin);
        float max = valueToPixel(absoluteMax);
        float left = minValue != null ? valueToPixel(minValue) : min;
        float right = maxValue != null ? valueToPixel(maxValue) : max;
        float zero = absoluteMin > 0 ? min : absoluteMax < 0 ? max : valueToPixel(0);
        float zl = left > zero ? left : mid < zero ? mid : zero;
        float zr = right < zero ? right : mid > zero ? mid : zero;

        drawSegment(canvas, min, left, outerSegmentPaint);
        drawSegment(canvas, left, zl, inactiveSegmentPaint);
        drawSegment(canvas, zl, zr, interactive ? activeSegmentPaint : disabledSegmentPaint);
        drawSegment(canvas, zr, right, inactiveSegmentPaint);
        drawSegment(canvas, right, max, outerSegmentPaint);
    }

    /**
     * Vertically centred strip segmentHeight tall; zero-width spans are skipped, so segments
     * vanish when a limit or the value sits on their edge.
     */
    private void drawSegment(Canvas canvas, float x1, float x2, Paint paint) {
        if (x1 != x2) {
            canvas.drawRect(x1, 0.5f * (trackHeight - segmentHeight), x2, 0.5f * (trackHeight + segmentHeight), paint);
        }
    }

    /**
     * The value thumb is drawn first, so limit arrows and labels lie on top of it.
     */
    private void drawThumbs(Canvas canvas) {
        drawValueThumb(canvas, value);

        if (interactive) {
            if (minValue != null) {
                drawLimitThumb(canvas, minValue, minLabel, minName);
            }

            if (maxValue != null) {
                drawLimitThumb(canvas, maxValue, maxLabel, maxName);
            }
        }
    }

    /**
     * Centres the shared bitmap on the value's pixel across the full track height.
     */
    private void drawValueThumb(Canvas canvas, double value) {
        float left = valueToPixel(value) - thumbWidth / 2;
        thumbRect.left = left;
        thumbRect.right = left + thumbWidth;
        canvas.drawBitmap(thumbBitmap, null, thumbRect, trackPaint);
    }

    /**
     * Draws an upward triangle whose tip touches the bottom of the track at the limit, the limit's
     * name below it, then its value text, shifted to stay inside the view. Width 300, label half
     * width 30, limit at x 290: the text centre moves to 270.
     */
    private void drawLimitThumb(Canvas canvas, double value, String label, String name) {
        float x = valueToPixel(value);

        thumbPath.reset();
        thumbPath.moveTo(x, trackHeight);
        thumbPath.lineTo(x + arrowWidth / 2, trackHeight + arrowHeight);
        thumbPath.lineTo(x - arrowWidth / 2, trackHeight + arrowHeight);
        thumbPath.lineTo(x, trackHeight);

        canvas.drawPath(thumbPath, activeSegmentPaint);

        Paint labelPaint = interactive ? activeLabelPaint : disabledLabelPaint;
        canvas.drawText(name, x, valueLabelY, labelPaint);

        if (interactive) {
            float labelHalfWidth = minMaxLabelPaint.measureText(label) / 2f;
            if (x + labelHalfWidth > getWidth()) {
                x = getWidth() - labelHalfWidth;
            } else if (x - labelHalfWidth < 0) {
                x = 0 + labelHalfWidth;
            }

            canvas.drawText(label, x, minMaxLabelY, minMaxLabelPaint);
        }
    }

    /**
     * Drawn last in onDraw, so the circle lies on top of the thumbs, centred on the track.
     */
    private void drawOriginalMarker(Canvas canvas) {
        if (originalValue != null) {
            float x = valueToPixel(originalValue);
            canvas.drawCircle(x, trackHeight / 2f, valueRadius, markerPaint);
        }
    }

    /**
     * Only when zero lies strictly inside the range: a bar 2 x zeroMarkWidth wide centred on
     * zero's pixel.
     */
    private void drawZeroMarker(Canvas canvas) {
        if (absoluteMin < 0 && absoluteMax > 0) {
            float x = valueToPixel(0);
            canvas.drawRect(x - zeroMarkWidth, 0.5f * (trackHeight - segmentHeight), x + zeroMarkWidth, 0.5f * (trackHeight + segmentHeight), markerPaint);
        }
    }

    /**
     * Limits are saved only when set, so restore can tell an unset limit by its missing key; the
     * value is always saved.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        if (minValue != null) bundle.putDouble("MIN", minValue);
        if (maxValue != null) bundle.putDouble("MAX", maxValue);
        bundle.putDouble("VALUE", value);
        return bundle;
    }

    /**
     * Replays saved numbers through the setters, so they are snapped and clamped against the
     * current step table and listeners hear each change; setRange must already have run. The lower
     * limit is restored first and clamps against whatever upper limit is set at that moment, and
     * the value comes last so it clamps to both restored limits.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));

        if (bundle.containsKey("MIN")) setMinValueDouble(bundle.getDouble("MIN"));
        else minValue = null;
        if (bundle.containsKey("MAX")) setMaxValueDouble(bundle.getDouble("MAX"));
        else maxValue = null;
        setValueDouble(bundle.getDouble("VALUE"));
    }

    /**
     * Touches on the track can grab only the value thumb; touches below it grab a limit arrow, and
     * only when interactive. If both arrows are in reach, the right half of the view picks MIN and
     * the left half MAX: width 300, touch at 160 gives 0.53, so MIN.
     */
    private Thumb getThumbAt(float x, float y) {
        if (y < trackHeight) {
            float value = valueToPixel(this.value);
            if (isNear(x, value)) {
                return Thumb.VALUE;
            }
        } else if (interactive) {
            boolean closeMin = minValue != null && isNear(x, valueToPixel(minValue));
            boolean closeMax = maxValue != null && isNear(x, valueToPixel(maxValue));
            float normalizedX = x / (float) getWidth();
            if (closeMin && closeMax) {
                return normalizedX > 0.5f ? Thumb.MIN : Thumb.MAX;
            } else if (closeMin) {
                return Thumb.MIN;
            } else if (closeMax) {
                return Thumb.MAX;
            }
        }
        return null;
    }

    /**
     * Reach on either side is thumbWidth rounded down to an even number: thumbWidth 25 gives 24
     * pixels.
     */
    private boolean isNear(float touchX, float thumbX) {
        return Math.abs(touchX - thumbX) <= 2 * (thumbWidth / 2);
    }

    private double scaleToRange(double value) {
        return absoluteMin + (absoluteMax - absoluteMin) * value;
    }

    /**
     * Fraction of the way from absoluteMin to absoluteMax; an empty range maps every value to 0
     * instead of dividing by zero.
     */
    private double toRelativeValue(double value) {
        return absoluteMin.equals(absoluteMax) ? 0.0 : (value - absoluteMin) / (absoluteMax - absoluteMin);
    }

    /**
     * Maps 0..1 onto the width less thumbPadding on each side, so end thumbs stay inside the view:
     * width 300, padding 20, fraction 0.5 gives 20 + 260 x 0.5 = 150.
     */
    private float toPixelX(double relativeValue) {
        return (float) (thumbPadding + ((double) (getWidth() - 2 * thumbPadding) * relativeValue));
    }

    /**
     * Inverse of toPixelX, clamped to 0..1 so drags past the ends stop at the range bounds; a view
     * no wider than both paddings yields 0.
     */
    private double pixelToFraction(float x) {
        final int size = getWidth();
        return (size > 2 * thumbPadding) ? Math.min(1, Math.max(0, (x - thumbPadding) / (size - 2 * thumbPadding))) : 0;
    }

    private float valueToPixel(double value) {
        return toPixelX(toRelativeValue(value));
    }

    /**
     * Unsnapped units; the setters that receive the result snap it.
     */
    private double pixelToValue(float x) {
        return scaleToRange(pixelToFraction(x));
    }

    /**
     * Receives exact step values; onValueChanged can also fire from a limit change that moves the
     * value.
     */
    public interface SliderEventListener {
        void onValueChanged(BigDecimal value);
        void onMinChanged(BigDecimal min);
        void onMaxChanged(BigDecimal max);
        void onDragStarted();
        void onDragEnded();
    }

    /**
     * Which handle a gesture moves: one of the two limit arrows or the value thumb.
     */
    enum Thumb {
        MIN,
        MAX,
        VALUE
    }
}
