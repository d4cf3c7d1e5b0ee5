package com.welsatix.arcmobilecontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.a_2;
import org.a.a.a.c;

/**
 * Implements only a_2, and its initAnnotations is empty, so it binds no views.
 */
public final class OperationOverlayFragment_
    extends OperationOverlayFragment
    implements a_2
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
            rootView_ = inflater.inflate(2130903086, container, false);
        }
        return rootView_;
    }

    @Override
    public void o() {
        rootView_ = null;
        super.o();
    }

    private void initAnnotations(Bundle savedInstanceState) {
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        onViewChangedNotifier_.a(this);
    }

}
