/*
 * Shows the connected welding machine's system configuration and memory channels as a tree, and
 * runs reset, clear and backup restore operations against them. onCreate reads the target device
 * from the Intent, finds or creates a connection object graph, injects the fields and registers
 * observers. From then on, setup session changes rebuild the tree, CAN connection state changes
 * drive the connecting, failed and finished states, and weld data changes show or hide the sliding
 * panel. Longer operations are bracketed by onCopyStarted and onCopyFinished, and user choices go
 * through confirmation and chooser fragments whose static listeners call back into this activity.
 * onDestroy unregisters the observers and removes the graph unless the activity is changing
 * configuration or restarting.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.Delays;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.adapters.ChannelOptionAdapter;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapter;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapterWrapper;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.arcmobilecontrol.fragments.ChooseDialogFragment;
import com.welsatix.arcmobilecontrol.fragments.ChooseDialogFragment_;
import com.welsatix.arcmobilecontrol.fragments.ConnectingFragment;
import com.welsatix.arcmobilecontrol.fragments.ConnectingFragment_;
import com.welsatix.arcmobilecontrol.fragments.OperationOverlayFragment;
import com.welsatix.arcmobilecontrol.fragments.OperationOverlayFragment_;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.arcmobilecontrol.models.ChannelOption;
import com.welsatix.arcmobilecontrol.models.Header;
import com.welsatix.arcmobilecontrol.models.InflatingTreeNode;
import com.welsatix.arcmobilecontrol.models.LoadingBarTreeNode;
import com.welsatix.arcmobilecontrol.models.LocalizedOption;
import com.welsatix.arcmobilecontrol.models.MemoryChannelTreeNode;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.arcmobilecontrol.models.Operations;
import com.welsatix.arcmobilecontrol.models.ParameterGroupContainer;
import com.welsatix.arcmobilecontrol.models.SimpleInflatingTreeNode;
import com.welsatix.arcmobilecontrol.models.SimpleLocalizedOption;
import com.welsatix.arcmobilecontrol.models.SubheaderTreeNode;
import com.welsatix.arcmobilecontrol.models.SubsystemSelectionTreeNode;
import com.welsatix.arcmobilecontrol.models.SystemConfigTreeNode;
import com.welsatix.arcmobilecontrol.models.Tree;
import com.welsatix.arcmobilecontrol.models.TreeNode;
import com.welsatix.arcmobilecontrol.session.ModeSelectionParameter;
import com.welsatix.arcmobilecontrol.session.SetupSession;
import com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter;
import com.welsatix.arcmobilecontrol.views.ChannelOptionView;
import com.welsatix.arcmobilecontrol.views.ConnectionView;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.HeaderView;
import com.welsatix.arcmobilecontrol.views.SwipeMenuManager;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.WeldDataView;
import com.welsatix.arcmobilecontrol.views.backups.BackupListView;
import com.welsatix.connection.CanConnectionFactory;
import com.welsatix.connection.ConnectibleDevice;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.can.CanConnection;
import com.welsatix.core.can.CanConnectionControl;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.can.CanInterfaceStatusListener;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfig;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.symbol.SymbolEquipment;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.core.time.RelativeTimeSource;
import com.welsatix.core.welddata.WeldDataProvider;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.WeldingMachineConfiguration;
import com.welsatix.core.weldingmachine.WeldingMachineException;
import com.welsatix.fragments.ConfirmationDialogFragment;
import com.welsatix.integrator.ConnectionCommander;
import com.welsatix.view.Alerts;
import com.welsatix.view.Menu;
import com.welsatix.view.Toasts;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.welsatix.integrator.ConnectionCommander$Observer;
import com.welsatix.fragments.ConfirmationDialogFragment$ExtraContentProvider;
import com.welsatix.fragments.ConfirmationDialogFragment$ConfirmationDialogListener;
import com.welsatix.fragments.ConfirmationDialogFragment$Builder;

/**
 * Displays system and memory channel parameters of the connected welding machine.
 */
public class ConnectionActivity extends BaseActivity implements BackupRestore, Operations, FragmentHost, SwipeMenuManager {
    static final Logger logger = LoggerFactory.getLogger(ConnectionActivity.class);
    /**
     * Data strings read from a result Intent. onActivityResult switches on them; any other
     * non-empty string is ignored except that it still closes the menu.
     */
    private static final String RESULT_RESET_ACTIONS = "R_CLEAR_MACHINE";
    private static final String RESULT_DISCONNECT = "R_DISCONNECT";
    private static final String RESULT_SETTINGS = "R_SETTINGS";
    private static final String RESULT_WELD_DATA = "R_WELD_DATA";

    /**
     * Tags for the chooser fragments, which are added to getContainerId() with a back stack entry.
     * The chooser listeners pop that entry before acting.
     */
    private static final String CHOOSE_ACTION_FRAGMENT_TAG = "ResetActionChooser";
    private static final String CHOOSE_TARGET_CHANNEL_FRAGMENT_TAG = "ChooseTargetChannel";

    /**
     * Tags under which each confirmation dialog is shown through
     * ConfirmationDialogFragment$Builder.show.
     */
    private static final String CLEAR_CHANNELS_CONFIRM_FRAGMENT_TAG = "Clear channels";
    private static final String FACTORY_RESET_CONFIRM_FRAGMENT_TAG = "Factory reset";
    private static final String DISCONNECT_CONFIRM_FRAGMENT_TAG = "Disconnect";

    private static final String SYSTEM_SETTINGS_CONFIRM_FRAGMENT_TAG = "Restore system settings";
    private static final String MEMORY_CHANNEL_CONFIRM_FRAGMENT_TAG = "Restore memory channel";
    private static final String WIRE_FEEDER_CONFIRM_FRAGMENT_TAG = "Restore wire feeder";

    /**
     * onConnectFailed looks this tag up before showing the dialog, so at most one
     * failed-connection dialog is added even when the failure is reported more than once.
     */
    private static final String FAILED_TO_CONNECT_FRAGMENT_TAG = "Failed to connect";

    /**
     * True while weld data is shown instead of the tree. navigateToWeldData sets it and
     * hideSettings clears it; onBackPressed and setupMenu both read it.
     */
    protected boolean settingsShown;

    // Injected
    @Inject protected Header header;
    /**
     * These fields, together with header above, are null until objectGraph.inject runs in
     * onCreate. Everything that touches them, including observer registration, has to come after
     * that call.
     */
    @Inject protected BackupList backupList;
    @Inject protected SetupSession setupSession;
    @Inject protected ModeSelectionParameter modeSelection;
    @Inject protected SubsystemSelectionParameter subsystemSelection;
    @Inject protected CanInterface canInterface;
    @Inject protected CanConnectionFactory connectionFactory;
    @Inject protected CanConnectionControl connectionControl;
    @Inject protected WeldingMachineConfiguration machineConfiguration;
    @Inject protected ConfigBackupStorage backupStorage;
    @Inject protected ConfigBackupOperations backupOperations;
    @Inject protected WeldDataProvider weldDataProvider;
    @Inject protected Executor executor;
    @Inject protected RelativeTimeSource timeSource;
    @Inject protected Toasts toasts;
    @Inject protected Alerts alerts;

