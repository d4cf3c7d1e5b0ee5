/*
 * Shows a help page of one image and one text and can play a frame animation in place of the
 * image. Unlike the settings page, updateViews always shows the still image and never starts an
 * animation that was stored earlier. startAnimation rewinds and starts a drawable supplied by the
 * caller, and reset restores the still image and clears the animation and the running flag.
 * getFrames returns the frame list, which begins and ends on the still image's id.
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

public class HelpPageValuesFragment extends Fragment implements HelpPageFragment {
    protected TextView textView;
    protected ImageView imageView;
    private AnimationDrawable animation;
    private boolean running = false;

    protected void updateViews() {
        // Any animation set before the views were bound is not shown here; only a later
        // startAnimation call displays it.
        imageView.setImageDrawable(getResources().getDrawable(2130837557));
        textView.setText(getString(2131296434));
    }

    @Override
    public void startAnimation(AnimationDrawable drawable) {
        animation = drawable;
        // Assigned before the null check, so null leaves the image empty.
        imageView.setImageDrawable(animation);

        if(animation != null) {
            // Rewinding to frame 0 before start replays a reused drawable from its first frame.
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

    @Override
    public void reset(Resources resources) {
        // Either argument may be missing, and the animation and flag are still cleared.
        if(imageView != null && resources != null)
            imageView.setImageDrawable(resources.getDrawable(2130837557));

        animation = null;
        setRunning(false);
    }

    @Override
    public List<AnimationFrame> getFrames() {
        // There are 23 entries mirrored around the twelfth one (id …560, 2000). Entries 11 and 13
        // are both …559 with 1000, and so on out to …557 with 500 at each end. Because the
        // sequence is a palindrome, a change to one half should be matched in the other.
        return new ArrayList<AnimationFrame>(Arrays.asList(
                new AnimationFrame(2130837557, 500),
                new AnimationFrame(2130837561, 500),
                new AnimationFrame(2130837562, 200),
                new AnimationFrame(2130837563, 200),
                new AnimationFrame(2130837564, 200),
                new AnimationFrame(2130837565, 200),
                new AnimationFrame(2130837566, 200),
                new AnimationFrame(2130837567, 200),
                new AnimationFrame(2130837568, 500),
                new AnimationFrame(2130837558, 500),
                new AnimationFrame(2130837559,1000),
                new AnimationFrame(2130837560,2000),
                new AnimationFrame(2130837559,1000),
                new AnimationFrame(2130837558, 500),
                new AnimationFrame(2130837568, 500),
                new AnimationFrame(2130837567, 200),
                new AnimationFrame(2130837566, 200),
                new AnimationFrame(2130837565, 200),
                new AnimationFrame(2130837564, 200),
                new AnimationFrame(2130837563, 200),
                new AnimationFrame(2130837562, 200),
                new AnimationFrame(2130837561, 500),
                new AnimationFrame(2130837557, 500)));
    }

    @Override
    public synchronized boolean isRunning() { return running; }

    @Override
    public synchronized void setRunning(boolean b) {
        running = b;
    }
}
