/*
 * Inflates the connecting overlay, binds its views and wires the cancel click, then calls
 * updateViews so details set before the view existed appear. onCreate registers this fragment on
 * its own notifier, and onCreateView inflates and keeps the root. onViewCreated then fires that
 * notifier, which calls onViewChanged. rootView_ backs every view lookup and is cleared in
 * onDestroyView.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SpinnerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the overlay, binds its views and the cancel click, then calls updateViews.
 */
public final class ConnectingFragment_
    extends ConnectingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout, and null outside the view's lifetime.
     */
    private View rootView_;
    /**
     * Reaches only listeners that were registered while it was the current notifier, which happens
     * during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only during initAnnotations and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, so it must come after the replace
        // and before the restore.
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere off this fragment's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null until the root view exists, and again after onDestroyView clears it.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_connecting, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so lookups made during or after teardown return null.
        rootView_ = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after onCreateView has stored rootView_ and super has run.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent, and updateViews checks only deviceNameText,
        // so it expects messageText and spinner whenever that one is found.
        deviceNameText = ((TextView) hasViews.internalFindViewById(R.id.connectingDeviceName));
        messageText = ((TextView) hasViews.internalFindViewById(R.id.connectingMessage));
        spinner = ((SpinnerView) hasViews.internalFindViewById(R.id.connectingSpinner));
        View cancel = hasViews.internalFindViewById(R.id.connectingCancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Does nothing unless setDetails supplied a click handler.
                    onCancelClicked();
                }
            });
        }
        // Called after every field is bound.
        updateViews();
    }

}
