/*
 * Wires the menu help page's views to the lifecycle. onCreate registers this fragment on its own
 * notifier, onCreateView stores the root view, and onViewCreated fires the notifier. onViewChanged
 * then binds the text and image views by looking them up under rootView_, and calls updateViews,
 * which sets the still image and the text.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpPageMenuFragment_
    extends HelpPageMenuFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    /**
     * Receives the registration from initAnnotations and is fired from onViewCreated each time a
     * view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is in place only during initAnnotations and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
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
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Used only when the superclass gives no view; inflated unattached because the
            // fragment manager adds the returned view to container.
            rootView_ = inflater.inflate(R.layout.fragment_help_page_menu, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        // Goes to the notifier that onCreate made current, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView_ is stored, so the lookups in onViewChanged find the layout's views
        // rather than null.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be set before updateViews.
        textView = ((TextView) hasViews.internalFindViewById(R.id.textView));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.imageView));
        updateViews();
    }

}
