/*
 * AndroidAnnotations subclass of MainActivity that binds its views and keeps nfcDialogShown across
 * configuration changes. onCreate restores the retained flag, runs MainActivity.onCreate, then
 * sets the layout; each setContentView notifies onViewChanged, which looks up the views, hooks the
 * swipe button and calls initViews. The retained object wraps the superclass's own retained state
 * in a holder, and getLastCustomNonConfigurationInstance unwraps it so superclasses see only their
 * own state.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.SwipeMenuButton;

import android.os.Build;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return createNonConfigurationInstancesHolder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed while the flag is restored and super.onCreate
        // runs, so the listener registered there goes to it; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Restored before super.onCreate so showNfcDialogIfDisabled sees a dialog already shown
        // before a rotation.
        restoreNonConfigurationState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has injected the dependencies that initViews
        // uses via onViewChanged.
        setContentView(R.layout.activity_main);
    }

    private void restoreNonConfigurationState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        MainActivity_$NonConfigurationInstancesHolder data = (MainActivity_$NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance();
        if (data != null) {
            nfcDialogShown = data.nfcDialogShown;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is mapped to onBackPressed by hand; newer versions do this in
        // the framework.
        if ((Build.VERSION.SDK_INT < 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        placeholderView = hasViews.internalFindViewById(R.id.placeholderView);
        swipeMenuButton = ((SwipeMenuButton) hasViews.internalFindViewById(R.id.swipeMenuButton));
        connectedDevicesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.connectedDevicesLayout));
        availableDevicesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.availableDevicesLayout));
        statusText = ((TextView) hasViews.internalFindViewById(R.id.statusText));
        if (swipeMenuButton != null) {
            swipeMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls MainActivity's implementation directly, bypassing any override in this
                    // class.
                    MainActivity_.super.onSwipeMenuButtonClicked();
                }
            });
        }
        initViews();
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        // Uses super to read the raw holder and returns only the wrapped parent state.
        MainActivity_$NonConfigurationInstancesHolder data = (MainActivity_$NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance();
        return (data == null) ? null : data.parentState;
    }

    public MainActivity_$NonConfigurationInstancesHolder createNonConfigurationInstancesHolder() {
        MainActivity_$NonConfigurationInstancesHolder data = new MainActivity_$NonConfigurationInstancesHolder();
        data.parentState = super.onRetainCustomNonConfigurationInstance();
        data.nfcDialogShown = nfcDialogShown;
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
