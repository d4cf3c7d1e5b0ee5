/*
 * Image view that runs a spin animation and, when restarted, resumes at the angle it would have
 * reached if it had never stopped.
 */
package com.welsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import com.welsatix.arcmobilecontrol.R;

public class SpinnerView extends ImageView {

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero means it has never spun; the value is kept after stopSpinning so the phase carries
     * over.
     */
    private long startTime;

    public void spin() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.spinner);
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        if (startTime == 0) {
            startTime = currentTime;
        } else {
            // With duration 1000, a first start at 5000 and a restart at 7300 give startTime 7300
            // - 300 = 7000.
            long duration = animation.getDuration();
            // Calculate a new start time that matches the position the animation would have if it was running now
            startTime = currentTime - (currentTime - startTime) % duration;
        }
        animation.setStartTime(startTime);

        setAnimation(animation);
        invalidate();
    }

    public void stopSpinning() {
        setAnimation(null);
    }
}
