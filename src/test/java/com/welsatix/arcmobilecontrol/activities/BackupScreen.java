/*
 * Drives the simulated machine screen for tests: swipe buttons, the backup drawer, and the dialogs
 * of a restore. Views are found by their shown text, by walking up and down the view tree, or by
 * id. After each click, AppDriver.idle lets the screen process what was posted. Background work
 * counts as running while a fragment tagged "Operation overlay" is present; waitForBackupRow and
 * answer poll through AppDriver.waitFor until it is gone. A restore is driven in order:
 * waitForBackupRow, restore, chooseTarget, and then answer when a confirmation is shown.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.MemoryChannelHeaderView;
import com.welsatix.core.memorychannel.MemoryChannelHolder;

import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/**
 * The machine screen of the simulation, driven through its swipe buttons, its backup drawer and
 * the dialogs of a restore.
 */
final class BackupScreen {

    /**
     * Tests use this field directly to reach the session, the storage and the backup operations
     * under the screen.
     */
    final ConnectionActivity activity;

    private BackupScreen(ConnectionActivity activity) {
        this.activity = activity;
    }

    static BackupScreen start() throws Exception {
        // The simulation is started from the started app, and the machine screen it returns is
        // what this wrapper drives.
        return new BackupScreen(AppDriver.startSimulation(AppDriver.startApp().get()).get());
    }

    View root() {
        // The decor view is searched, so the search covers the whole window and not only the
        // content view.
        return activity.getWindow().getDecorView();
    }

    /** Picks the wire feeder in the chooser of the tree's wire feeder row, until its channels are listed. */
    void chooseWireFeeder(final int number) throws Exception {
        AppDriver.clickText(activity, "Wire feeder 1");
        // The chooser lives in a dialog with its own window, so the option is looked for there and
        // not under root().
        View option = AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wire feeder " + number);
        // The option's text view is expected to sit two levels under the ListView that holds it.
        ListView options = (ListView) option.getParent().getParent();
        int position = options.getPositionForView(option);
        options.performItemClick(options.getChildAt(position), position, position);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MemoryChannelHolder> channels = activity.setupSession.getMemoryChannels();
                // For example, choosing wire feeder 2 waits until the header shows "Wire feeder 2"
                // and channel 0 is loaded with subsystem value 2.
                return AppDriver.findText(root(), "Wire feeder " + number) != null && !channels.isEmpty()
                        && channels.get(0).isLoaded() && channels.get(0).get().getDeviceInfo().getSubsystem().getValue() == number;
            }
        });
    }

    /** Presses the swipe button (by its definition's class) of the tree row that shows the text. */
    void pressSwipeButton(String rowText, String buttonClass) {
        View row = AppDriver.findText(root(), rowText);
        assertNotNull("No row shows " + rowText, row);
        View button = null;
        // The search widens one ancestor at a time and stops at the first ancestor whose subtree
        // holds the button. This way the nearest row's button is taken, not the same button on
        // another row.
        while (button == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            button = findTagged(row, buttonClass);
        }
        assertNotNull("No button " + buttonClass, button);
        button.performClick();
        AppDriver.idle();
    }

    /** Waits for the drawer row of the given kind and for the end of the operation that made it. */
    <T extends View> T waitForBackupRow(final Class<T> rowClass) throws Exception {
        // An anonymous Callable can only capture final variables, so this one-slot array carries
        // the found row back out.
        final Object[] found = new Object[1];
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = MachineScreen.first(activity.findViewById(R.id.backups), rowClass);
                // Finding the row is not enough: the operation that made it must also have ended.
                return found[0] != null && !operationRunning();
            }
        });
        return rowClass.cast(found[0]);
    }

    /** Expands the drawer row and presses its Restore action. */
    void restore(View backupRow) {
        // The header is clicked first to expand the row, so that its Restore action can then be
        // pressed.
        backupRow.findViewById(R.id.backupHeader).performClick();
        backupRow.findViewById(R.id.backupRestore).performClick();
        AppDriver.idle();
    }

    /** Picks the channel in the restore-target chooser. */
    void chooseTarget(int channel) {
        ListView targets = (ListView) activity.findViewById(R.id.chooseList);
        int position = targetPosition(channel);
        // The child index from targetPosition serves as both the position and the id, so this
        // assumes the list is not scrolled.
        targets.performItemClick(targets.getChildAt(position), position, position);
        AppDriver.idle();
    }

    /** The name the restore-target chooser shows for the channel. */
    String targetName(int channel) {
        ListView targets = (ListView) activity.findViewById(R.id.chooseList);
        return text(targets.getChildAt(targetPosition(channel)), R.id.channelOptionName);
    }

    private int targetPosition(int channel) {
        ListView targets = (ListView) activity.findViewById(R.id.chooseList);
        for (int i = 0; i < targets.getChildCount(); i++) {
            // A target is matched by its number text; for example, channel 3 matches "3". Only
            // children that are laid out are searched.
            if (text(targets.getChildAt(i), R.id.channelOptionNumber).equals(String.valueOf(channel))) {
                return i;
            }
        }
        // The failure is raised as an AssertionError, so a missing target fails the test with its
        // number in the message.
        throw new AssertionError("No target " + channel);
    }

    String dialogTitle() {
        View title = activity.findViewById(R.id.titleView);
        // Returns null when the activity has no view with the title id; tests read that as no
        // dialog being open.
        return title != null ? ((TextView) title).getText().toString() : null;
    }

    /** Presses the confirm or the cancel button of the confirmation dialog, then waits for its work. */
    void answer(boolean confirm) throws Exception {
        activity.findViewById(confirm ? R.id.confirmButton : R.id.cancelButton).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !operationRunning();
            }
        });
    }

    /** The name the tree shows for the channel, or null when its row is not shown. */
    String channelName(int channel) {
        MemoryChannelHeaderView header = findHeader(root(), String.valueOf(channel));
        // Returns null when no header shows this number.
        return header != null ? text(header, R.id.presetNameText) : null;
    }

    void waitForChannelName(final int channel, final String name) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Calling equals on the expected name handles a null channelName, such as a row
                // that is not shown.
                return name.equals(channelName(channel));
            }
        });
    }

    boolean operationRunning() {
        return activity.getSupportFragmentManager().findFragmentByTag("Operation overlay") != null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static MemoryChannelHeaderView findHeader(View view, String number) {
        // The search stops at a header and does not look inside it. A header with another number
        // gives null, so the search moves on to its siblings.
        if (view instanceof MemoryChannelHeaderView) {
            return number.equals(text(view, R.id.channelNumberText)) ? (MemoryChannelHeaderView) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MemoryChannelHeaderView found = findHeader(group.getChildAt(i), number);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findTagged(View view, String tagClass) {
        // The class name must end with a dot plus the given text. For example,
        // "MemoryChannelTreeNode$CopyButton" matches that nested class in any package. The dot
        // stops a match on a class whose own name only ends in the same text.
        if (view.getTag() != null && view.getTag().getClass().getName().endsWith("." + tagClass)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTagged(group.getChildAt(i), tagClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
