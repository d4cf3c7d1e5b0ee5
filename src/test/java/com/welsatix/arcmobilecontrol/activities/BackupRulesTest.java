/*
 * Checks the backup rules against the simulated machine, using BackupScreen to start the app and
 * reach its machine screen. Two tests call the activity's backupOperations and backupStorage
 * directly. They expect a BackupException and then check that nothing changed: the channel holder,
 * its modified flag and the machine's stored bytes. The other two tests drive the screen. They
 * make a backup with a channel row's copy swipe button, restore it from the backup drawer, pick a
 * target channel, and then either answer the confirmation or see that none is asked.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackupParameters;
import com.welsatix.arcmobilecontrol.views.backups.MemoryChannelBackupView;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.Family;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules under the backup jobs, on the simulated machine: the family check of a restore, the
 * refusal to back up an empty channel, and the restore-target confirmation.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that every channel row of the tree is laid out.
@Config(qualifiers = "w360dp-h1600dp")
public class BackupRulesTest {

    /**
     * JUnit runs this after every test, even one whose assertion failed, so the AppDriver reset is
     * never skipped.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void backupOfAnotherFamilyIsRefusedBeforeAnythingIsWritten() throws Exception {
        BackupScreen screen = BackupScreen.start();
        ConnectionActivity activity = screen.activity;
        ConfigBackupStorage storage = activity.backupStorage;
        List<MemoryChannelHolder> channels = activity.setupSession.getMemoryChannels();
        MemoryChannel source = channels.get(0).get();
        DatabaseDeviceInfo device = activity.setupSession.getDeviceInfo();
        // These are channel 1's bytes as the machine stores them before any restore is tried. The
        // last assertion compares against them to show that the refused restore wrote nothing to
        // the machine.
        byte[] machineChannel1 = activity.machineConfiguration.readChannelData(device).get(new ChannelId(1));
        // Both backups are written under FASTMIG_PULSE, a family other than the simulated
        // machine's, so restoring them must fail the family check.
        storage.createMemoryChannelBackup(new Date(), Family.FASTMIG_PULSE, 0, source.getChannelId(),
                source.getWeldingProcess(), source.getCurve(), "Pulse", new MemoryChannelBackupParameters(null, null,
                        null, null, null), channels.get(0).getData());
        storage.createWireFeederBackup(new Date(), Family.FASTMIG_PULSE, 0, activity.setupSession.getSystemConfig()
                .getData(), Collections.singletonMap(new ChannelId(1), channels.get(0).getData()));

        try {
            // This test has written only this one backup, so the first listed entry is that
            // backup.
            activity.backupOperations.restoreMemoryChannel(
                    storage.listMemoryChannelBackups(Family.FASTMIG_PULSE).get(0), channels.get(1));
            // The test fails only if the restore returns normally instead of throwing.
            fail("Memory channel backup of another family restored");
        } catch (BackupException expected) {
        }
        try {
            activity.backupOperations.restoreWireFeeder(
                    storage.listWireFeederBackups(Family.FASTMIG_PULSE).get(0), activity.setupSession.getSystemConfig());
            fail("Wire feeder backup of another family restored");
        } catch (BackupException expected) {
        }

        // After the refusals, channel 1 must still show its old name and must not be marked
        // modified.
        assertEquals("Ss 1.0 Pulse", channels.get(1).get().getName().trim());
        assertFalse(channels.get(1).isModified());
        assertArrayEquals(machineChannel1, activity.machineConfiguration.readChannelData(device).get(new ChannelId(1)));
    }

    @Test
    public void emptyChannelCannotBeBackedUp() throws Exception {
        BackupScreen screen = BackupScreen.start();
        // Channel 3 holds no data; the restore-target chooser in another test shows it as "Empty".
        MemoryChannelHolder empty = screen.activity.setupSession.getMemoryChannels().get(3);

        try {
            screen.activity.backupOperations.saveMemoryChannel(empty);
            fail("Empty channel backed up");
        } catch (BackupException expected) {
        }
        // No backup of the machine's own family may exist, so the refusal came before anything was
        // written to storage.
        assertTrue(screen.activity.backupStorage.listMemoryChannelBackups(Family.FASTMIG_X).isEmpty());
    }

    @Test
    public void cancelledConfirmationLeavesTheChannelAsItWas() throws Exception {
        BackupScreen screen = BackupScreen.start();
        // The copy button on channel 0's row makes the memory-channel backup that appears in the
        // drawer.
        screen.pressSwipeButton("Fe 1.2 MIG", "MemoryChannelTreeNode$CopyButton");
        MemoryChannelHolder target = screen.activity.setupSession.getMemoryChannels().get(1);
        byte[] before = target.getData();

        screen.restore(screen.waitForBackupRow(MemoryChannelBackupView.class));
        screen.chooseTarget(1);
        // Cancelling must undo nothing, because nothing was applied yet; answer waits until the
        // operation overlay is gone.
        screen.answer(false);

        // A null title means the confirmation dialog has closed.
        assertNull(screen.dialogTitle());
        assertEquals("Ss 1.0 Pulse", screen.channelName(1));
        assertFalse(target.isModified());
        assertArrayEquals(before, target.getData());
    }

    @Test
    public void emptyTargetChannelIsRestoredWithoutConfirmation() throws Exception {
        BackupScreen screen = BackupScreen.start();
        screen.pressSwipeButton("Fe 1.2 MIG", "MemoryChannelTreeNode$CopyButton");

        screen.restore(screen.waitForBackupRow(MemoryChannelBackupView.class));
        assertEquals("Empty", screen.targetName(3));
        // No answer step follows, because an empty target gets no confirmation; the next line
        // checks that no dialog is open.
        screen.chooseTarget(3);

        assertNull(screen.dialogTitle());
        // The restore finishes in the background, so the test waits for the tree to show the new
        // name before checking the holder.
        screen.waitForChannelName(3, "Fe 1.2 MIG");
        assertEquals("Fe 1.2 MIG", screen.activity.setupSession.getMemoryChannels().get(3).get().getName().trim());
    }
}
