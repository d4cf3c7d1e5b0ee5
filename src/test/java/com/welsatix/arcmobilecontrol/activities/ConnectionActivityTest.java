package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.fragments.SliderOverlayFragment;
import com.welsatix.arcmobilecontrol.models.TreeNode;
import com.welsatix.arcmobilecontrol.views.Slider;
import com.welsatix.arcmobilecontrol.views.WeldDataParameterView;
import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welsatix.core.can.CanConnection;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.memorychannel.KeFSMemoryChannelLoader;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.panelsettings.KeFSPanelSettingsLoader;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.ChannelSelection;
import com.welsatix.core.weldingmachine.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The machine screen's jobs, each from the app's start through menu SIMULATION. The screen is
 * tall, so that an opened channel's rows are all laid out, and its text is measured as drawn, so
 * that a value's width moves what stands beside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionActivityTest {

    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    /** The simulated machine opens; disconnect from the menu returns to the start screen. */
    @Test
    public void disconnectFromMenu() throws Exception {
        MachineScreen s = MachineScreen.open();
        assertNotNull(s.find("Simulated \u00d8"));

        // The menu's title row is the disconnect entry; it shows the connection's name.
        s.menu("Simulated");
        s.require("Disconnect from the machine?");
        assertFalse(s.activity.isFinishing());
        s.confirm();
        assertTrue(s.activity.isFinishing());

        s.returnToStart();
        assertFalse(s.machineScreenStarted());
    }

    /**
     * While the link reports CONNECTING the connecting overlay covers the screen; Back cancels
     * the connection and closes the screen. (The simulated link is connected from the start, so the
     * link's report is made here as a Bluetooth link makes it when it drops and comes back.)
     */
    @Test
    public void connectingOverlay() throws Exception {
        MachineScreen s = MachineScreen.open();
        ((CanConnection.Observer) s.activity.canInterface)
                .onConnectionStateChanged(CanInterface.ConnectionState.CONNECTING);
        MachineScreen.settle();

        s.require("Connecting to");
        assertTrue(s.require("The connection was lost. Reconnecting\u2026").isShown());
        s.activity.onBackPressed();
        assertTrue(s.activity.isFinishing());
    }

    /**
     * The system settings are listed; a value chosen in its row and a value dragged on its
     * slider are saved to the machine, and the dragged row shows that value once its overlay is gone.
     */
    @Test
    public void systemSettingSaved() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("System settings");
        s.require("Water cooling");
        s.tap("Off");

        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "OFF".equals(savedWaterCooling(s));
            }
        });

        NumericParameterView length = dragAndWait(s, "Sub feeder length", 20.0);
        assertEquals("20", shownValue(length));
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return new BigDecimal("20").compareTo(((NumericParameter) savedSetting(s, "SubFeederLength")).getMinimum()) == 0;
            }
        });
    }

    /** The wire feeder row switches the tree to that wire feeder's settings and channels. */
    @Test
    public void wireFeederChosen() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("Wire feeder 1");
        s.choose("Wire feeder 2");

        s.require("Wire feeder 2");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MemoryChannel> channels = listedChannels(s);
                return !channels.isEmpty()
                        && channels.get(0).getDeviceInfo().getSubsystem() == KeBusSubsystem.SUBSYSTEM_2;
            }
        });
    }

    /** The header's user choice lists that user's memory channels. */
    @Test
    public void userChosen() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("User 1");
        s.choose("User 2");

        s.require("User 2");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MemoryChannel> channels = listedChannels(s);
                // The first user's stored channel is no longer listed.
                return channels.size() == 10 && channels.get(0).getChannelId().getUser() == User.USER_1
                        && s.find("Fe 1.2 MIG") == null;
            }
        });
    }

    /**
     * A tapped channel opens and becomes the machine's channel, its material group named;
     * a value dragged on its slider (under the slider overlay) is shown and saved to the channel's
     * file.
     */
    @Test
    public void channelSelectedAndValueSet() throws Exception {
        final MachineScreen s = MachineScreen.open();
        assertEquals(10, listedChannels(s).size());
        s.tap("Ss 1.0 Pulse");

        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new ChannelId(User.USER_0, 1).equals(
                        s.service(ChannelSelection.class).getChannelId(KeBusSubsystem.SUBSYSTEM_1));
            }
        });

        s.tap("Welding program");
        assertNotNull(s.inTree("Stainless steel"));
        NumericParameterView wireFeed = dragAndWait(s, "Wire feed speed", 13.4);
        assertEquals("13.4", shownValue(wireFeed));
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return new BigDecimal("13.40").equals(savedValue(s, 1, "UserWireFeedSpeed"));
            }
        });
    }

    /**
     * A channel renamed through its swipe button keeps the new name, letters beyond ASCII
     * included, on the machine and after a user switch.
     */
    @Test
    public void channelRenamed() throws Exception {
        final MachineScreen s = MachineScreen.open();
        EditText name = (EditText) MachineScreen.rowOf(s.require("Fe 1.2 MIG")).findViewById(R.id.nameEditText);
        s.swipeLeft("Fe 1.2 MIG");
        s.tap("Edit\nname");
        assertTrue(name.isShown());
        assertEquals("Fe 1.2 MIG", name.getText().toString());
        name.setText("N\u00e4hte \u00dcberkopf 1");
        s.tap(MachineScreen.rowOf(name).findViewById(R.id.saveNameSymbolView));

        s.require("N\u00e4hte \u00dcberkopf 1");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "N\u00e4hte \u00dcberkopf 1".equals(savedChannel(s, 0).getName().trim());
            }
        });
        s.tap("User 1");
        s.choose("User 2");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.find("N\u00e4hte \u00dcberkopf 1") == null;
            }
        });
        s.tap("User 2");
        s.choose("User 1");
        s.require("N\u00e4hte \u00dcberkopf 1");
    }

    /** A channel cleared through its swipe button, after confirmation, is deleted. */
    @Test
    public void channelCleared() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.swipeLeft("Fe 1.2 MIG");
        s.tap("Clear\nchannel");
        s.require("Clear Fe 1.2 MIG?");
        s.confirm();

        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !channelStored(s, 0);
            }
        });
        s.requireToast("Fe 1.2 MIG cleared.");
        s.require("Channel 0");
    }

    /** The menu's machine reset clears all channels after confirmation. */
    @Test
    public void machineChannelsCleared() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.menu("Reset machine");
        s.tap("Clear all memory channels");
        s.require("All memory channels of the machine will be cleared.");
        s.confirm();

        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !channelStored(s, 0) && !channelStored(s, 1) && !channelStored(s, 2);
            }
        });
        s.require("Channel 0");
        s.requireToast("Memory channels cleared.");
    }

    /** The menu's machine reset restores the factory settings after confirmation. */
    @Test
    public void factorySettingsRestored() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("System settings");
        s.tap("Off");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "OFF".equals(savedWaterCooling(s));
            }
        });

        s.menu("Reset machine");
        s.tap("Restore factory settings");
        s.require("All memory channels will be cleared and the system settings restored to factory values.");
        s.confirm();

        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "AUTO".equals(savedWaterCooling(s)) && !channelStored(s, 0);
            }
        });
        s.requireToast("Factory settings restored.");
    }

    /**
     * A tap on the family label starts simulated welding, and the weld data panel comes
     * up with the measured values; a second tap stops it.
     */
    @Test
    public void simulatedWelding() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("FastMig X");

        // The provider turns valid on the simulator's thread before the panel and the values are
        // posted, so the test waits for what the screen shows. The panel slides only while frames
        // are drawn, so each poll draws one, as the display does.
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                s.frame();
                return s.activity.weldDataProvider.isValid()
                        && s.activity.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN
                        && shownCurrent(s).matches("\\d+");
            }
        });
        // The simulator measures 150 to 179 A.
        int current = Integer.parseInt(shownCurrent(s));
        assertTrue(current >= 150 && current < 180);

        s.tap("FastMig X");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !s.activity.weldDataProvider.isValid();
            }
        });
    }

    private static String shownCurrent(MachineScreen s) {
        WeldDataParameterView currentView = MachineScreen.parent(
                AppDriver.findText(s.activity.weldDataView, "Current"), WeldDataParameterView.class);
        return BackupScreen.text(currentView, R.id.valueText);
    }

    private static boolean overlayShown(MachineScreen s) {
        for (Fragment fragment : s.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SliderOverlayFragment && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /** The value that the row shows, or null when it is not shown. */
    private static String shownValue(NumericParameterView row) {
        TextView value = (TextView) row.findViewById(R.id.parameter_label_value);
        return value.isShown() ? value.getText().toString() : null;
    }

    private static List<MemoryChannel> listedChannels(MachineScreen s) {
        List<MemoryChannel> channels = new ArrayList<>();
        for (TreeNode node : s.activity.connectionView.getVisible()) {
            if (node.getModel() instanceof MemoryChannel) {
                channels.add((MemoryChannel) node.getModel());
            }
        }
        return channels;
    }

    private static String savedWaterCooling(MachineScreen s) throws Exception {
        return savedSetting(s, "WATER_COOLING").getSelectedOption().getDisplayName();
    }

    /** A parameter of the system settings as saved on the machine. */
    private static Parameter savedSetting(MachineScreen s, String name) throws Exception {
        KeFSPanelSettingsLoader loader = s.service(KeFSPanelSettingsLoader.class);
        return MachineScreen.parameter(loader.loadPanelSettings(s.activity.setupSession.getDeviceInfo()).getParameterList(), name);
    }

    /**
     * Drags the slider of the tree's row to the value, then waits until its overlay, which closes
     * by itself, is gone.
     */
    private static NumericParameterView dragAndWait(final MachineScreen s, String label, double value) throws Exception {
        NumericParameterView row = MachineScreen.parent(s.inTree(label), NumericParameterView.class);
        s.drag(MachineScreen.first(row, Slider.class), value);
        assertTrue(overlayShown(s));
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !overlayShown(s);
            }
        });
        MachineScreen.settle();
        s.frame();
        return row;
    }

    private static MemoryChannel savedChannel(MachineScreen s, int channel) throws Exception {
        return s.service(KeFSMemoryChannelLoader.class).loadChannel(s.activity.setupSession.getDeviceInfo(),
                new ChannelId(User.USER_0, channel));
    }

    private static boolean channelStored(MachineScreen s, int channel) throws Exception {
        return s.service(KeFSMemoryChannelLoader.class).channelFileExists(s.activity.setupSession.getDeviceInfo(),
                new ChannelId(User.USER_0, channel));
    }

    /** The value of a numeric parameter in the channel's saved file. */
    private static BigDecimal savedValue(MachineScreen s, int channel, String name) throws Exception {
        return ((NumericParameter) MachineScreen.parameter(savedChannel(s, channel).getParameterList(), name)).getMinimum();
    }
}
