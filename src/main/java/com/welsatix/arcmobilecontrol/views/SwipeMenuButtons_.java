/*
 * Binds buttonLayout for SwipeMenuButtons after inflation. It registers in the constructor, fires
 * a single notifyViewChanged on the first onFinishInflate, and does the lookup in onViewChanged.
 * Until that first onFinishInflate, buttonLayout stays null, so setHeight must not be called
 * before then.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwipeMenuButtons_
    extends SwipeMenuButtons
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SwipeMenuButtons_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    private void init_()
    {
        // The own notifier is made current only for the register call, then the previous notifier
        // is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews)
    {
        buttonLayout = (LinearLayout)hasViews.internalFindViewById(2131165342);
    }

    public void onFinishInflate()
    {
        // Guarded so that the binding happens once, however many times onFinishInflate runs.
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
