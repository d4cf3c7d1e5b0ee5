/*
 * Tree node for one memory channel. It builds two child nodes from the channel's parameter groups.
 * Once its header view is inflated, it installs a swipe menu with copy, edit and clear buttons and
 * starts observing the channel. The helper classes in this package read its package-private fields
 * to save, clear and report on the channel. destroy undoes that work, closing the menu when a view
 * exists and removing the observer.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.MemoryChannelHeaderWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuManager;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.parameter.ParameterGroup;
import com.welsatix.core.parameter.ParameterGroupNameMemoryChannel;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.view.Alerts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryChannelTreeNode extends InflatingTreeNode<MemoryChannelHeaderWrapper, MemoryChannel> {

    /**
     * Shared with the copy task, which logs failed saves through it.
     */
    static Logger logger = LoggerFactory.getLogger(MemoryChannelTreeNode.class);

    final Alerts alerts;
    final Operations operations;
    final Executor executor;
    final MemoryChannelHolder channelHolder;
    final FragmentHost fragmentHost;
    final ConfigBackupOperations backupOperations;
    private final SwipeMenuManager swipeMenuManager;

    /**
     * The same button instances are given to setButtons and later to setButtonEnabled, so each
     * enable state is tied to the button object created here.
     */
    private final SwipeMenuWrapper.ButtonDefinition copyButton = new MemoryChannelTreeNode$CopyButton(this);

    private final SwipeMenuWrapper.ButtonDefinition editButton = new MemoryChannelTreeNode$EditButton(this);

    private final SwipeMenuWrapper.ButtonDefinition clearButton = new MemoryChannelTreeNode$ClearButton(this);

    /**
     * Added in onViewInflated and removed in destroy.
     */
    private final ParameterSet.Observer parameterObserver = new MemoryChannelTreeNode$ParameterSetObserver(this);
    

    public MemoryChannelTreeNode(LayoutInflater inflater, FragmentHost fragmentHost,
                    Alerts alerts, Operations operations, Executor executor,
                    ConfigBackupOperations backupOperations, MemoryChannelHolder channelHolder,
                    SwipeMenuManager swipeMenuManager) {
        // The children are built from the holder's channel while the constructor arguments are
        // evaluated, before any field of this node is assigned.
        super(inflater, channelHolder.get(), R.layout.memory_channel,
                        createChildNodes(inflater, channelHolder.get()));
        this.alerts = alerts;
        this.operations = operations;
        this.executor = executor;
        this.channelHolder = channelHolder;
        this.fragmentHost = fragmentHost;
        this.backupOperations = backupOperations;
        this.swipeMenuManager = swipeMenuManager;
    }

    /**
     * This method and the two below do nothing before the view is inflated; otherwise they forward
     * to the header view.
     */
    public void focusChildren() {
        if (isInflated()) {
            requireView().getHeaderView().focus();
        }
    }

    public void onHide() {
        if (isInflated()) {
            requireView().getHeaderView().hide();
        }
    }

    public void onDetach() {
        if (isInflated()) {
            requireView().getHeaderView().detach();
        }
    }

    /**
     * Returns two nodes, welding first and other second, even when a list is empty. Example:
     * groups A (welding process and curve), B, C give a welding node over [A] and an other node
     * over [B, C].
     */
    private static List<TreeNode> createChildNodes(LayoutInflater inflater, MemoryChannel model) {
        List<TreeNode> nodes = CollectionFactory.newArrayList();

        List<ParameterGroup> weldingGroups = CollectionFactory.newArrayList();
        List<ParameterGroup> otherGroups = CollectionFactory.newArrayList();
        for (ParameterGroup group : model.getParameterList().getGroups()) {
            if (group.getName().equals(ParameterGroupNameMemoryChannel.WELDING_PROCESS_AND_CURVE)) {
                weldingGroups.add(group);
            } else {
                otherGroups.add(group);
            }
        }

        nodes.add(createWeldingNode(inflater, weldingGroups));
        nodes.add(createOtherNode(inflater, otherGroups));

        return nodes;
    }

    private static TreeNode createOtherNode(LayoutInflater inflater, List<ParameterGroup> groups) {
        // The container is not collapsible but is expanded, and it is rendered with the plain
        // container layout and no wrapper node.
        ParameterGroupContainer container = new ParameterGroupContainer(groups, false, true);
        return new InflatingTreeNode<>(inflater, container,
                        R.layout.parameter_group_container);
    }

    /**
     * The container is shared by the welding_process node and its single child, and its observer
     * calls notifyClicked on the outer node each time the container notifies.
     */
    private static TreeNode createWeldingNode(LayoutInflater inflater, List<ParameterGroup> groups) {
        ParameterGroupContainer container = new ParameterGroupContainer(groups, true, true);
        TreeNode child = new InflatingTreeNode<>(inflater, container,
                        R.layout.parameter_group_container);
        InflatingTreeNode<?, ParameterGroupContainer> node = new InflatingTreeNode<>(
                        inflater, container, R.layout.welding_process, Collections.singletonList(child));
        container.setObserver(new MemoryChannelTreeNode$ContainerObserver(node));
        return node;
    }

    @Override
    public void destroy() {
        if (isInflated()) {
            // The menu is closed before super.destroy, and only if a view exists.
            swipeMenuManager.closeMenu(requireView());
        }
        super.destroy();
        // Removal follows super.destroy and pairs with the registration in onViewInflated.
        getModel().removeObserver(parameterObserver);
    }

    @Override
    protected void onViewInflated(MemoryChannelHeaderWrapper view) {
        // Buttons are passed in the order copy, edit, clear.
        view.setButtons(Arrays.asList(copyButton, editButton, clearButton));
        swipeMenuManager.openMenu(view);
        getModel().addObserver(parameterObserver);
        // Runs last, so the enable state matches the model at inflation time.
        updateButtons();
    }

    final void updateButtons() {
        if (isInflated()) {
            // When isEmpty() is true, copy and clear get setButtonEnabled(..., false); edit is
            // never touched here.
            boolean empty = getModel().isEmpty();
            MemoryChannelHeaderWrapper view = requireView();
            view.setButtonEnabled(copyButton, !empty);
            view.setButtonEnabled(clearButton, !empty);
        }
    }

    final String getChannelTitle() {
        // Whitespace-only names count as empty. A name of spaces falls back to the caption
        // template filled with the channel number; otherwise the trimmed name is returned.
        String machineName = getModel().getName().trim();
        if (machineName.isEmpty()) {
            machineName = getString(R.string.caption_memory_channel_name_template, getModel().getNumber());
        }
        return machineName;
    }

}
