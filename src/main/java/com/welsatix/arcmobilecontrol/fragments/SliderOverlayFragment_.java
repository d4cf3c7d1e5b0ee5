package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.a.a.a.a_2;
import org.a.a.a.b;
import org.a.a.a.c;

/**
 * The class newInstance actually creates. It binds the container and adds the slider once the view
 * exists.
 */
public final class SliderOverlayFragment_
    extends SliderOverlayFragment
    implements a_2, b
{

    private View rootView_;
    private final c onViewChangedNotifier_ = new c();

    @Override
    public void d(Bundle savedInstanceState) {
        // previousNotifier is put back after super.d, so the swap lasts only for this call.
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
            rootView_ = inflater.inflate(2130903102, container, false);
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
        // Set before super.d and long before addSliderView, which inflates with it.
        layoutInflater = ((LayoutInflater) c().getSystemService("layout_inflater"));
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void a(a_2 hasViews) {
        container = ((RelativeLayout) hasViews.findViewById(2131165236));
        if (container != null) {
            // Taps on the container go to onTap, which closes the overlay only while a close timer
            // is set.
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onTap();
                }

            });
        }
        // Must follow the container lookup, since the slider is added to it.
        addSliderView();
    }

}
