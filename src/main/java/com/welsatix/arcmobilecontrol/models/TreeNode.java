package com.welsatix.arcmobilecontrol.models;

import android.view.View;
import android.view.ViewGroup;

import com.welsatix.core.Destroyable;

import java.util.List;

/**
 * One row of the connection tree, with the rows below it.
 */
public interface TreeNode extends Destroyable {
    List<TreeNode> getChildren();

    View createView(ViewGroup parent);

    Object getModel();

    void select();

    void deselect();

    void focus();

    void longPress();

    void notifyClicked();
}
