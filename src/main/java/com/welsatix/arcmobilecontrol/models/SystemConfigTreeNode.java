/*
 * Builds the tree node for the system config: the node inflates the config header, and its only
 * child wraps a ParameterGroupContainer built from the config's parameter groups. When the header
 * view is inflated, it gets one swipe-menu button that saves the held config through the backup
 * operations on the executor. The button reports start and finish to Operations and shows an alert
 * if the save throws BackupException. Changes in the container are passed up as a click on this
 * node through ContainerObserver. destroy closes the swipe menu before tearing the node down.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;

import com.welsatix.arcmobilecontrol.Delays;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.SwipeMenuManager;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.SystemConfigHeaderWrapper;
import com.welsatix.core.panelsettings.SystemConfig;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.view.Alerts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemConfigTreeNode extends InflatingTreeNode<SystemConfigHeaderWrapper, SystemConfig> {
    static final Logger logger = LoggerFactory.getLogger(SystemConfigTreeNode.class);

    private final SwipeMenuManager swipeMenuManager;
    final FragmentHost fragmentHost;
    final Alerts alerts;
    final Operations operations;
    final Executor executor;
    final SystemConfigHolder configHolder;
    final ConfigBackupOperations backupOperations;

    public SystemConfigTreeNode(
            LayoutInflater inflater,
            FragmentHost fragmentHost,
            Alerts alerts,
            Operations operations,
            Executor executor,
            ConfigBackupOperations backupOperations,
            SystemConfigHolder configHolder,
            SwipeMenuManager swipeMenuManager
    ) {
        // The header's data is the config the holder returns at construction, and the child
        // container is built from a second read of the holder just below.
        super(inflater, configHolder.get(), R.layout.system_config);
        this.fragmentHost = fragmentHost;
        this.alerts = alerts;
        this.operations = operations;
        this.executor = executor;
        this.configHolder = configHolder;
        this.backupOperations = backupOperations;
        this.swipeMenuManager = swipeMenuManager;
        // Children are created last because the container's observer keeps a reference to this
        // node, and every field is assigned by then.
        setChildren(createContainerNodes(inflater, configHolder.get()));
    }

    private List<TreeNode> createContainerNodes(final LayoutInflater inflater,
                                                final SystemConfig config) {
        final ParameterGroupContainer container =
                new ParameterGroupContainer(config.getParameterList().getGroups(), true, true);
        container.setObserver(new ContainerObserver(this));
        // The node always has exactly one child, an inflated parameter_group view around the
        // container.
        return Collections.<TreeNode>singletonList(new InflatingTreeNode<>(inflater, container, R.layout.parameter_group));
    }

    @Override
    public void destroy() {
        // requireView is only reached when a view exists. The cast relies on the inflated view
        // being the SwipeMenuWrapper that onViewInflated handed to openMenu.
        if (isInflated()) {
            swipeMenuManager.closeMenu((SwipeMenuWrapper) requireView());
        }

        super.destroy();
    }

    @Override
    protected void onViewInflated(final SystemConfigHeaderWrapper wrapper) {
        // The menu holds a single button, "synchronize settings".
        wrapper.setButtons(
                Arrays.<SwipeMenuWrapper.ButtonDefinition>asList(
                        new SwipeMenuWrapper.ButtonDefinition() {
                            @Override
                            public int getTextResId() {
                                return R.string.synchronize_settings;
                            }

                            @Override
                            public int getBackgroundResId() {
                                return R.drawable.swipe_menu_button_copy_bg;
                            }

                            @Override
                            public void performAction(final ActionCallback callback) {
                                // onCopyStarted and expand run on the caller's thread before the
                                // save is queued, so the UI changes state at once.
                                operations.onCopyStarted();
                                callback.expand();
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // success stays false unless both the save and the pause
                                        // finish without BackupException.
                                        boolean success = false;

                                        try {
                                            backupOperations.saveSystemConfig(configHolder);

                                            // collapse runs only after a successful save. On
                                            // failure it is skipped and reset below still restores
                                            // the button.
                                            callback.collapse();

                                            Delays.pause();
                                            success = true;
                                        } catch (BackupException exception) {
                                            logger.warn("Failed to copy system settings.", exception);
                                        }

                                        // reset and onCopyFinished run on the executor thread
                                        // whether or not the save threw BackupException, so every
                                        // onCopyStarted is matched.
                                        callback.reset();
                                        operations.onCopyFinished();

                                        // The alert comes only after the button is reset and
                                        // Operations has been told the copy ended.
                                        if (!success) {
                                            alerts.showAlert(fragmentHost,
                                                             R.string.alert_sync_failed,
                                                             R.string.failed_to_save_config);
                                        }
                                    }
                                });
                            }
                        }
                )
        );

        // The menu is opened only after its buttons are set.
        swipeMenuManager.openMenu(wrapper);
    }

    /**
     * A static nested class with an explicit node reference, so the container holds only what it
     * needs to forward changes.
     */
    private static class ContainerObserver implements ParameterGroupContainer$Observer {
        final SystemConfigTreeNode treeNode;

        ContainerObserver(SystemConfigTreeNode treeNode) {
            this.treeNode = treeNode;
        }

        @Override
        public void onChanged() {
            treeNode.notifyClicked();
        }
    }
}
