package com.welsatix.arcmobilecontrol.models;

/**
 * One frame of a help page animation: a drawable and how long it is shown.
 */
public class AnimationFrame {
    private final int resourceId;
    private final int duration;

    public AnimationFrame(int resourceId, int duration) {
        this.resourceId = resourceId;
        this.duration = duration;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * In milliseconds.
     */
    public int getDuration() {
        return duration;
    }
}
