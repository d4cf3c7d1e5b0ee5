/*
 * Once inflation finishes, binds the header views inherited from ExpandListHeaderView by resource
 * id and then calls setupHeader. The binding is routed through an OnViewChangedNotifier registered
 * at construction.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeldingProgramHeaderView_
        extends WeldingProgramHeaderView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures view binding and setupHeader run only once, even if onFinishInflate is called again.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeldingProgramHeaderView_(Context context, AttributeSet attrs) {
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
        // This instance's notifier is active only while the listener registers, after which the
        // previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All inherited fields are assigned before setupHeader runs, so they are already set when
        // it is called.
        this.detailsView = hasViews.internalFindViewById(R.id.detailsView);
        this.icon = ((SymbolView) hasViews.internalFindViewById(R.id.icon));
        this.label = ((TextView) hasViews.internalFindViewById(R.id.label));
        this.container = ((ViewGroup) hasViews.internalFindViewById(R.id.view));
        this.pressedTarget = hasViews.internalFindViewById(R.id.pressedTarget);
        setupHeader();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrongly typed view only fails where the caller assigns it.
        return (T) findViewById(id);
    }
}
