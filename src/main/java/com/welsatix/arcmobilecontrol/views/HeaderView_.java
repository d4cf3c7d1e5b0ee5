/*
 * Binds HeaderView's child views once the layout is inflated and sends every header refresh to the
 * main thread. The constructor registers this view with its own notifier. onFinishInflate fires
 * that notifier a single time, which calls onViewChanged to find the children by id and then runs
 * initViews.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.parameters.OptionParameterView;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaderView_ extends HeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean injected;
    private final OnViewChangedNotifier injector;
    private Handler handler;

    public HeaderView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        injected = false;
        injector = new OnViewChangedNotifier();
        // Built on the main looper, so posted work runs on the UI thread whichever thread
        // constructed the view.
        handler = new Handler(Looper.getMainLooper());
        injectDependencies();
    }

    @Override
    public void onFinishInflate()
    {
        // The injected flag keeps view lookup and initViews from running twice if inflation
        // finishes again.
        if(!injected)
        {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies()
    {
        // Registers with this instance's notifier, then restores the previous one so views being
        // built elsewhere keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.internalFindViewById(R.id.machineTitleText);
        symbolView = (SymbolView)hasViews.internalFindViewById(R.id.statusSymbolView);
        optionView = (OptionParameterView)hasViews.internalFindViewById(R.id.headerSettings);
        familyView = (FamilyTextView)hasViews.internalFindViewById(R.id.machineFamilyView);
        container = (ViewGroup)hasViews.internalFindViewById(R.id.headerContainer);
        initViews();
    }

    // Always posted to the main thread
    @Override
    public void updateHeader()
    {
        // Because the refresh is queued, setModel returns before the header changes, and the model
        // may be null by the time it runs; the superclass's null check covers that case.
        handler.post(new Runnable() {

            public void run()
            {
                HeaderView_.super.updateHeader();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type at an id fails with ClassCastException at the
        // caller's assignment, and an absent id yields null.
        return (T) findViewById(id);
    }
}
