/*
 * Tests the backup list in the main screen's drawer. Backups are created directly through the
 * ConfigBackupStorage from ServiceLocator, then the app starts, Menu is tapped, and the test waits
 * until an expected text shows. Rows are found by climbing from a text to its AbstractBackupView,
 * and actions go through the row header, Rename or Delete, and the activity's confirm button.
 * Checks cover both the screen and storage: renames, deletes, skipped unreadable files, a blank
 * name, a rename that cannot be stored, and a backup added from another thread.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.activities.MainActivity_;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackupParameters;
import com.welsatix.core.curve.KeFSWeldingCurve;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.User;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BackupListViewTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    private static void createBackups(ConfigBackupStorage storage) throws Exception {
        // Builds a curve for the channel backup so it has the curve details it needs.
        KeFSWeldingCurve curve = new KeFSWeldingCurve(
                KeFSCurveFile.create(new KeBusDeviceId(1, KeBusDeviceSubsystem.MIGUNIT.getValue()), (short) 0x9040, (short) 1),
                null, "Ar 18% CO2", "Fe 1.2 MIG", "Solid", 12L, Family.FASTMIG_X);
        // Three backups across two families: a memory channel named My channel and a system
        // settings backup in one, and a wire feeder backup with one channel in the other.
        storage.createMemoryChannelBackup(new Date(), Family.FASTMIG_X, 1, new ChannelId(User.USER_0, 3),
                WeldingProcess.MIG, curve, "My channel",
                new MemoryChannelBackupParameters(new BigDecimal("5.5"), null, null, null, null), new byte[] {1, 2});
        storage.createSystemSettingsBackup(new Date(), Family.FASTMIG_X, 1, new byte[] {3});
        storage.createWireFeederBackup(new Date(), Family.FASTMIG_PULSE, 2, new byte[] {4},
                Collections.singletonMap(new ChannelId(User.USER_0, 0), new byte[] {5}));
    }

    private static View row(View root, String name) {
        View view = AppDriver.findText(root, name);
        // Climbs from the text's view to the enclosing AbstractBackupView row; returns null if the
        // text isn't shown.
        while (view != null && !(view instanceof AbstractBackupView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void listsRenamesAndDeletesBackups() throws Exception {
        final ConfigBackupStorage storage = ServiceLocator.get(ConfigBackupStorage.class);
        createBackups(storage);
        // Opening counts as done once the second family's group header appears.
        final ActivityController<MainActivity_> main = openDrawer("FastMig Pulse");
        final View root = main.get().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "FastMig X"));
        assertNotNull(AppDriver.findText(root, "System settings"));
        assertNotNull(AppDriver.findText(root, "Wire feeder"));

        rename(row(root, "My channel"), "Thin sheet");
        // Checked in storage as well: the family's first channel backup now carries the new name.
        assertEquals("Thin sheet", storage.listMemoryChannelBackups(Family.FASTMIG_X).get(0).getName());

        View feeder = row(root, "Wire feeder");
        // The header tap opens the row's actions before Delete; the confirm button sits in the
        // activity, not in the row.
        feeder.findViewById(R.id.backupHeader).performClick();
        AppDriver.findText(feeder, "Delete").performClick();
        AppDriver.idle();
        main.get().findViewById(R.id.confirmButton).performClick();
        // The group header disappears once its only backup is deleted, marking the end of the
        // delete; the storage count and the renamed row are checked after.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(root, "FastMig Pulse") == null;
            }
        });
        assertEquals(0, storage.listWireFeederBackups(Family.FASTMIG_PULSE).size());
        assertNotNull(AppDriver.findText(root, "Thin sheet"));
    }

    /**
     * Starts the app, taps Menu and waits for the given text, so callers pass the text of a backup
     * they expect in the drawer.
     */
    private static ActivityController<MainActivity_> openDrawer(final String shown) throws Exception {
        final ActivityController<MainActivity_> main = AppDriver.startApp();
        AppDriver.clickText(main.get(), "Menu");
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(main.get().getWindow().getDecorView(), shown) != null;
            }
        });
        return main;
    }

    /**
     * Opens the row's actions, picks Rename, types into backupName and sends IME_ACTION_DONE as
     * the Done key would, then idles so the result reaches the view.
     */
    private static void rename(View row, String newName) {
        row.findViewById(R.id.backupHeader).performClick();
        AppDriver.findText(row, "Rename").performClick();
        EditText name = (EditText) row.findViewById(R.id.backupName);
        name.setText(newName);
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.idle();
    }

    @Test
    public void unreadableBackupsAreSkipped() throws Exception {
        ConfigBackupStorage storage = ServiceLocator.get(ConfigBackupStorage.class);
        File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ConfigBackups");
        // A system settings backup whose data file is gone, and a file that is no backup at all.
        storage.createSystemSettingsBackup(new Date(), Family.FASTMIG_X, 1, new byte[] {3});
        // Removes the data files present so far, those of the backup just created, before
        // createBackups adds readable ones.
        for (File data : new File(base, "Files").listFiles()) {
            data.delete();
        }
        // A file in the wire feeder folder whose text isn't JSON.
        FileWriter writer = new FileWriter(new File(base, "WireFeederBackups/broken.json"));
        writer.write("not a backup");
        writer.close();
        createBackups(storage);

        ViewGroup rows = (ViewGroup) openDrawer("My channel").get().findViewById(R.id.backups);
        // Group headers FastMig X and FastMig Pulse, and the three readable backups.
        assertEquals(5, rows.getChildCount());
        // The readable system settings and wire feeder backups still show despite the broken
        // entries.
        assertNotNull(AppDriver.findText(rows, "System settings"));
        assertNotNull(AppDriver.findText(rows, "Wire feeder"));
    }

    @Test
    public void blankNameIsNotStored() throws Exception {
        ConfigBackupStorage storage = ServiceLocator.get(ConfigBackupStorage.class);
        createBackups(storage);
        View root = openDrawer("My channel").get().getWindow().getDecorView();
        // Three spaces count as blank: both the row and storage keep the old name.
        rename(row(root, "My channel"), "   ");
        assertNotNull(AppDriver.findText(root, "My channel"));
        assertEquals("My channel", storage.listMemoryChannelBackups(Family.FASTMIG_X).get(0).getName());
    }

    @Test
    public void nameThatCannotBeStoredIsUndone() throws Exception {
        ConfigBackupStorage storage = ServiceLocator.get(ConfigBackupStorage.class);
        createBackups(storage);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ConfigBackups/ChannelBackups");
        View root = openDrawer("My channel").get().getWindow().getDecorView();
        // A directory in place of the backup's file makes storing the new name fail.
        File json = dir.listFiles()[0];
        json.delete();
        json.mkdir();
        rename(row(root, "My channel"), "Thin sheet");
        // The view must return to the old name and show none of the new one.
        assertNotNull(AppDriver.findText(root, "My channel"));
        assertNull(AppDriver.findText(root, "Thin sheet"));
    }

    @Test
    public void backupStoredInBackgroundAppearsInOpenDrawer() throws Exception {
        final ConfigBackupStorage storage = ServiceLocator.get(ConfigBackupStorage.class);
        // One backup exists first, so the drawer has a row to wait for before the second is added.
        storage.createSystemSettingsBackup(new Date(), Family.FASTMIG_X, 1, new byte[] {3});
        final View root = openDrawer("System settings").get().getWindow().getDecorView();
        // The wire feeder backup is created on another thread and joined, so the open drawer must
        // pick up a change made off the main thread; waitFor then lets the UI catch up.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    storage.createWireFeederBackup(new Date(), Family.FASTMIG_X, 2, new byte[] {4},
                            Collections.singletonMap(new ChannelId(User.USER_0, 0), new byte[] {5}));
                } catch (Exception e) {
                    // Runnable.run can't throw checked exceptions, so they are wrapped; the
                    // exception ends this thread.
                    throw new RuntimeException(e);
                }
            }
        });
        thread.start();
        thread.join();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(root, "Wire feeder") != null;
            }
        });
    }
}
