/*
 * Binds the spinner child of LoadingBarView after inflation, using the same one-time notifier
 * pattern as the other views here: the constructor registers this view, and the first
 * onFinishInflate triggers onViewChanged.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SpinnerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadingBarView_ extends LoadingBarView
    implements HasViews, OnViewChangedListener
{

    private boolean injected;
    private final OnViewChangedNotifier injector;

    public LoadingBarView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        injected = false;
        injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    @Override
    public void onFinishInflate()
    {
        // The guard makes the spinner lookup run only on the first inflation.
        if(!injected)
        {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Null if the inflated layout has no view with this id; nothing else is set up here.
        spinnerView = (SpinnerView)hasViews.internalFindViewById(R.id.loadingBar);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
