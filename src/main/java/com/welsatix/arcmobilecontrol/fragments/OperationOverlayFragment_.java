/*
 * Supplies the operation overlay's layout. onCreateView keeps a view returned by the superclass,
 * otherwise inflates its own, and holds it in rootView_ until onDestroyView clears it. onCreate
 * still swaps this instance's notifier into the static slot around super.onCreate and then
 * restores the previous one, and onViewCreated still notifies it, although nothing has registered
 * with it.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements only HasViews, and its initAnnotations is empty, so it binds no views.
 */
public final class OperationOverlayFragment_
    extends OperationOverlayFragment
    implements HasViews
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Before the view is created or after it is destroyed, lookups return null.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // The superclass does not override onCreateView, so the view it returns is taken to be
            // null and this layout is the one used.
            rootView_ = inflater.inflate(2130903086, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier with this fragment as the view source; with no listeners, this
        // changes nothing here.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
