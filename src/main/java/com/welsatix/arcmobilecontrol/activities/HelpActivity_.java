/*
 * Binds HelpActivity's views once its layout is set. onCreate makes this instance's notifier
 * current, registers the activity as its listener, runs the parent onCreate, restores the previous
 * notifier, and then sets the layout. Each setContentView overload notifies the listener, so
 * onViewChanged looks up the pager, header and four indicators and calls setupViews. The parent's
 * onCreate, including injection and the frame bitmaps, has therefore finished before setupViews
 * runs.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.HeaderView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.os.Build;

public final class HelpActivity_
    extends HelpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this one must be swapped in
        // before injectAnnotations and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate so the injected fields and the connection header are ready
        // when setupViews runs.
        setContentView(R.layout.activity_help);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on API levels below 5 is the first back key press routed to onBackPressed here;
        // newer platforms do this in Activity itself.
        if (Build.VERSION.SDK_INT < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // called when the views are available
    @Override
    public void onViewChanged(HasViews hasViews) {
        indicator2 = ((ImageView) hasViews.internalFindViewById(R.id.help_indicator2));
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.help_pager));
        indicator1 = ((ImageView) hasViews.internalFindViewById(R.id.help_indicator1));
        headerView = ((HeaderView) hasViews.internalFindViewById(R.id.headerView));
        indicator3 = ((ImageView) hasViews.internalFindViewById(R.id.help_indicator3));
        indicator0 = ((ImageView) hasViews.internalFindViewById(R.id.help_indicator0));
        // Must follow the lookups, since setupViews uses the pager, headerView and all four
        // indicators.
        setupViews();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
