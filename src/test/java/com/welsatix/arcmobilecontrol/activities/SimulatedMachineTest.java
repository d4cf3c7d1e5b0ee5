/*
 * Drives a simulated machine connection end to end. setUp starts the app, opens the simulation
 * through AppDriver.startSimulation, takes the ConnectionActivity's SetupSession, and looks up the
 * Dagger ObjectGraph from the application by the activity's graphId. Tests change parameters or
 * selections through the session or the activity. Because saving, deleting and loading happen in
 * the background, tests then poll with AppDriver.waitFor until the change shows in the session or
 * in KeFS, often after session.refresh reloads from storage. tearDown destroys the connection
 * activity, then the main one, then resets AppDriver.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.SimpleInflatingTreeNode;
import com.welsatix.arcmobilecontrol.models.Tree;
import com.welsatix.arcmobilecontrol.models.TreeNode;
import com.welsatix.arcmobilecontrol.session.SetupSession;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.CurveFilterControl;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.ParameterNamePanelSettings;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.ChannelSelection;
import com.welsatix.core.weldingmachine.User;
import com.welsatix.core.welddata.WeldDataProvider;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.Callable;

import dagger.ObjectGraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The simulated machine's session, reached through the connection graph that the machine screen
 * builds when the user picks SIMULATION on the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatedMachineTest {

    private ActivityController<MainActivity_> main;
    /**
     * Stays null if setUp fails before startSimulation returns, which is why tearDown checks it.
     */
    private ActivityController<ConnectionActivity_> connection;
    private ConnectionActivity activity;
    private SetupSession session;
    /**
     * Used to fetch KeFS, KeFSFiles and ChannelSelection directly, so tests can check storage and
     * selection state beside what the session reports.
     */
    private ObjectGraph graph;

    @Before
    public void setUp() throws Exception {
        main = AppDriver.startApp();
        connection = AppDriver.startSimulation(main.get());
        activity = connection.get();
        session = activity.setupSession;
        // The graph is looked up by the activity's graphId.
        graph = ((ArcMobileControlApplication) activity.getApplication()).getGraph(activity.graphId);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the connection graph's threads, so none of them reaches the next test's app.
        if (connection != null) {
            connection.pause().stop().destroy();
        }
        // Main goes last, after the connection screen it started.
        main.pause().stop().destroy();
        AppDriver.reset();
    }

    @Test
    public void simulatedLinkIsConnected() {
        // The simulated link reports CONNECTED, is flagged as simulated, and the header shows the
        // TRA_Simulated string as its status.
        assertEquals(CanInterface.ConnectionState.CONNECTED, activity.canInterface.getConnectionState());
        assertTrue(activity.canInterface.isSimulated());
        assertEquals(activity.getString(R.string.TRA_Simulated), activity.header.getStatusText());
    }

    @Test
    public void editedSystemSettingIsSavedThroughKeFS() throws Exception {
        assertEquals(KeBusSubsystem.SUBSYSTEM_1, session.getSystemConfig().get().getDeviceInfo().getSubsystem());
        // The minimum of the cable length is changed, then waitSaved blocks until the holder is no
        // longer modified. Refresh reloads from storage, so reading 25 afterwards proves the value
        // was written, not only held in memory.
        numeric(session.getSystemConfig().get(), ParameterNamePanelSettings.WeldingCableLength).setMinimum(new BigDecimal(25));
        waitSaved(session.getSystemConfig());

        session.refresh();
        assertEquals(25, numeric(session.getSystemConfig().get(), ParameterNamePanelSettings.WeldingCableLength).getMinimum().intValue());
    }

    @Test
    public void choosingAnotherWireFeederLoadsItsChannels() {
        // Picking SUBSYSTEM_2 in the activity's selector must switch the session, its system
        // config and channel 0 over to that subsystem, whose stored channel 0 is named Fe 1.2 MIG.
        activity.subsystemSelection.setSelectedOption(Option.createOption(KeBusSubsystem.SUBSYSTEM_2, "SUBSYSTEM_2"));

        assertEquals(KeBusSubsystem.SUBSYSTEM_2, session.getSubsystem());
        assertEquals(KeBusSubsystem.SUBSYSTEM_2, session.getSystemConfig().get().getDeviceInfo().getSubsystem());
        MemoryChannel channel = session.getMemoryChannels().get(0).get();
        assertEquals(KeBusSubsystem.SUBSYSTEM_2, channel.getDeviceInfo().getSubsystem());
        assertEquals("Fe 1.2 MIG", channel.getName().trim());
    }

    @Test
    public void choosingAnotherUserLoadsItsChannels() {
        // Picking USER_1 through the header must update both the session and the graph's
        // ChannelSelection for SUBSYSTEM_1, and channel 0's holder then carries ChannelId(USER_1,
        // 0).
        activity.header.getUserSelectionParameter().setSelectedOption(Option.createOption(User.USER_1, "USER_1"));

        assertEquals(User.USER_1, session.getUser());
        assertEquals(User.USER_1, graph.get(ChannelSelection.class).getChannelId(KeBusSubsystem.SUBSYSTEM_1).getUser());
        MemoryChannelHolder holder = session.getMemoryChannels().get(0);
        assertEquals(new ChannelId(User.USER_1, 0), holder.getChannelId());
        // USER_1 has no stored channels in the simulation data, so its channels are defaults.
        assertTrue(holder.get().isEmpty());
    }

    @Test
    public void storedAndDefaultChannelsLoadAndAnEditIsSaved() throws Exception {
        // Channel 0 is stored and named, while channel 5 is not stored and loads as an empty
        // default.
        MemoryChannelHolder stored = session.getMemoryChannels().get(0);
        assertEquals("Fe 1.2 MIG", stored.get().getName().trim());
        assertFalse(stored.get().isEmpty());
        MemoryChannelHolder unstored = session.getMemoryChannels().get(5);
        assertTrue(unstored.get().isEmpty());
        // A default channel that nobody edited is not saved.
        assertFalse(unstored.hasChanges());

        // The selection moves to channel 2 before channel 0 is edited, so the save below is
        // checked on a channel that isn't the selected one.
        session.setChannel(new ChannelId(User.USER_0, 2));
        assertEquals(2, graph.get(ChannelSelection.class).getChannelId(KeBusSubsystem.SUBSYSTEM_1).getChannel());

        // The value is compared as BigDecimal, whose equals also checks scale, so the reload must
        // keep 12.50 with two decimals, not just 12.5.
        numeric(stored.get(), ParameterNameMemoryChannel.UserWireFeedSpeed).setMinimum(new BigDecimal("12.50"));
        waitSaved(stored);
        session.refresh();
        assertEquals(new BigDecimal("12.50"),
                numeric(session.getMemoryChannels().get(0).get(), ParameterNameMemoryChannel.UserWireFeedSpeed).getMinimum());
    }

    @Test
    public void clearedChannelIsDeletedOnNextSave() throws Exception {
        final KeFS keFS = graph.get(KeFS.class);
        // The file for SUBSYSTEM_1 at index 1 must exist before the clear, so its later absence
        // shows a deletion.
        final KeFSFile file = graph.get(KeFSFiles.class).getIndexedFile(KeBusSubsystem.SUBSYSTEM_1, 1);
        assertTrue(keFS.exists(file));

        // The delete runs in the background, so the test polls KeFS until the file is gone, then
        // expects channel 1 to load as empty.
        activity.clearChannel(new ChannelId(User.USER_0, 1), "Ss 1.0 Pulse");
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !keFS.exists(file);
            }
        });
        assertTrue(session.getMemoryChannels().get(1).get().isEmpty());
    }

    @Test
    public void clearingAllChannelsDeletesTheStoredOnes() throws Exception {
        activity.startClearChannels();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The session is refreshed after the clear, so channel 0 comes back as a default.
                return session.getMemoryChannels().get(0).get().isEmpty();
            }
        });
        // The device still lists files after clearing, so the clear removes channel files without
        // emptying the device's storage; the index-2 channel file must be gone.
        assertTrue(graph.get(KeFS.class).listFiles(session.getDeviceInfo().getDeviceId()).length > 0);
        assertFalse(graph.get(KeFS.class).exists(graph.get(KeFSFiles.class).getIndexedFile(KeBusSubsystem.SUBSYSTEM_1, 2)));
    }

    @Test
    public void factoryResetRestoresDefaultSystemSettings() throws Exception {
        // The cable length minimum is first saved as 25, so the reset has a change to undo.
        numeric(session.getSystemConfig().get(), ParameterNamePanelSettings.WeldingCableLength).setMinimum(new BigDecimal(25));
        waitSaved(session.getSystemConfig());

        activity.startFactoryReset();
        // The reset counts as done once the minimum reads 10 again and channel 0 is an empty
        // default.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return numeric(session.getSystemConfig().get(), ParameterNamePanelSettings.WeldingCableLength)
                        .getMinimum().intValue() == 10 && session.getMemoryChannels().get(0).get().isEmpty();
            }
        });
    }

    @Test
    public void weldingSimulatorFillsWeldData() throws Exception {
        final WeldDataProvider weldData = activity.weldDataProvider;
        // The first toggle starts simulated welding; the test waits for valid data with a positive
        // current.
        activity.header.toggleFlash();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return weldData.isValid() && weldData.getPrimary().getCurrent().getMinimum().signum() > 0;
            }
        });
        int current = weldData.getPrimary().getCurrent().getMinimum().intValue();
        // The simulated current must fall in 150 to 179, and exactly 5 items are reported.
        assertTrue("current " + current, current >= 150 && current < 180);
        assertEquals(5, weldData.getCount());

        // The second toggle stops welding; the data must then turn invalid and dirty.
        activity.header.toggleFlash();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !weldData.isValid() && weldData.isDirty();
            }
        });
    }

    @Test
    public void unlicensedCurveIsHiddenFromTheCurveFilter() throws Exception {
        // Channel 3 is a default channel on the first MIG curve, Fe 1.0 mm; channel 0 is on Fe 1.2 mm.
        WeldingCurve fe10 = session.getMemoryChannels().get(3).get().getCurve();
        // The simulation data grants no licence, so only the channel's own curve is offered.
        assertEquals("[ALL, 1.2 mm]", wireDiameters(session.getMemoryChannels().get(0).get()));

        // Licence status (version 1, no function bits, licensed curves as id/dir pairs) that
        // licenses Fe 1.0 mm on wire feeder 2, built here for this test only.
        ByteBuffer status = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // The writes add up to 4 + 8 + 2 + 2 = 16 bytes, filling the buffer exactly; little-endian
        // order sets the byte layout of the int and the two shorts.
        status.putInt(1).put(new byte[8]).putShort(fe10.getId()).putShort(fe10.getDir());
        // Written before switching to SUBSYSTEM_2, so the switch loads this licence data along
        // with that subsystem's channels.
        graph.get(KeFS.class).write(
                graph.get(KeFSFiles.class).getPrimaryFileList(KeBusSubsystem.SUBSYSTEM_2).get(0), status.array());
        activity.subsystemSelection.setSelectedOption(Option.createOption(KeBusSubsystem.SUBSYSTEM_2, "SUBSYSTEM_2"));

        // The licensed 1.0 mm curve now joins the channel's own 1.2 mm in the wire-diameter
        // options.
        assertEquals("[ALL, 1.0 mm, 1.2 mm]", wireDiameters(session.getMemoryChannels().get(0).get()));
    }

    @Test
    public void spacerResizeBeforeATreeChangeKeepsTheList() {
        // The spacer below the rows is resized while the session loads; the list must not later
        // hand it to the tree adapter as a recycled row.
        TreeNode row = new SimpleInflatingTreeNode(activity.inflater, R.layout.main_factory_reset);
        // One-row tree first, then an idle so it is laid out before the spacer update is
        // scheduled.
        activity.setTree(new Tree(Arrays.asList(row)));
        AppDriver.idle();
        activity.connectionView.scheduleSpacerUpdate();
        // The two-row tree reuses the first row node and adds a new one, arriving while the spacer
        // update is still pending.
        activity.setTree(new Tree(Arrays.<TreeNode>asList(row, new SimpleInflatingTreeNode(activity.inflater, R.layout.main_factory_reset))));
        AppDriver.idle();
        // Counts what getVisible yields; 2 means both tree rows and nothing else.
        int rows = 0;
        for (TreeNode ignored : activity.connectionView.getVisible()) {
            rows++;
        }
        assertEquals(2, rows);
    }

    /**
     * Returns the wire-diameter filter's options as a string such as [ALL, 1.2 mm].
     */
    private static String wireDiameters(MemoryChannel channel) {
        return channel.getParameterList().getParameter(CurveFilterControl.CurveFilter.WIRE_DIAMETER, Parameter.class)
                .getOptions().toString();
    }

    /**
     * Fetches the named parameter from the set's list as a NumericParameter, used to set and read
     * minimum values.
     */
    private static NumericParameter numeric(ParameterSet set, ParameterName name) {
        return set.getParameterList().getParameter(name, NumericParameter.class);
    }

    /** Waits until the periodic saver has written the holder's pending changes. */
    private static void waitSaved(final ParameterSetHolder<?> holder) throws Exception {
        // Ends once isModified is false; a holder never changed passes at once, so callers edit it
        // first.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !holder.isModified();
            }
        });
    }
}
