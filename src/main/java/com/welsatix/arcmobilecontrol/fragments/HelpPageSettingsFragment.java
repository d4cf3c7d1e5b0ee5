/*
 * Shows a help page of one image and one text and can play a frame animation in place of the
 * image. The subclass sets imageView and textView and then calls updateViews. startAnimation swaps
 * in an AnimationDrawable built by the caller and replays it from its first frame. reset puts the
 * still image back and clears both the animation and the running flag. getFrames lists the frames
 * such a drawable can be built from, and its first entry uses the same drawable id as the still
 * image.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.models.AnimationFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpPageSettingsFragment extends Fragment implements HelpPageFragment {
    protected ImageView imageView;
    protected TextView  textView;
    /**
     * Null means no animation is set, and updateViews then shows the still image instead.
     */
    private AnimationDrawable animation;
    private boolean running = false;

    /**
     * Needs both view fields to be bound already. An animation that was set before the views
     * existed is attached and started here.
     */
    protected void updateViews() {
        if(animation != null) {
            imageView.setImageDrawable(animation);
            animation.start();
        }
        else
            imageView.setImageDrawable(getResources().getDrawable(2130837569));

        textView.setText(getString(2131296435));
    }

    @Override
    public void startAnimation(AnimationDrawable drawable) {
        animation = drawable;
        // Set before the null check, so passing null clears the image rather than leaving the old
        // animation showing.
        imageView.setImageDrawable(animation);

        if(animation != null) {
            // Stopping and rewinding to frame 0 makes a drawable that was already played start
            // again from the beginning, not from where it stopped.
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

    @Override
    public void reset(Resources resources) {
        // The guard lets reset run before the views are bound or without Resources, and the fields
        // are still cleared.
        if(imageView != null && resources != null)
            imageView.setImageDrawable(resources.getDrawable(2130837569));

        animation = null;
        setRunning(false);
    }

    @Override
    public List<AnimationFrame> getFrames() {
        // Wrapping the fixed-size Arrays.asList result in an ArrayList gives each caller a new
        // list it can change. There are 28 entries.
        return new ArrayList<AnimationFrame>(Arrays.asList(
                new AnimationFrame(2130837569, 200),
                new AnimationFrame(2130837580, 500),
                new AnimationFrame(2130837590, 100),
                new AnimationFrame(2130837591, 100),
                new AnimationFrame(2130837592, 100),
                new AnimationFrame(2130837593, 100),
                new AnimationFrame(2130837594, 200),
                new AnimationFrame(2130837595, 500),
                new AnimationFrame(2130837596, 500),
                new AnimationFrame(2130837570, 700),
                new AnimationFrame(2130837571, 500),
                new AnimationFrame(2130837572, 500),
                new AnimationFrame(2130837573, 500),
                new AnimationFrame(2130837574, 100),
                new AnimationFrame(2130837575, 100),
                new AnimationFrame(2130837576, 100),
                new AnimationFrame(2130837577, 100),
                new AnimationFrame(2130837578, 100),
                new AnimationFrame(2130837579, 100),
                new AnimationFrame(2130837581, 100),
                new AnimationFrame(2130837582, 100),
                new AnimationFrame(2130837583, 100),
                new AnimationFrame(2130837584, 500),
                new AnimationFrame(2130837585, 200),
                new AnimationFrame(2130837586, 700),
                new AnimationFrame(2130837587, 500),
                new AnimationFrame(2130837588, 500),
                new AnimationFrame(2130837589, 200)));
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void setRunning(boolean b) {
        running = b;
    }
}
