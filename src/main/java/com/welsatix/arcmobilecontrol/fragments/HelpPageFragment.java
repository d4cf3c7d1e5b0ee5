package com.welsatix.arcmobilecontrol.fragments;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import com.welsatix.arcmobilecontrol.models.AnimationFrame;

import java.util.List;

/**
 * A help page whose frames HelpActivity loads in the background and then plays on the page.
 */
public interface HelpPageFragment {
    void startAnimation(AnimationDrawable drawable);

    /**
     * Shows the still image again and drops the animation.
     */
    void reset(Resources resources);

    List<AnimationFrame> getFrames();

    boolean isRunning();

    void setRunning(boolean running);
}
