package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welsatix.arcmobilecontrol.adapters.TreeViewAdapter;
import com.welsatix.arcmobilecontrol.models.Tree;
import com.welsatix.arcmobilecontrol.models.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.polidea.treeview.InMemoryTreeStateManager;
import pl.polidea.treeview.TreeViewList;

/**
 * The machine's tree of settings rows on the connection screen. Its layout gives it two children:
 * the tree list (a TreeViewList) first, then the page that showLoading puts in the list's place
 * (the connection screen puts the full weld data view there).
 */
public class ConnectionView extends FrameLayout {

    /**
     * Channel, welding program header and its parameters are the deepest rows.
     */
    private static final int LEVELS = 3;

    private final InMemoryTreeStateManager<TreeNode> treeState = new InMemoryTreeStateManager<>();
    private TreeViewList treeList;
    private View loadingView;
    private View spacer;
    private TreeViewAdapter adapter;
    private Tree tree = new Tree();

    public ConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        treeList = (TreeViewList) getChildAt(0);
        loadingView = getChildAt(1);

        // The spacer below the last row lets it scroll clear of the weld data panel.
        spacer = new View(getContext());
        treeList.addFooterView(spacer, null, false);

        adapter = new TreeViewAdapter(LayoutInflater.from(getContext()), treeState, LEVELS);
        treeList.setAdapter(adapter);
        showTree();
    }

    /**
     * Shows the rows of tree. Rows that stay keep their expansion; rows left out are destroyed.
     */
    public void setModel(Tree tree) {
        Set<TreeNode> kept = new HashSet<>();
        collectNodes(tree.getNodes(), kept);

        List<TreeNode> expanded = treeState.getExpandedList();
        treeState.clear();
        addNodes(null, tree.getNodes());
        for (TreeNode node : expanded) {
            if (kept.contains(node)) {
                treeState.expand(node);
            }
        }

        destroyNodes(this.tree.getNodes(), kept);
        this.tree = tree;
    }

    /**
     * Destroys every row; the view shows nothing afterwards.
     */
    public void unbind() {
        destroyNodes(tree.getNodes(), Collections.<TreeNode>emptySet());
        tree = new Tree();
        treeState.clear();
    }

    public void showEmpty() {
        treeList.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    public void showLoading() {
        treeList.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    public void showTree() {
        treeList.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    /**
     * Opens the node's children and tells the node it is selected. Nodes without children and
     * nodes already open are left alone.
     */
    public void expand(TreeNode node) {
        adapter.expand(node);
    }

    /**
     * Closes the node's children and tells the node it is deselected, if it was open.
     */
    public void collapse(TreeNode node) {
        adapter.collapse(node);
    }

    /**
     * Open nodes from top to bottom, also those inside a closed parent.
     */
    public List<TreeNode> getExpanded() {
        return treeState.getExpandedList();
    }

    /**
     * Nodes whose rows are on screen now.
     */
    public Iterable<TreeNode> getVisible() {
        List<TreeNode> nodes = new ArrayList<>();
        int last = Math.min(treeList.getLastVisiblePosition(), adapter.getCount() - 1);
        for (int position = treeList.getFirstVisiblePosition(); position <= last; position++) {
            nodes.add(adapter.getItem(position));
        }
        return nodes;
    }

    public Parcelable getScrollState() {
        return treeList.onSaveInstanceState();
    }

    public void restoreScrollState(Parcelable state) {
        treeList.onRestoreInstanceState(state);
    }

    /**
     * Sizes the spacer below the last row after the next layout pass: as high as the expanded weld
     * data panel reaches above its collapsed height.
     */
    public void scheduleSpacerUpdate() {
        post(new Runnable() {
            @Override
            public void run() {
                updateSpacer();
            }
        });
    }

    private void updateSpacer() {
        int height = 0;
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SlidingUpPanelLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            SlidingUpPanelLayout panelLayout = (SlidingUpPanelLayout) parent;
            height = Math.max(0, panelLayout.getChildAt(1).getHeight() - panelLayout.getPanelHeight());
        }
        // The list's own layout params are kept: they mark the spacer as a footer, which the list
        // must not hand out again as a recycled row.
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        spacer.setLayoutParams(params);
    }

    private void addNodes(TreeNode parent, List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            treeState.addChild(parent, node);
            addNodes(node, node.getChildren());
        }
    }

    private static void collectNodes(List<TreeNode> nodes, Set<TreeNode> result) {
        for (TreeNode node : nodes) {
            result.add(node);
            collectNodes(node.getChildren(), result);
        }
    }

    private static void destroyNodes(List<TreeNode> nodes, Set<TreeNode> kept) {
        for (TreeNode node : nodes) {
            if (!kept.contains(node)) {
                node.destroy();
            }
            destroyNodes(node.getChildren(), kept);
        }
    }
}
