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
 * Inflates the layout, binds imageView and textView, then calls updateViews.
 */
public final class HelpPageSettingsFragment_
    extends HelpPageSettingsFragment
    implements a_2, b
{

    private View rootView_;
    private final c onViewChangedNotifier_ = new c();

    @Override
    public void d(Bundle savedInstanceState) {
        // previousNotifier is put back after super.d, so this fragment's notifier is in place only
        // while initAnnotations and super.d run.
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
        // A root view from the superclass wins; the layout is inflated only when that is null.
        rootView_ = super.a(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(2130903070, container, false);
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
        // Both fields must be set before updateViews, which uses them without a null check.
        imageView = ((ImageView) hasViews.findViewById(2131165256));
        textView = ((TextView) hasViews.findViewById(2131165291));
        updateViews();
    }

}
