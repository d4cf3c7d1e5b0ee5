package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welsatix.core.weldingmachine.Family;

/**
 * Shows the display name of a machine family. UNKNOWN has no name and shows nothing.
 */
public class FamilyTextView extends TextView {

    public FamilyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFamily(Family family) {
        setText(family.getName());
    }
}
