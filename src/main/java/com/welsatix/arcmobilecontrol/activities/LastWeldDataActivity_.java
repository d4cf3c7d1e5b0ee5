package com.welsatix.arcmobilecontrol.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.WeldDataView;

import org.a.a.a.a_2;
import org.a.a.a.b;
import org.a.a.a.c;
import org.a.a.e;

/**
 * Subclass that sets the layout, binds weldDataView and then calls setupViews.
 */
public final class LastWeldDataActivity_
    extends LastWeldDataActivity
    implements a_2, b
{

    private final c onViewChangedNotifier_ = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed only while super.onCreate runs, and the previous
        // one is restored afterwards.
        c previousNotifier = c.a(onViewChangedNotifier_);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // The layout is set after super.onCreate injects the provider, which setupViews needs once
        // the view is bound.
        setContentView(R.layout.activity_last_weld_data);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        c.a((b) this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every setContentView overload notifies, so the view is bound whichever one is used.
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the check below passes, a non-repeated back key calls onBackPressed. The event
        // still goes to super in every case.
        if (e.a() < 5) {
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
    public void a(a_2 hasViews) {
        // weldDataView must be bound before setupViews, which uses it.
        weldDataView = ((WeldDataView) hasViews.findViewById(R.id.weld_data_view));
        setupViews();
    }

}