    // Views
    protected ConnectionView connectionView;
    /**
     * Views used by setupMenu, onResume and onDestroy; they must be bound before any of those
     * methods run.
     */
    protected HeaderView headerView;
    protected WeldDataView weldDataView;
    protected WeldDataView secondaryWeldDataView;
    protected SlidingUpPanelLayout slidingPanel;

    // Wrapped views
    protected BackupListView backupListView;

    // Helpers
    protected Integer graphId;
    /**
     * Inflater handed to every tree node built in rebuildTree, including the shared loading bar.
     */
    protected LayoutInflater inflater;
    /**
     * Tree scroll position saved in onRetainCustomNonConfigurationInstance. restoreScrollState
     * applies it once and then clears it.
     */
    protected Parcelable scrollState;
    /**
     * Models of the tree nodes that were expanded at the last selection event. It stays null until
     * captureExpanded first runs, and while it is null setTree expands nothing.
     */
    protected List<Object> expandedItems = null;
    /**
     * Mirrors the sliding panel's expanded state as reported by its slide listener. setupMenu
     * reads it to choose between collapsing and showing the panel.
     */
    protected boolean panelExpanded;

    // State
    protected boolean connecting = false;
    /**
     * connecting is true while the connecting fragment may still be cancelled. reconnecting
     * becomes true after the first successful connection, or from the Intent extra. Once it is
     * set, a deliberate disconnect finishes the activity instead of reporting a failed attempt.
     */
    protected boolean reconnecting = false;

    /**
     * Activity-scoped graph built on top of the connection graph. It supplies the injected fields
     * and the ConnectionCommander.
     */
    private ObjectGraph objectGraph;
    /**
     * The observer instances are kept so that onDestroy removes exactly the ones registered in
     * onCreate.
     */
    private SetupSession.Observer setupObserver;
    private CanInterfaceStatusListener canStatusListener;
    private WeldDataObserver weldDataObserver;
    private ConnectionCommander connectionCommander;
    private ConnectionCommanderObserver commanderObserver;

    /**
     * Device read from the launching Intent. It is handed to the commander in onCreate and
     * released in finishConnection.
     */
    private ConnectibleDevice device;
    /**
     * A single loading bar node, created lazily and reused. buildTree relies on it being the same
     * object to remove it before appending new nodes.
     */
    private TreeNode loadingBarNode;
    /**
     * Desired panel visibility, written by showPanel and hidePanel and read later by
     * panelStateChecker.
     */
    volatile boolean panelVisible;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * activity, and posted runnables run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Serializes rebuildTree so that two rebuilds cannot interleave their node additions.
     */
    private final Object treeLock = new Object();

    /**
     * Swipe menus that are currently open. openMenu and closeMenu keep this set in step with each
     * menu's observer.
     */
    final Set<SwipeMenuWrapper> swipeMenus = new HashSet<>();
    /**
     * One overlay instance is reused for every operation. onBackPressed checks isAdded on it to
     * ignore Back while an operation is running.
     */
    private OperationOverlayFragment overlayFragment = new OperationOverlayFragment_();

    // Lifetime
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transition animation
        overridePendingTransition(R.anim.open_next, R.anim.open_main);

        // Find the remote device
        device = (ConnectibleDevice) getIntent().getSerializableExtra("com.welsatix.connection.device");

        // Only device type 3 passes true to createConnectionGraph and to header.setEnabled; every
        // other type passes false.
        boolean needToEmulate = (device.getType() == 3);

        // Setup object graph and inject
        boolean graphCreated = false;
        ArcMobileControlApplication application = ((ArcMobileControlApplication) getApplication());
        // Reuses the graph stored under graphId if the application returns one. Otherwise a new
        // connection graph is created and stored, and its id is kept for later lookup and for
        // removal in onDestroy.
        ObjectGraph graph = application.getGraph(graphId);
        if (graph == null) {
            graph = application.createConnectionGraph(needToEmulate);
            graphId = application.storeGraph(graph);
            graphCreated = true;
        }
        // The graph id is registered as the connection id before the activity graph is layered on
        // top of it.
        setConnectionId(graphId);
        objectGraph = application.plusActivityGraph(graph, this, getSupportFragmentManager());
        // Fills every @Inject field through the generated adapter; nothing below may run before
        // this call.
        objectGraph.inject(this);

        // Observers
        setupObserver = new SetupSessionObserver(this);
        // Four observers are registered in this order: setup session, CAN status, weld data, then
        // the commander. onDestroy removes all four.
        setupSession.addObserver(setupObserver);

        canStatusListener = new CanInterfaceObserver(this);
        canInterface.addStatusListener(canStatusListener);

        weldDataObserver = new WeldDataObserver(this);
        weldDataProvider.addObserver(weldDataObserver);

        connectionCommander = objectGraph.get(ConnectionCommander.class);
        commanderObserver = new ConnectionCommanderObserver(this);
        connectionCommander.addObserver(commanderObserver);
        connectionCommander.setDevice(device);

        header.setEnabled(needToEmulate);

        // A CAN connection is created only for a graph made by this call, so a graph found again
        // by id keeps whatever connection it already had. If the factory returns null, the
        // connection control is left untouched.
        if (graphCreated) {
            CanConnection connection = connectionFactory.create(device);
            if (connection != null) {
                connectionControl.setConnection(connection);
            }
        }

        // The Intent flag marks this launch as a reconnection, which changes how finishConnection
        // and showConnecting behave.
        if (getIntent().getBooleanExtra("com.welsatix.connection.reconnecting", false)) {
            this.reconnecting = true;
        }

