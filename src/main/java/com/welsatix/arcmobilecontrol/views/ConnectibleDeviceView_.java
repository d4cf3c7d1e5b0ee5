/*
 * Builds the view in code and binds its children through a per-instance notifier. The constructor
 * registers the view as a listener on its own notifier before anything is inflated. The first
 * onFinishInflate inflates the layout, then fires that notifier so onViewChanged can look up the
 * children. Later calls skip the inflation.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Built in code through create, which inflates the row layout into the view, binds the children,
 * wires the Forget click and calls initViews.
 */
public final class ConnectibleDeviceView_
        extends ConnectibleDeviceView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConnectibleDeviceView_(Context context) {
        super(context);
        // Must run here, before create calls onFinishInflate, or the notifier would fire with no
        // listener and the fields would stay null.
        init_();
    }

    public static ConnectibleDeviceView create(Context context) {
        ConnectibleDeviceView_ instance = new ConnectibleDeviceView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated and bound only on the first call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.connectible_device_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, after the children are bound on the first one.
        super.onFinishInflate();
    }

    private void init_() {
        // Registers with this instance's notifier only, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        signalSymbol = ((SymbolView) hasViews.internalFindViewById(R.id.deviceSignalSymbol));
        nameText = ((TextView) hasViews.internalFindViewById(R.id.deviceNameText));
        statusText = ((TextView) hasViews.internalFindViewById(R.id.deviceStatusText));
        forgetButton = hasViews.internalFindViewById(R.id.deviceForgetButton);
        // Without the button in the layout, no Forget click is attached.
        if (forgetButton != null) {
            forgetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectibleDeviceView_.super.onForgetClicked();
                }
            });
        }
        // Last, because initViews uses signalSymbol and nameText, which are assigned just above.
        initViews();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type surfaces as ClassCastException where the
        // caller assigns the result.
        return (T) findViewById(id);
    }
}
