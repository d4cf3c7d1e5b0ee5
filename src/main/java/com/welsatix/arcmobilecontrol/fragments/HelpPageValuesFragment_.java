package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.a.a.a.a_2;
import org.a.a.a.b;
import org.a.a.a.c;

/**
 * Inflates the layout, binds textView and imageView, then calls updateViews.
 */
public final class HelpPageValuesFragment_
    extends HelpPageValuesFragment
    implements a_2, b
{

    private View rootView_;
    private final c onViewChangedNotifier_ = new c();

    @Override
    public void d(Bundle savedInstanceState) {
        // previousNotifier is put back after super.d, so this fragment's notifier is in place only
        // during initAnnotations and super.d.
        c previousNotifier = c.a(onViewChangedNotifier_);
        initAnnotations(savedInstanceState);
        super.d(savedInstanceState);
        c.a(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null until the root view exists, and again after o clears it.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView_ = super.a(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(2130903072, container, false);
        }
        return rootView_;
    }

    @Override
    public void o() {
        rootView_ = null;
        super.o();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        c.a((b) this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void a(a_2 hasViews) {
        // Binding order between the two views does not matter, but both must be set before
        // updateViews.
        textView = ((TextView) hasViews.findViewById(2131165291));
        imageView = ((ImageView) hasViews.findViewById(2131165256));
        updateViews();
    }

}