        if (connecting) {
            showConnecting();
        }
    }

    @Override
    protected void onResume() {
        // Schedules the spacer update instead of running it immediately. It also re-applies the
        // backup family from the current device info on every resume, in addition to each
        // rebuildTree.
        super.onResume();

        connectionView.scheduleSpacerUpdate();
        updateBackupFamily();
    }

    /**
     * Binds the menu, header and weld data views, then replays the current connection state so a
     * state reached before the views existed is still acted on. The panel is collapsed if weld
     * data is valid and the panel was expanded before, shown if the data is valid otherwise, and
     * hidden if the data is not valid. The tree is rebuilt last.
     */
    protected void setupMenu() {
        super.configure(
                new MenuListener(this),
                getDeviceName(),
                MenuAction.DISCONNECT, MenuAction.SETTINGS, MenuAction.WELD_DATA, MenuAction.HELP,
                MenuAction.LANGUAGE, MenuAction.CLEAR_MACHINE
        );

        headerView.hideSymbol();
        headerView.setModel(header);
        weldDataView.setModel(weldDataProvider);
        secondaryWeldDataView.showPlaceholder();
        secondaryWeldDataView.setModel(weldDataProvider);

        onConnectionStateChanged(canInterface.getConnectionState());

        // Returns to the weld data view if it was showing; navigateToWeldData sets settingsShown
        // again.
        if (settingsShown) {
            navigateToWeldData();
        }

        setupPanelListener();

        if (weldDataProvider.isValid()) {
            if (panelExpanded) {
                weldDataView.applyCompactLayout();
                collapsePanel();
            } else {
                showPanel();
            }
        } else {
            hidePanel();
        }

        rebuildTree();
    }

    private void setupPanelListener() {
        // Keeps panelExpanded and the weld data layout in step with the panel: compact while
        // expanded, wide when collapsed or hidden. Slide and anchor events are ignored.
        slidingPanel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override public void onPanelSlide(View panel, float slideOffset) {}

            @Override
            public void onPanelExpanded(View panel) {
                weldDataView.applyCompactLayout();
                panelExpanded = true;
            }

            @Override
            public void onPanelCollapsed(View panel) {
                weldDataView.applyWideLayout();
                panelExpanded = false;
            }

            @Override public void onPanelAnchored(View panel) {}

            @Override
            public void onPanelHidden(View panel) {
                weldDataView.applyWideLayout();
                panelExpanded = false;
            }
        });
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Keep the tree scroll state
        scrollState = connectionView.getScrollState();
        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    protected void onDestroy() {
        // Removes the four observers registered in onCreate before unbinding the views, so later
        // callbacks no longer reach this activity.
        connectionCommander.removeObserver(commanderObserver);
        setupSession.removeObserver(setupObserver);
        canInterface.removeStatusListener(canStatusListener);
        weldDataProvider.removeObserver(weldDataObserver);

        connectionView.unbind();
        headerView.unbind();
        weldDataView.destroy();
        secondaryWeldDataView.destroy();

        // Destroy object graph if needed
        if (!isChangingConfigurations() && !isRestarting()) {
            // The connection graph is kept across configuration changes and restarts and is
            // removed from the application in every other case. A null graphId means no graph was
            // stored.
            if (graphId != null)
                ((ArcMobileControlApplication) getApplication()).removeGraph(graphId);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in a fixed priority. It is ignored while the overlay is up, cancels a
        // pending connection, pops fragments such as the choosers, closes the drawer, or leaves
        // weld data. Only when none of these apply does it ask to disconnect.
        if (overlayFragment.isAdded()) {
            return;
        }

        if (connecting) {
            finishConnection(true);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (isDrawerOpen()) {
            closeDrawer();
        } else if (settingsShown) {
            hideSettings();
        } else {
            showDisconnectConfirm();
        }
    }

    /**
     * Toggles the drawer instead of following the Back sequence in onBackPressed.
     */
    protected void handleEscape() {
        toggleDrawer();
    }

    /**
     * Confirming runs finishConnection(true) through DisconnectConfirmedListener, which releases
     * the device and finishes the activity.
     */
    final void showDisconnectConfirm() {
        new ConfirmationDialogFragment$Builder(R.string.confirmation_disconnect_title,
                R.string.confirmation_disconnect, new DisconnectConfirmedListener())
                .setConfirmTextId(R.string.confirmation_disconnect_verb)
                .show(this, DISCONNECT_CONFIRM_FRAGMENT_TAG)
        ;
    }

    // Swipe menus
    @Override public void openMenu(SwipeMenuWrapper swipeMenu) {
        // Every opened menu gets an observer that resets all other open menus to their content
        // page, so after an open only the newly opened menu keeps its menu page.
        swipeMenus.add(swipeMenu);
        swipeMenu.setObserver(new SwipeMenuWrapper.Observer() {
            @Override public void onMenuOpened(SwipeMenuWrapper opened) {
                for (SwipeMenuWrapper menu : swipeMenus)
                    if (menu != opened)
                        menu.showContentPage();
            }
        });
    }

    /**
     * Clearing the observer stops a closed menu from resetting the others.
     */
    @Override public void closeMenu(SwipeMenuWrapper swipeMenu) {
        swipeMenus.remove(swipeMenu);
        swipeMenu.setObserver(null);
    }

    // Operations progress overlay
    @Override
    public void onCopyStarted() {
        // Orientation stays locked while the overlay is shown. onCopyFinished must follow every
        // call, or the screen remains locked and Back stays ignored.
        setLockOrientation(true);
        overlayFragment.show(this);
    }

    @Override
    public void onCopyFinished() {
        overlayFragment.dismiss();
        setLockOrientation(false);
    }

    /**
     * Releases the device and either finishes or reports a failed connection attempt.
     * @param ourDoing true when the user cancelled or disconnected
     */
    private void finishConnection(boolean ourDoing) {
        connectionCommander.releaseDevice(device);
        // There are three outcomes. A user action finishes at once. A lost reconnection re-enables
        // the commander and then finishes. A failed first attempt shows the failure dialog and
        // keeps the activity open.
        if (ourDoing || reconnecting) {
            if (!ourDoing)
                connectionCommander.setEnabled(true);
            finish();
        } else {
            onConnectFailed();
        }
    }

    /**
     * Information box indicating failed connection attempt.
     */
    protected void onConnectFailed() {
        if (getSupportFragmentManager().findFragmentByTag(FAILED_TO_CONNECT_FRAGMENT_TAG) == null) {
            new ConfirmationDialogFragment$Builder(R.string.confirmation_failed_to_connect_title,
                    R.string.confirmation_failed_to_connect, new FailedToConnectConfirmedListener())
                    .setError().setNoCancel()
                    .show(this, FAILED_TO_CONNECT_FRAGMENT_TAG)
            ;
        }

        // Tears down the connecting UI and the menu so only the empty view and the dialog remain;
        // FailedToConnectConfirmedListener finishes the activity on confirm.
        dismissConnecting();
        connectionView.showEmpty();

        hideMenu();
    }

    // Tree view model
    protected void rebuildTree() {
        // The loading bar is created once, outside the lock, and shared by every rebuild.
        if (loadingBarNode == null)
            loadingBarNode = new LoadingBarTreeNode(inflater);

        // Builds the tree step by step and publishes it through setTree after each node, so the
        // view grows while holders load. The loading bar trails the last node until the final
        // memory channel is added.
        synchronized (treeLock) {
            updateBackupFamily();

            // The reset node becomes the first entry. It goes through buildTree only, so it
            // appears on screen together with the system header.
            SimpleInflatingTreeNode resetNode = new SimpleInflatingTreeNode(inflater, R.layout.main_factory_reset);
            Tree tree = buildTree(new Tree(), resetNode, true);

            SubheaderTreeNode systemHeaderNode = new SubheaderTreeNode(inflater, getResources().getString(R.string.header_system));
            tree = addNodeToTree(tree, systemHeaderNode, true);

            SystemConfigHolder systemConfigHolder = setupSession.getSystemConfig();
            // The subsystem node is always added, even when the session has no system config yet.
            SubsystemSelectionTreeNode subsystemNodeBackup = new SubsystemSelectionTreeNode(inflater, this, alerts,
                    this, executor, backupOperations, subsystemSelection, systemConfigHolder, this, true);
            tree = addNodeToTree(tree, subsystemNodeBackup, true);

            // A non-null config holder counts as a successful connection: hideConnecting ends the
            // connecting state before the config node is added.
            if (systemConfigHolder != null) {
                hideConnecting();

                SystemConfig systemConfig = null;
                // A holder that throws while loading is logged and skipped, and the rest of the
                // tree still builds.
                try {
                    systemConfig = systemConfigHolder.get();
                } catch (Exception e) {
                    logger.warn("Failed to load system config.", e);
                }

                if (systemConfig != null) {
                    SystemConfigTreeNode systemConfigNodeBackup = new SystemConfigTreeNode(inflater, this, alerts,
                            this, executor, backupOperations, systemConfigHolder, this);
                    systemConfigNodeBackup.setObserver(systemConfigObserver);
                    tree = addNodeToTree(tree, systemConfigNodeBackup, true);
                }
            }

            SubheaderTreeNode channelsHeaderNode = new SubheaderTreeNode(inflater, getResources().getString(R.string.header_memory_channels));
            tree = addNodeToTree(tree, channelsHeaderNode, true);

            // Each channel that loads gets a node with the shared observers. Only the last index
            // is added without the loading bar. With three channels, for example, the bar follows
            // channels 0 and 1 and disappears when channel 2 is added. If channels is null or the
            // last holder fails to load, the bar stays after the previous node.
            List<MemoryChannelHolder> channels = setupSession.getMemoryChannels();
            if (channels != null) {
                int channelCount = channels.size();
                for (int i = 0; i < channelCount; i++) {
                    MemoryChannelHolder memoryChannelHolder = channels.get(i);
                    MemoryChannel memoryChannel = null;
                    try {
                        memoryChannel = memoryChannelHolder.get();
                    } catch (Exception e) {
                        logger.warn("Failed to load memory channel.", e);
                    }

                    if (memoryChannel != null) {
                        MemoryChannelTreeNode memoryChannelNodeBackup = new MemoryChannelTreeNode(inflater, this,
                                alerts, this, executor, backupOperations, memoryChannelHolder, this);
                        memoryChannelNodeBackup.setObserver(memoryChannelObserver);
                        observeParameterGroups(memoryChannelNodeBackup);
                        tree = addNodeToTree(tree, memoryChannelNodeBackup, i != channelCount - 1);
                    }
                }
            }

            // Applied after the last node is added; a saved position is used once and then
            // discarded.
            restoreScrollState();
        }
    }

    /**
     * Configures the backup list for the connected device family, falling back to Family.UNKNOWN
     * while no device info is known.
     */
    private void updateBackupFamily() {
        DatabaseDeviceInfo deviceInfo = setupSession.getDeviceInfo();
        Family backupFamily = (deviceInfo != null) ? deviceInfo.getFamily() : Family.UNKNOWN;
        backupList.configure(backupFamily, this);
    }

    /**
     * Only direct children that are inflating nodes holding a ParameterGroupContainer get the
     * parameter group observer; deeper nodes are not visited.
     */
    private void observeParameterGroups(TreeNode channelNode) {
        for (TreeNode categoryNode : channelNode.getChildren())
            if (categoryNode instanceof InflatingTreeNode && categoryNode.getModel() instanceof ParameterGroupContainer)
                ((InflatingTreeNode) categoryNode).setObserver(parameterGroupObserver);
    }

    /**
     * Builds the extended tree and shows it immediately. Callers must keep the returned tree,
     * because the next addition starts from it.
     */
    private Tree addNodeToTree(Tree tree, TreeNode node, boolean loading) {
        Tree newTree = buildTree(tree, node, loading);
        setTree(newTree);

        return newTree;
    }

    /**
     * Copies the current nodes, drops the loading bar wherever it is, appends the new node and,
     * when loading is true, puts the bar back at the end. For example, [reset, bar] plus a header
     * gives [reset, header, bar], or [reset, header] with loading false. The input tree's node
     * list is only read.
     */
    private Tree buildTree(Tree tree, TreeNode node, boolean loading) {
        List<TreeNode> newNodes = CollectionFactory.newArrayList();
        newNodes.addAll(tree.getNodes());
        newNodes.remove(loadingBarNode);
        newNodes.add(node);
        if (loading)
            newNodes.add(loadingBarNode);

        return new Tree(newNodes);
    }

    // Presentation
    protected void showConnecting() {
        // Locks the drawer and reuses a connecting fragment that is already shown, so repeated
        // CONNECTING states do not stack fragments. The fragment's cancel handler runs
        // finishConnection(true).
        connecting = true;
        setDrawerLocked(true);

        ConnectingFragment connecting = ConnectingFragment.find(this);
        if (connecting == null) {
            connecting = new ConnectingFragment_();
            connecting.show(this);
        }

        connecting.setDetails(getDeviceName(), new ConnectingFragment.ClickHandler() {
            @Override
            public void onClick() {
                finishConnection(true);
            }
        });

        // On a reconnection the fragment also shows its extra message.
        if (reconnecting) {
            connecting.showMessage();
        }
    }

    /**
     * Hides connecting message from user on a successful connection.
     */
    protected void hideConnecting() {
        // connected is true only on the first success, because reconnecting is then forced to
        // true. For example, the first call with reconnecting false resets weld data, and every
        // later call skips the reset.
        boolean connected = !this.reconnecting;
        this.connecting = false; // No more cancellations allowed
        this.reconnecting = true; // Next discoveries are reconnections if connection gets broken
        this.dismissConnecting();
        this.headerView.showContent();
        this.setDrawerLocked(false);
        if (connected) {
            this.weldDataProvider.reset();
        }
    }

    /**
     * Does nothing when no connecting fragment is found.
     */
    private void dismissConnecting() {
        ConnectingFragment connecting = ConnectingFragment.find(this);
        if (connecting != null) {
            connecting.hide(this);
        }
    }

    @Override
    protected void navigateToWeldData() {
        settingsShown = true;
        connectionView.showLoading();
    }

    final void hideSettings() {
        settingsShown = false;
        connectionView.showTree();
    }

    /**
     * After replacing the model, re-expands every node at any depth whose model is in
     * expandedItems, so expansions captured earlier carry over to the new nodes of each rebuild.
     */
    protected void setTree(Tree tree) {
        connectionView.setModel(tree);

        // Expansions
        final List<Object> expanded = expandedItems;
        for (TreeNode top : tree.getNodes())
            refreshExpanded(expanded, top);
    }

    protected void restoreScrollState() {
        if (scrollState != null) {
            connectionView.restoreScrollState(scrollState);
            scrollState = null;
        }
    }
    // Sliding panel
    protected void showPanel() {

        // Cancels any pending check, records the desired state and expands the panel, then
        // schedules a recheck after 2000 ms. hidePanel follows the same pattern with HIDDEN.
        handler.removeCallbacks(panelStateChecker);

        panelVisible = true;
        setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        handler.postDelayed(panelStateChecker, 2000);
    }

    protected void hidePanel() {
        handler.removeCallbacks(panelStateChecker);

        panelVisible = false;
        setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        handler.postDelayed(panelStateChecker, 2000);
    }

    protected void collapsePanel() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private void setPanelState(SlidingUpPanelLayout.PanelState state) {
        slidingPanel.setPanelState(state);
    }

    /**
     * Runs 2000 ms after each showPanel or hidePanel and re-applies the desired state when the
     * layout disagrees; any state other than HIDDEN counts as visible. For example, panelVisible
     * true with state HIDDEN calls showPanel, which schedules another check. When the states
     * agree, nothing more is scheduled.
     */
    private final Runnable panelStateChecker = new Runnable() {
        @Override
        public void run() {
            SlidingUpPanelLayout.PanelState currentState = slidingPanel.getPanelState();

            if (panelVisible && currentState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                showPanel();
            } else if (!panelVisible && currentState != SlidingUpPanelLayout.PanelState.HIDDEN) {
                hidePanel();
            }
        }
    };

    // View hierarchy helpers
    private void refreshExpanded(List<Object> objects, TreeNode node) {
        // Matches nodes by model using List.contains, that is by equals, and walks all children
        // recursively. With a null list nothing is expanded, but the walk still runs.
        if (objects != null)
            if (objects.contains(node.getModel()))
                addNodeView(node);

        for (TreeNode inner : node.getChildren())
            refreshExpanded(objects, inner);
    }

    private void addNodeView(TreeNode node) {
        connectionView.expand(node);
    }

    private void removeNodeView(TreeNode node) {
        connectionView.collapse(node);
    }

    // Listeners
    protected void selectChannel(MemoryChannel memoryChannel) {
        // Tells the session which channel is selected, by its ChannelId.
        setupSession.setChannel(memoryChannel.getChannelId());
    }

    /**
     * Stores models rather than nodes, because rebuildTree creates new node objects and setTree
     * matches them again by model.
     */
    final void captureExpanded() {
        List<TreeNode> expanded = connectionView.getExpanded();
        List<Object> cached = CollectionFactory.newArrayList();
        for (TreeNode node : expanded) {
            cached.add(node.getModel());
        }
        expandedItems = cached;
    }

    /**
     * The option order matters: ResetActionSelectedListener maps position 0 to clearing channels
     * and position 1 to a factory reset. The chooser is added to the overlay container with a back
     * stack entry, so Back or a selection pops it.
     */
    final void showResetChooser() {
        ChooseDialogFragment chooser = new ChooseDialogFragment_();

        List<LocalizedOption> options = new ArrayList<>();
        options.add(new SimpleLocalizedOption(Option.newOption(1l, "ClearMemoryChannels", SymbolUI.MEMORY_CHANNEL_CLEAR, true), getString(R.string.option_clear_channels)));
        options.add(new SimpleLocalizedOption(Option.newOption(1l, "ResetToFactoryDefault", SymbolEquipment.RESET, true), getString(R.string.option_factory_default)));

        OptionAdapter dataAdapter = new OptionAdapter(this, options);
        OptionAdapterWrapper adapter = new OptionAdapterWrapper(dataAdapter);
        chooser.configure(this, getString(R.string.button_reset), adapter, -1, new ResetActionSelectedListener(this));
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .add(getContainerId(), chooser, CHOOSE_ACTION_FRAGMENT_TAG)
                .addToBackStack(null).commit();
    }

    /**
     * Both destructive confirmations use the dangerous colour and start their work on the executor
     * only after the user confirms.
     */
    final void confirmClearChannels() {
        new ConfirmationDialogFragment$Builder(R.string.confirmation_factory_clear_title,
                R.string.confirmation_factory_clear, new ClearChannelsConfirmedListener())
                .setConfirmTextId(R.string.confirmation_clear_channels_verb)
                .setConfirmColorId(R.color.dangerous)
                .show(this, CLEAR_CHANNELS_CONFIRM_FRAGMENT_TAG)
        ;
    }

    final void confirmFactoryReset() {
        new ConfirmationDialogFragment$Builder(R.string.confirmation_factory_reset_title,
                R.string.confirmation_factory_reset, new FactoryResetConfirmedListener())
                .setConfirmTextId(R.string.confirmation_reset_verb)
                .setConfirmColorId(R.color.dangerous)
                .show(this, FACTORY_RESET_CONFIRM_FRAGMENT_TAG)
        ;
    }

    /**
     * Queues the reset on the injected executor; the task brackets itself with onCopyStarted and
     * onCopyFinished.
     */
    public void startFactoryReset() {
        executor.execute(factoryResetTask());
    }

    private Runnable factoryResetTask() {
        return new Runnable() {
            @Override
            public void run() {
                // A WeldingMachineException becomes an alert. On success the session is refreshed
                // before the toast. The overlay is dismissed in both cases.
                onCopyStarted();

                boolean success = true;
                try {
                    machineConfiguration.reset(setupSession.getDeviceInfo());
                } catch (WeldingMachineException e) {
                    success = false;
                }

                if (success) {
                    setupSession.refresh();
                    toasts.showMessageResource(R.string.operation_settings_reset);
                } else {
                    alerts.showAlert(ConnectionActivity.this, R.string.operation_failed, R.string.error_reset);
                }

                onCopyFinished();
            }
        };
    }

    public void startClearChannels() {
        executor.execute(clearChannelsTask());
    }

    private Runnable clearChannelsTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Follows the same flow as the factory reset task, but calls clearChannels with
                // the session's device info and shows its own messages.
                onCopyStarted();

                boolean success = true;
                try {
                    machineConfiguration.clearChannels(setupSession.getDeviceInfo());
                } catch (WeldingMachineException e) {
                    success = false;
                }

                if (success) {
                    setupSession.refresh();
                    toasts.showMessageResource(R.string.operation_channels_cleared);
                } else {
                    alerts.showAlert(ConnectionActivity.this, R.string.operation_failed, R.string.error_clear_channels);
                }

                onCopyFinished();
            }
        };
    }

    /**
     * The queued operation looks up the holder for the given channel and reports whether it is
     * cleared.
     */
    public void clearChannel(ChannelId channel, String channelName) {
        executor.execute(new ClearChannelOperation(this, channel, channelName));
    }

    // Observers
    private void onConnectionStateChanged(CanInterface.ConnectionState state) {
        // Maps the CAN state to a single action. NOT_CONNECTED finishes the activity, CONNECTING
        // shows the connecting fragment, INTENTIONALLY_DISCONNECTED goes through
        // finishConnection(false), and any other state changes nothing. setupMenu also calls this
        // with the current state.
        boolean disconnected, disconnectedByUs, starting;
        switch (state) {
            case NOT_CONNECTED:
                disconnected = true;
                starting = false;
                disconnectedByUs = false;
                break;

            case CONNECTING:
                disconnected = false;
                starting = true;
                disconnectedByUs = false;
                break;

            case INTENTIONALLY_DISCONNECTED:
                disconnected = false;
                starting = false;
                disconnectedByUs = true;
                break;

            default:
                disconnected = false;
                starting = false;
                disconnectedByUs = false;
        }

        if (disconnected) {
            finish();
        }
        else if (starting) {
            showConnecting();
        }
        else if (disconnectedByUs) {
            finishConnection(false);
        }
    }

    /**
     * Selection changes snapshot the expanded nodes first, so the snapshot reflects the tree
     * before a channel is set. Selecting also makes the item the session's channel. A click
     * collapses that node's view.
     */
    private final InflatingTreeNode.Observer<MemoryChannel> memoryChannelObserver = new InflatingTreeNode.Observer<MemoryChannel>() {
        @Override public void onDeselected(MemoryChannel item) {
            captureExpanded();
        }

        @Override public void onSelected(MemoryChannel item) {
            captureExpanded();
            selectChannel(item);
        }

        @Override
        public void onClicked(TreeNode node) {
            removeNodeView(node);
        }
    };

    /**
     * Same as the memory channel observer, but it never changes the session's channel.
     */
    private final InflatingTreeNode.Observer<SystemConfig> systemConfigObserver = new InflatingTreeNode.Observer<SystemConfig>() {
        @Override public void onDeselected(SystemConfig item) {
            captureExpanded();
        }

        @Override public void onSelected(SystemConfig item) {
            captureExpanded();
        }

        @Override
        public void onClicked(TreeNode node) {
            removeNodeView(node);
        }
    };

    /**
     * Shared by every parameter group node attached in observeParameterGroups.
     */
    private final InflatingTreeNode.Observer<ParameterGroupContainer> parameterGroupObserver = new InflatingTreeNode.Observer<ParameterGroupContainer>() {
        @Override public void onDeselected(ParameterGroupContainer item) {
            captureExpanded();
        }

        @Override public void onSelected(ParameterGroupContainer item) {
            captureExpanded();
        }

        @Override
        public void onClicked(TreeNode node) {
            removeNodeView(node);
        }
    };

    // Backups
    @Override
    public void restoreSystemSettings(SystemSettingsBackup backup) {
        // The subsystem value only fills the dialog title; the restore itself works by backup id.
        int subsystem = getMachineId();
        String id = backup.getId();

        confirmRestoreSystemSettings(id, subsystem);
    }

    @Override
    public void restoreMemoryChannel(MemoryChannelBackup backup) {
        // Memory channel restores first ask for a target channel instead of confirming directly.
        int subsystem = getMachineId();
        String id = backup.getId();

        chooseRestoreTarget(id, subsystem);
    }

    @Override
    public void restoreWireFeeder(WireFeederBackup backup) {
        int subsystem = getMachineId();
        String id = backup.getId();

        confirmRestoreWireFeeder(id, subsystem);
    }

    /**
     * Nothing is shown when no holder is loaded, since the option list would be empty.
     */
    private void chooseRestoreTarget(String backup, int machineId) {
        ChooseDialogFragment chooser = new ChooseDialogFragment_();

        List<ChannelOption> channels = buildChannelOptions();
        if (!channels.isEmpty()) {
            ChannelOptionAdapter adapter = new ChannelOptionAdapter(this, channels);
            String title = getString(R.string.title_select_restore_memory_channel, machineId);
            chooser.configure(this, title, adapter, -1, new RestoreChannelTargetSelectedListener(this, backup, channels));
            getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                    .add(getContainerId(), chooser, CHOOSE_TARGET_CHANNEL_FRAGMENT_TAG)
                    .addToBackStack(null).commit();
        }
    }

    /**
     * Only loaded holders contribute options. Each option carries the channel number, its display
     * name and whether the channel is empty.
     */
    private List<ChannelOption> buildChannelOptions() {
        List<ChannelOption> channels = new ArrayList<>();

        List<MemoryChannelHolder> available = setupSession.getMemoryChannels();
        if (available != null) {
            for (MemoryChannelHolder holder : available) {
                if (holder.isLoaded()) {
                    MemoryChannel channel = holder.get();

                    String name = channelDisplayName(channel);
                    channels.add(new ChannelOption(channel.getNumber(), name, channel.isEmpty()));
                }
            }
        }

        return channels;
    }

    /**
     * The name is trimmed first. An empty channel always shows the short base name. A non-empty
     * channel with a blank name gets the placeholder with its number, so channel 4 named with only
     * spaces becomes the placeholder formatted with 4.
     */
    private String channelDisplayName(MemoryChannel channel) {
        String name = channel.getName().trim();
        if (channel.isEmpty()) {
            name = getString(R.string.channel_base_short);
        } else {
            if (name.isEmpty()) {
                name = getString(R.string.channel_name_placeholder, channel.getNumber());
            }
        }
        return name;
    }

    /**
     * Reads the session's subsystem selection, used to fill the machine number into dialog titles.
     */
    private int getMachineId() {
        return setupSession.getSubsystem().getValue();
    }

    private void confirmRestoreSystemSettings(String backup, int machineId) {
        String title = getString(R.string.confirmation_restore_machine_title, machineId);
        String details = getString(R.string.confirmation_restore_system_settings);

        new ConfirmationDialogFragment$Builder(title, details, new RestoreSystemSettingsConfirmedListener(backup))
                .setConfirmTextId(R.string.confirmation_restore_verb)
                .setConfirmColorId(R.color.alert)
                .show(this, SYSTEM_SETTINGS_CONFIRM_FRAGMENT_TAG)
        ;
    }

    /**
     * The listener also supplies the dialog's extra content, a row showing the target channel.
     */
    private void confirmRestoreMemoryChannel(String backup, int id, String name) {
        RestoreMemoryChannelConfirmedListener listener = new RestoreMemoryChannelConfirmedListener(backup, id, name);
        new ConfirmationDialogFragment$Builder(R.string.confirmation_restore_memory_channel_title,
                R.string.confirmation_restore_memory_channel, listener)
                .setExtraContentProvider(listener)
                .setConfirmTextId(R.string.confirmation_restore_verb)
                .setConfirmColorId(R.color.alert)
                .show(this, MEMORY_CHANNEL_CONFIRM_FRAGMENT_TAG)
        ;
    }

    private void confirmRestoreWireFeeder(String backup, int machineId) {
        String title = getString(R.string.confirmation_restore_machine_title, machineId);
        String details = getString(R.string.confirmation_restore_wire_feeder);

        new ConfirmationDialogFragment$Builder(title, details, new RestoreWireFeederConfirmedListener(backup))
                .setConfirmTextId(R.string.confirmation_restore_verb)
                .setConfirmColorId(R.color.alert)
                .show(this, WIRE_FEEDER_CONFIRM_FRAGMENT_TAG)
        ;
    }

    /**
     * Runs on the calling thread, including the wait in waitForParameterSet; no executor is
     * involved in the restore paths.
     */
    final void applySystemSettings(final String id) {
        beginRestore(id);
        doRestoreSystemSettings(id);
    }

    /**
     * Looks up the backup, writes it to the system config, waits up to 20 seconds for the holder
     * to settle, updates the list row and pauses. A BackupException from any step is logged and
     * reported after endRestore, which runs in both outcomes.
     */
    protected void doRestoreSystemSettings(final String id) {
        boolean success = true;
        try {
            SystemSettingsBackup backup = backupStorage.findSystemSettingsBackup(id);
            SystemConfigHolder systemConfig = setupSession.getSystemConfig();

            backupOperations.restoreSystemSettings(backup, systemConfig);
            waitForParameterSet(systemConfig);

            recordRestoreProgress(id);

            Delays.pause();
        } catch (BackupException e) {
            success = false;
            logger.warn("Failed to restore system settings backup.", e);
        }
        endRestore(id);

        if (!success) {
            showError();
        }
    }

    /**
     * Focuses the channel node's children before the restore starts. doRestoreMemoryChannel later
     * hides and detaches that node.
     */
    final void applyMemoryChannelBackup(final String id, final int toId) {
        beginRestore(id);
        startChannelRestore(toId);
        doRestoreMemoryChannel(id, toId);
    }

    /**
     * A missing or unloaded target is turned into a BackupException so it follows the same
     * log-and-alert path. failChannelRestore runs after endRestore whether or not the restore
     * succeeded; on success it comes after markChannelRestored.
     */
    protected void doRestoreMemoryChannel(String id, int channelId) {
        boolean success = true;
        try {
            MemoryChannelBackup backup = backupStorage.findMemoryChannelBackup(id);
            MemoryChannelHolder holder = findMemoryChannel(channelId);
            if (holder != null) {
                backupOperations.restoreMemoryChannel(backup, holder);
                waitForParameterSet(holder);

                recordRestoreProgress(id);
                markChannelRestored(channelId);

                Delays.pause();
            } else {
                success = false;
                throw new BackupException("Target channel not available.");
            }
        } catch (BackupException e) {
            success = false;
            logger.warn("Failed to restore memory channel backup.", e);
        }
        endRestore(id);
        failChannelRestore(channelId);

        if (!success) {
            showError();
        }
    }

    final void applyWireFeederBackup(final String id) {
        beginRestore(id);
        doRestoreWireFeeder(id);
    }

    /**
     * Same steps as the system settings restore, except the session is refreshed after the wait.
     */
    protected void doRestoreWireFeeder(String id) {
        boolean success = true;
        try {
            WireFeederBackup backup = backupStorage.findWireFeederBackup(id);
            SystemConfigHolder systemConfig = setupSession.getSystemConfig();

            backupOperations.restoreWireFeeder(backup, systemConfig);
            waitForParameterSet(systemConfig);
            setupSession.refresh();

            recordRestoreProgress(id);

            Delays.pause();
        } catch (BackupException e) {
            success = false;
            logger.warn("Failed to restore wire feeder backup.", e);
        }
        endRestore(id);

        if (!success) {
            showError();
        }
    }

    /**
     * Uses the number as an index into the session list and returns a holder only if that index is
     * in range and loaded. With three holders, for example, 2 returns the third if it is loaded
     * and 3 returns null.
     */
    private MemoryChannelHolder findMemoryChannel(int channelId) {
        List<MemoryChannelHolder> available = setupSession.getMemoryChannels();
        if (available != null && available.size() > channelId && available.get(channelId).isLoaded()) {
            return available.get(channelId);
        } else {
            return null;
        }
    }

    /**
     * Polls every 500 ms while the holder reports modifications, and stops once more than 20000 ms
     * of relative time have passed. Starting at 1000 ms, for example, it stops by the first check
     * after 21000 ms. It does not report whether the write settled.
     */
    private void waitForParameterSet(ParameterSetHolder<?> holder) {
        long start = timeSource.getRelativeTimeMillis();
        while (holder.isModified() && timeSource.getRelativeTimeMillis() - start <= 20000L) {
            Delays.pause(500);
        }
    }

    /**
     * beginRestore, recordRestoreProgress and endRestore switch the backup list row for id between
     * its restore, rename and delete views. endRestore also dismisses the overlay, so it must
     * follow every beginRestore.
     */
    protected void beginRestore(String id) {
        onCopyStarted();

        backupListView.showRestoreFor(id);
    }

    protected void recordRestoreProgress(String id) {
        backupListView.showRenameFor(id);
    }

    protected void endRestore(String id) {
        backupListView.showDeleteFor(id);

        onCopyFinished();
    }

    protected void startChannelRestore(int channelId) {
        MemoryChannelTreeNode channelNode = findChannelNode(channelId);
        if (channelNode != null)
            channelNode.focusChildren();
    }

    protected void markChannelRestored(int channelId) {
        MemoryChannelTreeNode channelNode = findChannelNode(channelId);
        if (channelNode != null)
            channelNode.onHide();
    }

    protected void failChannelRestore(int channelId) {
        MemoryChannelTreeNode channelNode = findChannelNode(channelId);
        if (channelNode != null)
            channelNode.onDetach();
    }

    /**
     * Searches only the visible tree nodes and matches on the channel model's number. It returns
     * null when no visible node matches, and the channel helpers above then do nothing.
     */
    private MemoryChannelTreeNode findChannelNode(int channelId) {
        for (TreeNode node : connectionView.getVisible()) {
            if (node instanceof MemoryChannelTreeNode) {
                MemoryChannelTreeNode channelNode = (MemoryChannelTreeNode) node;
                if (channelNode.getModel().getNumber() == channelId) {
                    return channelNode;
                }
            }
        }
        return null;
    }

    final void showError() {
        alerts.showAlert(this, R.string.operation_failed, R.string.error_copy);
    }

    /**
     * The header's status text serves as the device name in the menu and in the connecting
     * fragment.
     */
    private String getDeviceName() {
        return header.getStatusText();
    }

    @Override
    public int getContainerId() {
        // Chooser fragments are added into this container.
        return R.id.overlay_connection;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with a non-empty data string are handled. The disconnect dialog and the
        // reset chooser are posted to the connection view's queue rather than shown inside this
        // callback. The menu is closed for any such result, even one with an unknown string.
        if (resultCode == RESULT_OK && data.getDataString() != null && !data.getDataString().isEmpty()) {
            switch (data.getDataString()) {
                case RESULT_DISCONNECT:
                    connectionView.post(new Runnable() {
                        @Override
                        public void run() {
                            showDisconnectConfirm();
                        }
                    });
                    break;
                case RESULT_SETTINGS:
                    hideSettings();
                    break;
                case RESULT_WELD_DATA:
                    navigateToWeldData();
                    break;
                case RESULT_RESET_ACTIONS:
                    connectionView.post(new Runnable() {
                        @Override
                        public void run() {
                            showResetChooser();
                        }
                    });
                    break;
                default:
                    break;
            }
            setMenuOpen(false);
        }
    }

    // Observer classes
    static class ConnectionCommanderObserver implements ConnectionCommander$Observer {
        final ConnectionActivity activity;

        ConnectionCommanderObserver(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            // Any commander change finishes the activity.
            activity.finish();
        }
    }

    static class SetupSessionObserver implements SetupSession.Observer {
        final ConnectionActivity activity;

        SetupSessionObserver(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            // Every session change rebuilds the whole tree.
            activity.rebuildTree();
        }
    }

    static class CanInterfaceObserver implements CanInterfaceStatusListener {
        final ConnectionActivity activity;

        CanInterfaceObserver(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onConnectionStateChanged(CanInterface.ConnectionState state) {
            // Only state changes reach the activity; status messages are ignored.
            activity.onConnectionStateChanged(state);
        }

        @Override public void onStatus(String message) {}
    }

    static class WeldDataObserver implements WeldDataProvider.Observer {
        final ConnectionActivity activity;

        WeldDataObserver(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override public void onDirtyChanged() {}

        @Override
        public void onValidChanged() {
            // A validity change shows the panel and a settings change hides it, without checking
            // the new values; dirty and reset events are ignored.
            activity.showPanel();
        }

        @Override
        public void onSettingsChanged() {
            activity.hidePanel();
        }

        @Override public void onReset() {}
    }

    // Confirmation dialog observers
    static class DisconnectConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.finishConnection(true);
        }
    }

    static class FailedToConnectConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        /**
         * The failed-connection dialog has no cancel option, so confirming is its only way out and
         * always finishes the activity.
         */
        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.finish();
        }
    }

    static class MenuListener implements Menu.OnMenuItemSelectedListener<MenuAction> {
        final ConnectionActivity activity;

        MenuListener(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onMenuItemSelected(MenuAction item) {
            // Only disconnect, settings and clear-machine are handled; the other menu actions
            // produce no call from this listener.
            if (item == MenuAction.DISCONNECT) {
                activity.showDisconnectConfirm();
            } else if (item == MenuAction.SETTINGS) {
                activity.hideSettings();
            } else if (item == MenuAction.CLEAR_MACHINE) {
                activity.showResetChooser();
            }
        }
    }

    static class ResetActionSelectedListener implements ChooseDialogFragment.OnOptionSelectedListener {

        final ConnectionActivity activity;

        ResetActionSelectedListener(ConnectionActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onOptionSelected(Fragment fragment, int position) {
            // Pops the chooser before opening a confirmation; a position other than 0 or 1 only
            // closes it.
            activity.getSupportFragmentManager().popBackStack();

            if (position == 0) {
                activity.confirmClearChannels();
            } else if (position == 1) {
                activity.confirmFactoryReset();
            }
        }
    }

    static class RestoreChannelTargetSelectedListener implements ChooseDialogFragment.OnOptionSelectedListener {
        final ConnectionActivity activity;
        private final String backupId;
        /**
         * The same option list the chooser displayed, so a position maps back to its channel
         * number.
         */
        private final List<ChannelOption> channelOptions;

        public RestoreChannelTargetSelectedListener(ConnectionActivity activity, String backupId, List channelOptions) {
            this.activity = activity;
            this.backupId = backupId;
            this.channelOptions = channelOptions;
        }

        @Override
        public void onOptionSelected(Fragment fragment, int position) {
            activity.getSupportFragmentManager().popBackStack();

            // An empty target is restored without a dialog, while a non-empty one is confirmed
            // with its display name first. Out-of-range positions just close the chooser, and a
            // target that is no longer loaded logs an error and alerts.
            if (position >= 0 && position < channelOptions.size()) {
                int channelNumber = channelOptions.get(position).getValue();
                MemoryChannelHolder selected = activity.findMemoryChannel(channelNumber);
                if (selected != null) {
                    MemoryChannel channel = selected.get();
                    if (channel.isEmpty()) {
                        activity.applyMemoryChannelBackup(backupId, channelNumber);
                    } else {
                        String targetName = activity.channelDisplayName(channel);
                        activity.confirmRestoreMemoryChannel(backupId, channelNumber, targetName);
                    }
                } else {
                    logger.error("Failed to restore memory channel backup.");
                    activity.showError();
                }
            }
        }
    }

    static class ClearChannelsConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.startClearChannels();
        }
    }

    static class FactoryResetConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.startFactoryReset();
        }
    }

    static class RestoreSystemSettingsConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        private final String backupId;

        public RestoreSystemSettingsConfirmedListener(String backupId) {
            this.backupId = backupId;
        }

        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.applySystemSettings(backupId);
        }
    }

    static class RestoreMemoryChannelConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity>, ConfirmationDialogFragment$ExtraContentProvider {

        private final String backupId;
        private final int channel;
        private final String channelName;

        public RestoreMemoryChannelConfirmedListener(String backupId, int channel, String channelName) {
            this.backupId = backupId;
            this.channel = channel;
            this.channelName = channelName;
        }

        @Override
        public void onConfirmed(ConnectionActivity activity) {
            activity.applyMemoryChannelBackup(backupId, channel);
        }

        @Override
        public View createContent(Context context, ViewGroup parent) {
            // Builds the extra content row as a non-empty ChannelOption for the target, inflated
            // from the channel option layout with the dark row background.
            ChannelOption model = new ChannelOption(channel, channelName, false);
            ChannelOptionView contentView
                    = (ChannelOptionView) LayoutInflater.from(context).inflate(R.layout.item_channel_option, parent, false);
            contentView.setModel(model);
            contentView.setBackgroundResource(R.drawable.row_dark_selector);
            return contentView;
        }
    }

    static class RestoreWireFeederConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
        private final String backupId;

        public RestoreWireFeederConfirmedListener(String backupId) {
            this.backupId = backupId;
        }

        @Override public void onConfirmed(ConnectionActivity activity) {
            activity.applyWireFeederBackup(backupId);
        }
    }

    /**
     * Reports the result of clearing an individual channel.
     */
    class ClearChannelOperation implements Runnable {
        /**
         * An inner class, so it reads the activity's session, toasts and string resources; alerts
         * are shown on the given host.
         */
        private final FragmentHost fragmentHost;
        private final ChannelId channelId;
        private final String channelName;

        public ClearChannelOperation(FragmentHost fragmentHost, ChannelId channelId, String channelName) {
            this.fragmentHost = fragmentHost;
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void run() {
            // Get MemoryChannelHolder belonging to the ChannelId from the list
            List<MemoryChannelHolder> holderList = setupSession.getMemoryChannels();
            MemoryChannelHolder memoryChannelHolder = null;
            if (holderList != null) {
                for (MemoryChannelHolder holder : holderList) {
                    // Matches holders by ChannelId equality, and the first match wins.
                    if (holder.getChannelId().equals(channelId)) {
                        memoryChannelHolder = holder;
                        break;
                    }
                }
            }
            // If holderList was not properly initialized, or it did not contain the corresponding channel, no MemoryChannelHolder is found.
            if (memoryChannelHolder != null) {
                // A cleared holder gives a toast with the channel name and any other holder gives
                // an alert; nothing is shown when no holder matches.
                if (memoryChannelHolder.isCleared()) {
                    toasts.showMessage(getString(com.welsatix.arcmobilecontrol.R.string.message_clear_channel_success, channelName));
                } else {
                    alerts.showAlert(fragmentHost, R.string.operation_failed, com.welsatix.arcmobilecontrol.R.string.error_clear_channel);
                }
            }
        }
    }
}
