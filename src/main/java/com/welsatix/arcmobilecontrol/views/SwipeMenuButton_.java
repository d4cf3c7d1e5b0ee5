/*
 * Binds the symbol, label and spinner child views of a swipe menu button once its layout has
 * inflated, then calls initViews so that setup runs only after those fields are set. The
 * constructor registers this object with its own OnViewChangedNotifier. The first onFinishInflate
 * fires that notifier, which calls onViewChanged to look up the children through
 * internalFindViewById.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welsatix.view.SpinnerView;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwipeMenuButton_
    extends SwipeMenuButton
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SwipeMenuButton_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    private void init_()
    {
        // Registration goes to whichever notifier is current, so this object's notifier is swapped
        // in just for the register call and the previous one is put back, leaving any outer
        // registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews)
    {
        symbol = (SymbolView)hasViews.internalFindViewById(2131165302);
        label = (TextView)hasViews.internalFindViewById(2131165341);
        spinner = (SpinnerView)hasViews.internalFindViewById(2131165293);
        initViews();
    }

    public void onFinishInflate()
    {
        // The flag makes the child lookup and initViews run only on the first onFinishInflate,
        // even if it is called again.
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
