package com.welsatix.arcmobilecontrol.fragments;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.AnimationFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Last help page: opening the menu and the backups. Same contract as the values page, with its own
 * still image, text and frame list.
 */
public class HelpPageMenuFragment extends Fragment implements HelpPageFragment {
    protected TextView textView;
    protected ImageView imageView;
    private AnimationDrawable animation;
    private boolean running = false;

    protected void updateViews() {
        // Always shows the still image, which is also the first frame of getFrames.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.help_page4_1));
        textView.setText(getString(R.string.help_page_menu_text));
    }

    @Override
    public void startAnimation(AnimationDrawable drawable) {
        animation = drawable;
        imageView.setImageDrawable(animation);

        // Going back to frame 0 before start makes every call replay from the beginning.
        if (animation != null) {
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

    @Override
    public void reset(Resources resources) {
        // Either can be null, e.g. before the views are bound.
        if (imageView != null && resources != null)
            imageView.setImageDrawable(resources.getDrawable(R.drawable.help_page4_1));

        animation = null;
        setRunning(false);
    }

    @Override
    public List<AnimationFrame> getFrames() {
        // The drawer slides in from the left edge, stays open and slides out again.
        return new ArrayList<AnimationFrame>(Arrays.asList(
                new AnimationFrame(R.drawable.help_page4_1, 500),
                new AnimationFrame(R.drawable.help_page4_2, 150),
                new AnimationFrame(R.drawable.help_page4_3, 150),
                new AnimationFrame(R.drawable.help_page4_4, 150),
                new AnimationFrame(R.drawable.help_page4_5, 1500),
                new AnimationFrame(R.drawable.help_page4_4, 150),
                new AnimationFrame(R.drawable.help_page4_3, 150),
                new AnimationFrame(R.drawable.help_page4_2, 150),
                new AnimationFrame(R.drawable.help_page4_1, 500)));
    }

    @Override
    public synchronized boolean isRunning() { return running; }

    @Override
    public synchronized void setRunning(boolean b) {
        running = b;
    }
}
