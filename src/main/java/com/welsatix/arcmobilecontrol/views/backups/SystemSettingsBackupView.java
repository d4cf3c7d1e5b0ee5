/*
 * Backup row for system settings: saves and restores through the system-settings calls on the
 * shared storage and on BackupRestore, and gives AbstractBackupView a fixed default name, the
 * equipment-settings symbol and a status line built from the model's subsystem. It does not
 * override createContentView, so the base class's content view applies.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.content.Context;

import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolUI;

public class SystemSettingsBackupView extends
        AbstractBackupView<SystemSettingsBackup> {

    public SystemSettingsBackupView(Context context) {
        super(context);
    }

    @Override
    protected void saveBackup() throws BackupException {
        // A BackupException from the storage call goes straight to the caller.
        getConfigBackupStorage().saveSystemSettingsBackup(model);
    }

    @Override
    protected void performRestore(final BackupRestore restore) {
        restore.restoreSystemSettings(model);
    }

    @Override
    protected String getDefaultName() {
        return getString(2131296454);
    }

    @Override
    protected Symbol getSymbol() {
        return SymbolUI.EQUIPMENT_SETTINGS;
    }

    @Override
    protected String formatStatus(final boolean hasChanged) {
        // The status is the same whether or not the backup has changed; the subsystem is the only
        // format argument.
        return getString(2131296465,
                model.getSubsystem());
    }

    @Override
    protected DialogListener getConfirmDeleteListener() {
        // Captures the current model, so replacing it later does not change what the dialog
        // deletes.
        return new SystemSettingsBackupView$ConfirmDeleteListener(model);
    }
}
