/*
 * Holds an ordered list of top-level tree nodes behind a read-only view; the no-argument
 * constructor gives an empty tree.
 */
package com.welsatix.arcmobilecontrol.models;

import java.util.Collections;
import java.util.List;

public class Tree {
    private final List<TreeNode> nodes;

    public Tree() {
        this(Collections.<TreeNode>emptyList());
    }

    public Tree(List<TreeNode> nodes) {
        this.nodes = Collections.unmodifiableList(nodes);
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }
}
