/*
 * A leaf tree node that inflates one layout and ignores every interaction callback.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class SimpleInflatingTreeNode implements TreeNode {

    private final LayoutInflater inflater;
    private final int layoutId;

    /**
     * Cached after the first createView, so later calls return it whatever parent is passed.
     */
    private View view;

    public SimpleInflatingTreeNode(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public List<TreeNode> getChildren() {
        return Collections.emptyList();
    }

    @Override
    public View createView(ViewGroup parent) {
        if (view == null) {
            // With attachToRoot false, the parent only supplies layout parameters and the view is
            // not added to it here.
            view = inflater.inflate(layoutId, parent, false);
        }
        return view;
    }

    @Override
    public Object getModel() {
        // A new Object on each call, so two calls never give equal models.
        return new Object();
    }

    @Override
    public void select() {
        //// Nothing to do here.

    }

    @Override
    public void deselect() {
        //// Nothing to do here.

    }

    @Override
    public void focus() {
        //// Nothing to do here.

    }

    @Override
    public void longPress() {
        //// Nothing to do here.

    }

    @Override
    public void notifyClicked() {
        //// Nothing to do here.

    }

    @Override
    public void destroy() {
        //// Nothing to do here.

    }

}
