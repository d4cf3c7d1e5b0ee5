/*
 * Binds the child views of WeldDataParameterView by id once inflation finishes, then applies the
 * default style. Through an OnViewChangedNotifier registered at construction, it also moves every
 * model-driven refresh onto the main looper.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welsatix.view.BaselineTextView;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeldDataParameterView_
        extends WeldDataParameterView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures view binding and default styling run only once, even if onFinishInflate is called
     * again.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeldDataParameterView_(Context context, AttributeSet attrs) {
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
        // This instance's notifier is swapped in only while the listener registers, so the
        // registration goes to it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before applyDefaultStyle, because the style setters dereference
        // unitView, nameText and valueText.
        this.unitText = ((BaselineTextView) hasViews.internalFindViewById(2131165336));
        this.valueContainer = hasViews.internalFindViewById(2131165360);
        this.symbolView = ((SymbolView) hasViews.internalFindViewById(2131165224));
        this.nameText = ((TextView) hasViews.internalFindViewById(2131165322));
        this.valueText = ((BaselineTextView) hasViews.internalFindViewById(2131165332));
        this.rowView = hasViews.internalFindViewById(2131165329);
        this.unitView = ((ParameterUnitView) hasViews.internalFindViewById(2131165333));
        applyDefaultStyle();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void refresh() {
        // Posting to the main looper runs the redraw on the main thread whichever thread delivered
        // the change. The redraw is deferred even when the caller is already on that thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                WeldDataParameterView_.super.refresh();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails with a ClassCastException
        // where the caller assigns it.
        return (T) findViewById(id);
    }
}
