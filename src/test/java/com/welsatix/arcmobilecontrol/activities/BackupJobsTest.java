/*
 * End-to-end backup tests that run from the app's start through BackupScreen on the simulated
 * machine. Each test picks a wire feeder or keeps the first one, then presses a swipe button on a
 * tree row named by its text and the button's class name. It waits for the backup's row in the
 * drawer and then checks the stored backup through screen.activity's backupStorage and
 * setupSession, or restores it and checks the session.
 */
package com.welsatix.arcmobilecontrol.activities;

import static com.welsatix.arcmobilecontrol.activities.BackupScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.arcmobilecontrol.views.backups.MemoryChannelBackupView;
import com.welsatix.arcmobilecontrol.views.backups.SystemSettingsBackupView;
import com.welsatix.arcmobilecontrol.views.backups.WireFeederBackupView;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start on the simulated machine: the swipe buttons of the machine screen
 * save backups, the drawer lists them, and its rows restore them.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that every channel row of the tree is laid out.
@Config(qualifiers = "w360dp-h1600dp")
public class BackupJobsTest {

    /**
     * Resets statics so each test starts from a new app and graph.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    /** A channel of wire feeder 3 is backed up with its curve on that wire feeder. */
    @Test
    public void memoryChannelBackupAppearsInDrawerWithItsValues() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.chooseWireFeeder(3);

        screen.pressSwipeButton("Fe 1.2 MIG", "MemoryChannelTreeNode$CopyButton");
        View row = screen.waitForBackupRow(MemoryChannelBackupView.class);
        row.findViewById(R.id.backupHeader).performClick();

        assertEquals("Fe 1.2 MIG", text(row, R.id.backupName).trim());
        assertEquals("8.0", text(row.findViewById(R.id.wire_feed), R.id.value));
        // get(0) relies on this being the only memory channel backup for the family at this point
        // in the test.
        MemoryChannelBackup backup = screen.activity.backupStorage.listMemoryChannelBackups(Family.FASTMIG_X).get(0);
        assertEquals(3, backup.getSubsystem());
        // Fe 1.2 MIG is memory channel 0, as the copy of channel 0's data onto channel 1 in
        // wireFeederBackupIsRestored shows, so the backup's curve must equal channel 0's curve.
        assertEquals(screen.activity.setupSession.getMemoryChannels().get(0).get().getCurve(), backup.getWeldingCurve());
    }

    @Test
    public void systemSettingsBackupIsCreated() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.chooseWireFeeder(2);

        // The second argument is the button's class name; the system settings row uses an
        // anonymous class of SystemConfigTreeNode.
        screen.pressSwipeButton("System settings", "SystemConfigTreeNode$1");
        View row = screen.waitForBackupRow(SystemSettingsBackupView.class);

        assertEquals("System settings", text(row, R.id.backupName));
        // The status names the wire feeder chosen above, 2 here.
        assertEquals("Wire feeder 2", text(row, R.id.backupStatus));
    }

    @Test
    public void wireFeederBackupHoldsItsSettingsAndAllStoredChannels() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.chooseWireFeeder(3);

        screen.pressSwipeButton("Wire feeder 3", "SubsystemSelectionTreeNode$CopyButton");
        View row = screen.waitForBackupRow(WireFeederBackupView.class);
        row.findViewById(R.id.backupHeader).performClick();

        assertEquals("Wire feeder 3", text(row, R.id.backupStatus));
        WireFeederBackup backup = screen.activity.backupStorage.listWireFeederBackups(Family.FASTMIG_X).get(0);
        // containsAll permits further channels, so this only requires that channels 0, 1, 2 and
        // 200 were stored.
        assertTrue(backup.getChannelData().keySet().containsAll(Arrays.asList(
                new ChannelId(0), new ChannelId(1), new ChannelId(2), new ChannelId(200))));
        // The expected label is built from the backup's own channel count, so it checks the format
        // and the count together.
        assertEquals(backup.getChannelCount() + " memory channels", text(row, R.id.memory_channels_text));
        // The saved settings must be as long as the session's current system config data.
        assertEquals(screen.activity.setupSession.getSystemConfig().getData().length, backup.getSettingsData().length);
    }

    @Test
    public void memoryChannelBackupIsRestoredOntoAChosenOccupiedChannel() throws Exception {
        BackupScreen screen = BackupScreen.start();
        // No wire feeder is chosen, so the backup and the restore target belong to wire feeder 1.
        screen.pressSwipeButton("Fe 1.2 MIG", "MemoryChannelTreeNode$CopyButton");

        screen.restore(screen.waitForBackupRow(MemoryChannelBackupView.class));
        screen.chooseTarget(1);
        // Target channel 1 already holds a channel, so the restore asks before replacing it.
        assertEquals("Replace channel", screen.dialogTitle());
        screen.answer(true);

        screen.waitForChannelName(1, "Fe 1.2 MIG");
        // BigDecimal.equals compares scale as well as value, so 8.00 must match the stored minimum
        // exactly; 8.0 would fail even though the drawer row shows 8.0.
        assertEquals(new BigDecimal("8.00"), wireFeedSpeed(screen.activity.setupSession.getMemoryChannels().get(1)));
    }

    @Test
    public void systemSettingsBackupIsRestored() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.pressSwipeButton("System settings", "SystemConfigTreeNode$1");
        View row = screen.waitForBackupRow(SystemSettingsBackupView.class);
        NumericParameter point = screen.activity.setupSession.getSystemConfig().get().getFineTuningCalibrationPoint();
        BigDecimal saved = point.getMinimum();
        point.setMinimum(point.getMaximum());
        // This guards against a minimum that already equals the maximum, in which case the restore
        // could not be told apart from doing nothing.
        assertNotEquals(saved, point.getMinimum());

        screen.restore(row);
        assertEquals("Restore to wire feeder 1", screen.dialogTitle());
        screen.answer(true);

        // Reads through getSystemConfig().get() again instead of using point, so the value checked
        // is whatever the restore left in the session.
        assertEquals(saved, screen.activity.setupSession.getSystemConfig().get().getFineTuningCalibrationPoint().getMinimum());
    }

    @Test
    public void wireFeederBackupIsRestored() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.pressSwipeButton("Wire feeder 1", "SubsystemSelectionTreeNode$CopyButton");
        View row = screen.waitForBackupRow(WireFeederBackupView.class);
        final List<MemoryChannelHolder> channels = screen.activity.setupSession.getMemoryChannels();
        // Channel 1 is overwritten after the backup was taken, so only a working restore can bring
        // back its old name.
        channels.get(1).setData(channels.get(0).getData());
        screen.waitForChannelName(1, "Fe 1.2 MIG");
        // The overwritten channel reaches the machine before the restore, as it would between two taps.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !channels.get(1).isModified();
            }
        });

        screen.restore(row);
        assertEquals("Restore to wire feeder 1", screen.dialogTitle());
        screen.answer(true);

        // Ss 1.0 Pulse is channel 1's name at backup time, which shows that the restore wrote the
        // saved channel back.
        screen.waitForChannelName(1, "Ss 1.0 Pulse");
    }

    /**
     * The minimum of the channel's UserWireFeedSpeed parameter is used as its value;
     * ParameterNameMemoryChannel is written out in full because it is not imported.
     */
    static BigDecimal wireFeedSpeed(MemoryChannelHolder holder) {
        return holder.get().getParameterList().getParameter(
                com.welsatix.core.parameter.ParameterNameMemoryChannel.UserWireFeedSpeed, NumericParameter.class)
                .getMinimum();
    }
}
