/*
 * Floats one numeric-parameter slider at a position and width given by the caller, and removes
 * itself on a tap, a timer, pause or a state save. newInstance builds the annotated subclass and
 * fills the fields directly. The subclass then sets container and layoutInflater and calls
 * addSliderView, which inflates and places the slider. The slider is handed this fragment through
 * setSliderOverlay. A pending close timer both dismisses after 1200 ms and makes a tap on the
 * container dismiss at once. On close, the slider view is destroyed and the event listener is
 * told.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView;
import com.welsatix.core.parameter.NumericParameter;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class SliderOverlayFragment extends Fragment {
    public interface AnimationListener {
        public void onFinished();
    }

    public interface OverlayEventListener {
        public void onOverlayClosed();
    }

    /**
     * Called when the enter animation ends, and only then.
     */
    AnimationListener animationListener;
    protected RelativeLayout container;
    protected LayoutInflater      layoutInflater;

    private NumericParameter     parameter;
    private NumericParameterView sliderView;
    private BigDecimal           originalValue;
    private boolean              compact;
    private int                  width;
    private int                  leftMargin;
    private int                  topMargin;
    /**
     * Non-null means a close is armed, and onTap relies on this. dismiss cancels the timer but
     * leaves the reference set; only cancelTimer clears it.
     */
    private Timer                closeTimer;
    private OverlayEventListener eventListener;

    public SliderOverlayFragment() {}

    /**
     * The fields are set directly, not through an arguments Bundle, so a copy the system recreates
     * has none of them. The saved close flag makes such a copy remove itself.
     */
    public static SliderOverlayFragment newInstance(OverlayEventListener eventListener, NumericParameter parameter, boolean compact, BigDecimal originalValue, int width, int leftMargin, int topMargin) {
        SliderOverlayFragment fragment = new SliderOverlayFragment_();
        fragment.eventListener   = eventListener;
        fragment.parameter       = parameter;
        fragment.compact         = compact;
        fragment.originalValue   = originalValue;
        fragment.width           = width;
        fragment.leftMargin      = leftMargin;
        fragment.topMargin       = topMargin;
        return fragment;
    }

    protected void addSliderView() {
        // With no parameter, no slider is added and the overlay stays empty.
        if(parameter == null)
            return;

        int layoutId = parameter.isEnabled() ? 2130903095
                                             : 2130903093;

        // Inflated without a parent, so its placement comes only from the layout params passed to
        // addView below.
        sliderView = (NumericParameterView)layoutInflater.inflate(layoutId, null);
        sliderView.setVisible(compact);
        sliderView.applyHighlightedStyle();
        sliderView.setModel(parameter);
        sliderView.setSliderOverlay(this);
        sliderView.setOriginalValue(originalValue);

        // Example: width 300, leftMargin 40 and topMargin 120 place the slider 40 px from the left
        // and 120 px from the top of the container, 300 px wide, with its height wrapping its
        // content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin  = topMargin;

        container.addView(sliderView, layoutParams);
        // Taps on the container close the overlay, and this keeps them silent.
        container.setSoundEffectsEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)  {
        // An overlay restored from saved state is closed right away
        if((bundle != null) && bundle.getBoolean("close"))
            this.dismiss();

        return inflater.inflate(2130903102, container, false);
    }

    @Override
    public void onDestroyView() {
        // The slider is destroyed before the listener hears about the close.
        if(sliderView != null)
            sliderView.destroy();

        if(eventListener != null)
            eventListener.onOverlayClosed();

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Paired with the check in onCreateView, so any restore of this overlay closes it at once.
        outState.putBoolean("close", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Leaving the foreground always closes the overlay.
        dismiss();
        super.onPause();
    }

    public void cancelTimer() {
        if(closeTimer != null)
            closeTimer.cancel();

        // Nulling the reference also disarms onTap, so a tap no longer closes the overlay.
        closeTimer = null;
    }

    public void startTimer() {
        if(closeTimer != null)
            closeTimer.cancel();

        // Hide the overlay automatically after a short delay
        closeTimer = new Timer();
        // A java.util.Timer runs its task on the timer's own background thread, so dismiss is
        // called from there in this case. Calling startTimer again cancels the old timer, which
        // restarts the delay.
        closeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1200L);
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Non-enter animations are returned without a listener, so animationListener fires only
        // when the overlay appears.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // Only the end of the enter animation means the overlay is shown.
        if (!enter)
            return animation;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if(animationListener != null)
                    animationListener.onFinished();
            }
        });
        return animation;
    }

    protected void onTap() {
        // A tap closes the overlay only after startTimer has run and before cancelTimer.
        if (closeTimer != null)
            dismiss();
    }

    final void dismiss() {
        if(closeTimer != null)
            closeTimer.cancel();

        // When getFragmentManager() returns null, nothing is done.
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            // Uses the same animation pair as the show transaction in OperationOverlayFragment,
            // but removes the fragment directly instead of popping the back stack.
            manager.beginTransaction().setCustomAnimations(2130968579, 2130968580).remove(this).commit();
        }
    }
}
