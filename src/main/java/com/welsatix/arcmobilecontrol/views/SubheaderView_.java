/*
 * Subclass of SubheaderView that fills its label and symbol fields by id lookup after inflation,
 * using the AndroidAnnotations view-change notifier. The constructor registers this view with its
 * own notifier by briefly making it the current one, then restoring the previous notifier.
 * onFinishInflate fires that notifier once, guarded by injected, before calling super, so both
 * fields are set before SubheaderView's own onFinishInflate runs.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubheaderView_ extends SubheaderView implements HasViews, OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public SubheaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            viewInjector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void injectViews() {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        label = (TextView) finder.internalFindViewById(R.id.label);
        symbol = (SymbolView) finder.internalFindViewById(R.id.symbol);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
