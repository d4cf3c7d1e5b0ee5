package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.Slider;
import com.welsatix.arcmobilecontrol.views.parameters.NumericParameterView;
import com.welsatix.core.memorychannel.KeFSMemoryChannelLoader;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.User;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules under the machine screen's jobs, from the app's start through menu SIMULATION.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ConnectionActivityRulesTest {

    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    /** A value dragged past the channel's upper limit stops at that limit, and that is saved. */
    @Test
    public void valueStopsAtLimit() throws Exception {
        final MachineScreen s = MachineScreen.open();
        s.tap("Fe 1.2 MIG");
        s.tap("Welding program");
        NumericParameterView wireFeed = MachineScreen.parent(s.inTree("Wire feed speed"), NumericParameterView.class);
        // The channel limits wire feed speed to 1.00 .. 20.0 m/min; the slider reaches further.
        s.drag(MachineScreen.first(wireFeed, Slider.class), 30.0);

        assertNotNull(AppDriver.findText(wireFeed, "20.0"));
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return new BigDecimal("20.00").equals(((NumericParameter) MachineScreen.parameter(
                        savedChannel(s, 0).getParameterList(), "UserWireFeedSpeed")).getMinimum());
            }
        });
    }

    /** Back asks first; a cancelled confirmation keeps the machine screen, a confirmed one closes it. */
    @Test
    public void backCancelledThenConfirmed() throws Exception {
        MachineScreen s = MachineScreen.open();
        s.activity.onBackPressed();
        s.require("Disconnect from the machine?");
        s.cancel();
        assertNull(s.find("Disconnect from the machine?"));
        assertFalse(s.activity.isFinishing());

        s.activity.onBackPressed();
        s.confirm();
        assertTrue(s.activity.isFinishing());
        s.returnToStart();
        assertFalse(s.machineScreenStarted());
    }

    /** A clear that is cancelled leaves the channel and its file as they were. */
    @Test
    public void clearCancelled() throws Exception {
        MachineScreen s = MachineScreen.open();
        s.swipeLeft("Fe 1.2 MIG");
        s.tap("Clear\nchannel");
        s.cancel();

        MachineScreen.settle();
        assertNotNull(s.find("Fe 1.2 MIG"));
        assertEquals("Fe 1.2 MIG", savedChannel(s, 0).getName().trim());
    }

    /** An empty channel can't be cleared: its clear button is off. */
    @Test
    public void emptyChannelNotCleared() throws Exception {
        MachineScreen s = MachineScreen.open();
        s.swipeLeft("Channel 3");
        s.tap(buttonOf(s, "Channel 3", "Clear\nchannel"));

        assertNull(s.find("Clear Channel 3?"));
    }

    /** A channel renamed to a blank name shows its numbered caption instead. */
    @Test
    public void blankNameShowsCaption() throws Exception {
        final MachineScreen s = MachineScreen.open();
        EditText name = (EditText) MachineScreen.rowOf(s.require("Ss 1.0 Pulse")).findViewById(R.id.nameEditText);
        s.swipeLeft("Ss 1.0 Pulse");
        s.tap(buttonOf(s, "Ss 1.0 Pulse", "Edit\nname"));
        assertTrue(name.isShown());
        name.setText("  ");
        s.tap(MachineScreen.rowOf(name).findViewById(R.id.saveNameSymbolView));

        s.require("Channel 1");
        s.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return savedChannel(s, 1).getName().trim().isEmpty();
            }
        });
    }

    /** The swipe button with the text in the row of the channel with the title. */
    private static android.view.View buttonOf(MachineScreen s, String title, String button) throws Exception {
        return AppDriver.findText(MachineScreen.rowOf(s.require(title)), button);
    }

    private static MemoryChannel savedChannel(MachineScreen s, int channel) throws Exception {
        return s.service(KeFSMemoryChannelLoader.class).loadChannel(s.activity.setupSession.getDeviceInfo(),
                new ChannelId(User.USER_0, channel));
    }
}
