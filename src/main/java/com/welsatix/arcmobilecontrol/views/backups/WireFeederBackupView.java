/*
 * Backup row for wire feeder settings: saves and restores through the wire-feeder calls on storage
 * and BackupRestore, uses the wire symbol and a fixed default name, and shows the model's
 * subsystem as its status whether or not it changed. Its content panel pairs fixed
 * equipment-settings and memory-channel symbols with a pluralised text for the model's channel
 * count.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolMainParameter;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SymbolView;

public class WireFeederBackupView extends
        AbstractBackupView<WireFeederBackup> {

    public WireFeederBackupView(Context context) {
        super(context);
    }

    @Override
    protected void saveBackup() throws BackupException {
        // A BackupException from the storage call goes straight to the caller.
        getConfigBackupStorage().saveWireFeederBackup(model);
    }

    @Override
    protected void performRestore(final BackupRestore restore) {
        restore.restoreWireFeeder(model);
    }

    @Override
    protected String getDefaultName() {
        return getString(2131296464);
    }

    @Override
    protected Symbol getSymbol() {
        return SymbolMainParameter.WIRE;
    }

    @Override
    protected String formatStatus(final boolean hasChanged) {
        return getString(2131296465,
                model.getSubsystem());
    }

    @Override
    protected DialogListener getConfirmDeleteListener() {
        // Captures the current model, so replacing it later does not change what the dialog
        // deletes.
        return new WireFeederBackupView$ConfirmDeleteListener(model);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching; the caller adds the returned view to parent.
        final View content = inflater.inflate(2130903045,
                parent, false);

        SymbolView equipment = (SymbolView) content
                .findViewById(R.id.symbol_equipment);

        SymbolView memoryChannels = (SymbolView) content
                .findViewById(R.id.memory_channels_symbol);

        TextView memoryChannelsText = (TextView) content
                .findViewById(R.id.memory_channels_text);

        // Both symbols are fixed here, not read from the model.
        equipment.setSymbol(SymbolUI.EQUIPMENT_SETTINGS);
        memoryChannels.setSymbol(SymbolUI.MEMORY_CHANNEL);

        // The count is used twice: to pick the plural form and as its format argument, so in
        // English 1 selects the one-item form and 5 the other form.
        int channelCount = model.getChannelCount();
        memoryChannelsText
                .setText(getResources().getQuantityString(
                        2131230720, channelCount,
                        channelCount));
        return content;
    }
}
