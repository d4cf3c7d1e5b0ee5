/*
 * Connects a tree-view library adapter to TreeNode: building a row, selecting, deselecting and
 * clicking are each forwarded to the object node.a() returns, ending in its createView, select,
 * deselect and notifyClicked.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.models.TreeNode;

import pl.polidea.treeview.TreeStateManager;
import pl.polidea.treeview.AbstractTreeViewAdapter;
import pl.polidea.treeview.TreeNodeInfo;

public class TreeViewAdapter extends AbstractTreeViewAdapter<TreeNode> {

    public TreeViewAdapter(final LayoutInflater inflater,
            final TreeStateManager<TreeNode> treeStateManager, final int numberOfLevels) {
        super(inflater, treeStateManager, numberOfLevels);
    }

    @Override
    public View a(final TreeNodeInfo<TreeNode> node, final ViewGroup parent) {
        return node.a().createView(parent);
    }

    @Override
    public View a(final View editview, final TreeNodeInfo<TreeNode> node, final ViewGroup parent) {
        return a(node, parent);
    }

    @Override
    protected void a(final TreeNodeInfo<TreeNode> node) {
        node.a().select();
    }

    @Override
    protected void b(final TreeNodeInfo<TreeNode> node) {
        node.a().deselect();
    }

    @Override
    protected void a(final TreeNodeInfo<TreeNode> node, final View view, final float y, final float hy) {
        node.a().notifyClicked();
    }
}
