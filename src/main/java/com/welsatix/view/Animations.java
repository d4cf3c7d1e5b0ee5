/*
 * Animates a view's height by rewriting its layout height on each frame. Expand grows the height
 * from zero to the height the view wants at its parent's width. Collapse shrinks it from its
 * current measured height to zero. Each forwards callbacks to an optional listener, then ends by
 * restoring wrap-content height or hiding the view. Duration grows with the distance in
 * density-independent pixels.
 */
package com.welsatix.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

public class Animations {
    public static void expand(final View view, final Animation.AnimationListener listener) {
        // Measures at the parent's exact width with unbounded height to get the fully open height;
        // before the parent is laid out its width reads as 0.
        int parentWidth = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int finalHeight = view.getMeasuredHeight();
        // Height is zeroed before the view becomes visible, so the first frame drawn starts
        // closed.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The overshoot interpolator briefly pushes interpolatedTime past 1, so the height
                // goes past its target before settling: finalHeight 200 at 1.1 gives 220.
                int newHeight = (int) (finalHeight * interpolatedTime);
                setViewHeight(view, newHeight);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Going back to WRAP_CONTENT lets the view follow later content changes instead of
                // staying at the measured pixel height.
                setViewHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        a.setInterpolator(new OvershootInterpolator());
        setAnimationDuration(view, finalHeight, a);
        view.startAnimation(a);
    }

    public static void collapse(final View view, final Animation.AnimationListener listener) {
        // Relies on an earlier measure; a height of 0 here also makes the duration 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // No interpolator is set, so the animation is linear: initialHeight 300 at time
                // 0.5 gives 300 - 150 = 150.
                int newHeight = initialHeight - (int) (initialHeight * interpolatedTime);
                setViewHeight(view, newHeight);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        setAnimationDuration(view, initialHeight, a);
        view.startAnimation(a);
    }

    private static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private static void setAnimationDuration(View view, int height, Animation animation) {
        // Two milliseconds per dp: 300 px at density 2.0 is 150 dp, giving 300 ms.
        int duration = (int) (2 * height / view.getContext().getResources().getDisplayMetrics().density);
        animation.setDuration(duration);
    }
}
