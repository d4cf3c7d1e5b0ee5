/*
 * Binds the child views of WeldDataView by resource id once inflation finishes and then applies
 * its initial layout. The window manager is obtained during construction, before that layout step
 * needs the display size. Provider-driven refreshes are posted to the main looper.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeldDataView_
        extends WeldDataView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures view binding and applyLayout run only once, even if onFinishInflate is called again.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeldDataView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized_) {
            initialized_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The window manager is assigned here, during construction, so it is already set when
        // onFinishInflate binds the views and applyLayout reads the display size.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is bound before applyLayout, which styles the second and third rows. Those
        // style settings replace any the rows already had.
        this.progressView = hasViews.internalFindViewById(R.id.progressView);
        this.backgroundView = hasViews.internalFindViewById(R.id.backgroundView);
        this.parameterGrid = ((GridLayout) hasViews.internalFindViewById(R.id.parameterGrid));
        this.firstParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.firstParameter));
        this.fourthParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.fourthParameter));
        this.dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        this.seventhParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.seventhParameter));
        this.sixthParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.sixthParameter));
        this.countText = ((TextView) hasViews.internalFindViewById(R.id.countText));
        this.secondParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.secondParameter));
        this.statusText = ((TextView) hasViews.internalFindViewById(R.id.statusText));
        this.placeholderView = hasViews.internalFindViewById(R.id.placeholderView);
        this.spacerView = hasViews.internalFindViewById(R.id.spacerView);
        this.thirdParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.thirdParameter));
        this.headerView = hasViews.internalFindViewById(R.id.headerView);
        this.fifthParameter = ((WeldDataParameterView) hasViews.internalFindViewById(R.id.fifthParameter));
        applyLayout();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void refresh() {
        // Defers the panel update to the main looper; the locale path does not pass through here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                WeldDataView_.super.refresh();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a layout element of the wrong type only fails where the result
        // is cast and assigned.
        return (T) findViewById(id);
    }
}
