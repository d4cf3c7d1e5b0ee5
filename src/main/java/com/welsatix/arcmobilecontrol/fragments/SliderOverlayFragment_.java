/*
 * Finishes setting up SliderOverlayFragment. It gets the layout inflater, binds the container,
 * sends container clicks to onTap, and then builds the slider. initAnnotations runs inside
 * onCreate while this instance's notifier is installed, so the listener registration and the
 * inflater lookup both happen before any view exists. Once onViewCreated fires the notifier,
 * onViewChanged finds the container and calls addSliderView, which needs both the container and
 * the inflater to be set.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SliderOverlayFragment_
    extends SliderOverlayFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static slot is restored after super.onCreate, so only the registration made here
        // lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView returns the view it inflates, so this fallback runs only if that
        // were null.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(2130903102, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Looked up by the layout inflater service name. The activity must be attached here, which
        // holds during onCreate.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService("layout_inflater"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((RelativeLayout) hasViews.internalFindViewById(2131165236));
        // When the container is missing, no click handler is set.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onTap();
                }

            });
        }
        // Must come after the container is bound, since the slider is added into it.
        addSliderView();
    }

}
