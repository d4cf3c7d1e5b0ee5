/*
 * Tree node whose model is a plain string, inflated with the subheader layout and given no child
 * list.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.SubheaderView;

public class SubheaderTreeNode extends InflatingTreeNode<SubheaderView, String> {

    public SubheaderTreeNode(LayoutInflater inflater, String model) {
        super(inflater, model, R.layout.subheader);
    }

}
