/*
 * Tree node for a subsystem selection option parameter, shown as a select row with a swipe menu
 * holding one copy button. onViewInflated adjusts the wrapped option view and the row's padding,
 * then attaches the menu. destroy closes that menu when a view exists. The package-private fields
 * are read by the copy button and its task to load the configuration and report results.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations;
import com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.OptionParameterViewWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuManager;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.parameters.OptionParameterView;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.parameter.OptionParameter;
import com.welsatix.view.Alerts;

import java.util.Arrays;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubsystemSelectionTreeNode extends InflatingTreeNode<OptionParameterViewWrapper, OptionParameter> {

    /**
     * Used by the copy task to log failed loads.
     */
    static final Logger logger = LoggerFactory.getLogger(SubsystemSelectionTreeNode.class);

    final FragmentHost fragmentHost;
    final Alerts alerts;
    final Operations operations;
    final Executor executor;
    final ConfigBackupOperations backupOperations;
    final SystemConfigHolder systemConfigHolder;
    private final SwipeMenuManager swipeMenuManager;
    /**
     * Chooses whether the row gets the parameter indent as padding.
     */
    private final boolean indented;

    public SubsystemSelectionTreeNode(LayoutInflater inflater, FragmentHost fragmentHost,
                    Alerts alerts, Operations operations, Executor executor,
                    ConfigBackupOperations backupOperations, SubsystemSelectionParameter parameter,
                    SystemConfigHolder systemConfigHolder, SwipeMenuManager swipeMenuManager,
                    boolean indented) {
        // No child list is passed, unlike the memory channel node.
        super(inflater, parameter, R.layout.parameter_select);

        this.fragmentHost = fragmentHost;
        this.alerts = alerts;
        this.operations = operations;
        this.executor = executor;
        this.backupOperations = backupOperations;
        this.systemConfigHolder = systemConfigHolder;
        this.swipeMenuManager = swipeMenuManager;
        this.indented = indented;
    }

    @Override
    public void destroy() {
        // The swipe menu is closed before super.destroy, and only when a view was inflated.
        if (isInflated()) {
            swipeMenuManager.closeMenu(requireView());
        }
        super.destroy();
    }

    @Override
    protected void onViewInflated(OptionParameterViewWrapper view) {
        OptionParameterView optionView = view.getWrappedView();
        // The option view shows symbols and hides its own label.
        optionView.setShowSymbols(true);
        optionView.setLabelVisible(false);

        // The margin dimension is used as left and right padding on the option view, with no
        // vertical padding.
        int padding = view.getResources().getDimensionPixelSize(R.dimen.margin);
        optionView.setPadding(padding, 0, padding, 0);
        // setPadding takes left, top, right, bottom, so the indent becomes top padding; when
        // indented is false, all four values are zero.
        view.setPadding(0, indented ? view.getResources().getDimensionPixelSize(R.dimen.parameter_indent) : 0, 0, 0);

        // A new copy button is created on each inflation and is the only button in the menu.
        view.setButtons(Arrays.<SwipeMenuWrapper.ButtonDefinition> asList(new SubsystemSelectionTreeNode$CopyButton(this)));
        swipeMenuManager.openMenu(view);
    }

}
