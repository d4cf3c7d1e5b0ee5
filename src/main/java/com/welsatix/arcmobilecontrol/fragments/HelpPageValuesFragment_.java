/*
 * Inflates the values help page and binds its text and image views before calling updateViews.
 * During onCreate this instance's notifier is swapped into the static slot so that the listener
 * registration in initAnnotations lands on it, and the previous notifier is then restored.
 * onViewCreated fires that notifier, which calls onViewChanged with this fragment as the view
 * source. rootView_ is held only from onCreateView until onDestroyView.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpPageValuesFragment_
    extends HelpPageValuesFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned previous notifier must be put back after super.onCreate, or later
        // registrations would go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the created-view span instead of failing.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Used only when the superclass produced no view of its own.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(2130903072, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root makes later lookups return null.
        rootView_ = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be present, because updateViews uses them without checks.
        textView = ((TextView) hasViews.internalFindViewById(2131165291));
        imageView = ((ImageView) hasViews.internalFindViewById(2131165256));
        updateViews();
    }

}
