/*
 * Binds the header's container, pressed target, icon, details view and label after inflation, then
 * calls setupHeader so the header is configured only once those fields are set. The constructor
 * registers with a private OnViewChangedNotifier. The first onFinishInflate fires it, which runs
 * onViewChanged with this view as the lookup source.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemConfigHeaderView_
    extends SystemConfigHeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SystemConfigHeaderView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    private void init_()
    {
        // The own notifier is current only while registering; the previous one is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews)
    {
        container = (ViewGroup)hasViews.internalFindViewById(2131165270);
        // No cast is written here because the generic return type is inferred from the assignment.
        pressedTarget = hasViews.internalFindViewById(2131165269);
        icon = (SymbolView)hasViews.internalFindViewById(2131165242);
        detailsView = hasViews.internalFindViewById(2131165268);
        label = (TextView)hasViews.internalFindViewById(2131165271);
        setupHeader();
    }

    public void onFinishInflate()
    {
        // Runs the binding and setupHeader once, even if onFinishInflate repeats.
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
