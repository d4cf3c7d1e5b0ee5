/*
 * Keeps the drawer's rows in step with a BackupList. setModel registers an observer whose
 * callbacks all end in rebuildGroups, which throws away every child and builds new rows from the
 * model's groups. The rows list holds only the backup rows, in child order, so rows can be looked
 * up by backup id and their expanded state carried over. The showRestoreFor, showRenameFor and
 * showDeleteFor methods only change the status line of an existing row, so the next rebuild resets
 * that line through setModel and refresh.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.Backup;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.arcmobilecontrol.models.BackupGroup;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.core.weldingmachine.Family;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backup list of the drawer. For every group of the model that holds backups it shows the family
 * name followed by a row per backup: system settings, wire feeders, then memory channels. Any
 * change of the model rebuilds the rows; rows that were expanded stay expanded. The callbacks may
 * come from any thread, BackupListView_ moves them to the main thread.
 */
public class BackupListView extends LinearLayout {
    /**
     * Null until setModel; rebuildGroups and release read it, so both need setModel to have run
     * first.
     */
    private BackupList model;
    private final List<AbstractBackupView<?>> rows = new ArrayList<AbstractBackupView<?>>();

    /**
     * The callbacks go through the public on...Changed methods rather than straight to
     * rebuildGroups, so an override of those methods sees each callback.
     */
    private final BackupList.Observer observer = new BackupList.Observer() {
        @Override
        public void onChanged() {
            rebuildGroups();
        }

        @Override
        public void onBackupChanged(final Backup backup) {
            BackupListView.this.onBackupChanged(backup);
        }

        @Override
        public void onBackupAdded(final SystemSettingsBackup backup) {
            onSystemSettingsChanged(backup);
        }

        @Override
        public void onBackupAdded(final MemoryChannelBackup backup) {
            onMemoryChannelChanged(backup);
        }

        @Override
        public void onBackupAdded(final WireFeederBackup backup) {
            onWireFeederChanged(backup);
        }
    };

    public BackupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(final BackupList model) {
        this.model = model;
        // Registered before the first build, so any change reported afterwards rebuilds the list
        // again.
        model.addObserver(observer);
        rebuildGroups();
    }

    /**
     * Stops observing the model; requires setModel to have run.
     */
    public void release() {
        model.removeObserver(observer);
    }

    public void rebuildGroups() {
        // Rows are discarded on rebuild, so their expanded state is kept by backup id. For
        // example, if the row of backup "b2" was expanded, addRow expands the new row built for
        // "b2".
        final Set<String> expandedIds = new HashSet<String>();
        for (final AbstractBackupView<?> row : rows) {
            if (row.isExpanded()) {
                expandedIds.add(row.model.getId());
            }
        }

        // Clears group captions and the empty text too; rows is cleared with them so findRow never
        // returns a detached row.
        removeAllViews();
        rows.clear();

        // One restore is shared by all rows; when it is null, every Restore button is hidden.
        final BackupRestore restore = model.getRestore();
        for (final BackupGroup group : model.getGroups()) {
            // A group without backups gets no caption either.
            if (group.hasBackups()) {
                addView(createText(familyName(group.getFamily())));

                for (final SystemSettingsBackup backup : group.getSystemSettingsBackups()) {
                    addRow(SystemSettingsBackupView_.build(getContext()), backup, restore, expandedIds);
                }
                for (final WireFeederBackup backup : group.getWireFeederBackups()) {
                    addRow(WireFeederBackupView_.build(getContext()), backup, restore, expandedIds);
                }
                for (final MemoryChannelBackup backup : group.getMemoryChannelBackups()) {
                    addRow(MemoryChannelBackupView_.build(getContext()), backup, restore, expandedIds);
                }
            }
        }

        // Captions are not in rows, so the empty message appears only when no group produced a
        // backup row.
        if (rows.isEmpty()) {
            addView(createText(getContext().getString(R.string.backups_empty)));
        }
    }

    public void onSystemSettingsChanged(final SystemSettingsBackup backup) {
        rebuildGroups();
    }

    public void onMemoryChannelChanged(final MemoryChannelBackup backup) {
        rebuildGroups();
    }

    public void onWireFeederChanged(final WireFeederBackup backup) {
        rebuildGroups();
    }

    /**
     * Called for removed backups.
     */
    public void onBackupChanged(final Backup backup) {
        rebuildGroups();
    }

    /**
     * The restore of this backup has started: its row says so.
     */
    public void showRestoreFor(final String id) {
        // An id with no row is ignored.
        final AbstractBackupView<?> row = findRow(id);
        if (row != null) {
            row.showStatusMessage(R.string.backup_restoring);
        }
    }

    /**
     * The restored data of this backup has been written.
     */
    public void showRenameFor(final String id) {
        final AbstractBackupView<?> row = findRow(id);
        if (row != null) {
            row.showStatusMessage(R.string.backup_restored);
        }
    }

    /**
     * The restore of this backup has ended: its row shows its normal status again.
     */
    public void showDeleteFor(final String id) {
        final AbstractBackupView<?> row = findRow(id);
        if (row != null) {
            row.refresh();
        }
    }

    private <T extends Backup> void addRow(final AbstractBackupView<T> row, final T backup,
                                           final BackupRestore restore, final Set<String> expandedIds) {
        // setExpanded runs after setModel because it rewrites the status line and may build the
        // content view from the current model.
        row.setRestore(restore);
        row.setModel(backup);
        if (expandedIds.contains(backup.getId())) {
            row.setExpanded(true);
        }
        rows.add(row);
        // Added to rows and to the children in the same order.
        addView(row);
    }

    private AbstractBackupView<?> findRow(final String id) {
        for (final AbstractBackupView<?> row : rows) {
            // The first row whose id matches is returned.
            if (row.model.getId().equals(id)) {
                return row;
            }
        }
        return null;
    }

    private String familyName(final Family family) {
        // A family without a name is captioned with the unknown-group string.
        return family.getName() != null ? family.getName() : getContext().getString(R.string.backup_group_unknown);
    }

    private TextView createText(final String text) {
        // Inflated with this as parent only for its layout params; addView attaches it afterwards.
        final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.backup_group_header, this, false);
        view.setText(text);
        return view;
    }
}
