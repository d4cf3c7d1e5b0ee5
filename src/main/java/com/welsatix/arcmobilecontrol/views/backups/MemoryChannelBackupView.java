/*
 * Backup row for a memory channel: supplies the storage save and restore calls, default name,
 * symbol, colours and status text that AbstractBackupView uses, and builds a content panel. The
 * panel shows the welding curve description and five parameter rows, wire feed speed, current,
 * voltage, plate thickness and fine tuning; a row whose value is null is hidden and collapsed to
 * zero height. Each shown row gets its symbol, then unit, then value, with text heights scaled
 * from dimension resources.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.arcmobilecontrol.views.ParameterUnitView;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolMainParameter;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.input.PrintableAsciiInputFilter;
import com.welsatix.view.BaselineTextView;
import com.welsatix.view.SymbolView;
import com.welsatix.view.ViewHelper;

import java.math.BigDecimal;

public class MemoryChannelBackupView extends
        AbstractBackupView<MemoryChannelBackup> {
    /**
     * Both fields are dereferenced without null checks in onExpandedChanged and refresh, so they
     * must be assigned before those run.
     */
    protected TextView detailText;
    protected SymbolView symbolView2;

    public MemoryChannelBackupView(Context context) {
        super(context);
    }

    @Override
    protected void onReset() {
        super.onReset();
        // setFilters replaces any filters set by the base reset; text passes the printable-ASCII
        // filter first and is then cut to 16 characters, so pasting 20 keeps the first 16.
        nameEdit.setFilters(new InputFilter[] {
                new PrintableAsciiInputFilter(), new InputFilter.LengthFilter(16) });
    }

    @Override
    protected void saveBackup() throws BackupException {
        // A BackupException from the storage call goes straight to the caller.
        getConfigBackupStorage().saveMemoryChannelBackup(model);
    }

    @Override
    protected void performRestore(final BackupRestore restore) {
        restore.restoreMemoryChannel(model);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Runs after the base refresh, so on every refresh the second symbol is made visible and
        // set from the model's welding process.
        symbolView2.setVisibility(View.VISIBLE);
        symbolView2.setSymbol(model.getWeldingProcess().getSymbol());
    }

    @Override
    protected String getDefaultName() {
        // The channel number from the model's channel id is the format argument.
        return getString(2131296390, model.getChannelId()
                .getChannel());
    }

    @Override
    protected Symbol getSymbol() {
        return SymbolUI.MEMORY_CHANNEL;
    }

    @Override
    protected String formatStatus(final boolean hasChanged) {
        // An unchanged backup shows its curve description; a changed one shows an empty status.
        if (hasChanged) {
            return "";
        } else {
            return getCurveInfo();
        }
    }

    @Override
    protected int getSymbolColorId() {
        return 2131034135;
    }

    @Override
    protected int getNameColorId() {
        // The name text shares the symbol's colour resource.
        return getSymbolColorId();
    }

    @Override
    protected int getExpandedBackgroundId() {
        return 2130837511;
    }

    @Override
    protected DialogListener getConfirmDeleteListener() {
        // The listener keeps the model as it is now, so replacing this view's model later does not
        // change what gets deleted.
        return new MemoryChannelBackupView$ConfirmDeleteListener(model);
    }

    @Override
    protected void onExpandedChanged(boolean expanded) {
        // Collapsing clears the detail text; expanding shows the translated name of the welding
        // process.
        detailText.setText(expanded ? translate(model.getWeldingProcess()
                .toString()) : "");
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false: parent only supplies layout parameters, and the caller adds the
        // returned view.
        View v = inflater.inflate(2130903043, parent,
                false);
        ((TextView) v.findViewById(R.id.curve_info)).setText(getCurveInfo());
        final View wireFeed = v.findViewById(R.id.wire_feed);
        final View current = v.findViewById(R.id.current);
        final View voltage = v.findViewById(R.id.voltage);
        final View thickness = v.findViewById(R.id.thickness);
        final View fineTuning = v.findViewById(R.id.fine_tuning);

        // Each row is bound on its own, so a null getter hides only that row.
        bindParameter(wireFeed, model.getWireFeedSpeed(), "m/min",
                SymbolMainParameter.WIRE_FEED_SPEED);

        bindParameter(current, model.getCurrent(), "A", SymbolGeneral.EMPTY);
        bindParameter(voltage, model.getVoltage(), "V", SymbolGeneral.EMPTY);
        bindParameter(thickness, model.getPlateThickness(), "mm",
                SymbolMainParameter.THICKNESS);
        // Fine tuning is bound with an empty unit string.
        bindParameter(fineTuning, model.getFineTuning(), "",
                SymbolMainParameter.VOLTAGE_FINE_TUNING);
        return v;
    }

    private void bindParameter(View container, BigDecimal value, String unit,
            Symbol symbol) {
        if (value != null) {
            SymbolView symbolView = (SymbolView) container
                    .findViewById(R.id.symbol);
            BaselineTextView valueView = (BaselineTextView) container
                    .findViewById(R.id.value);
            ParameterUnitView unitView = (ParameterUnitView) container
                    .findViewById(R.id.unit);
            BaselineTextView unitText = (BaselineTextView) container
                    .findViewById(R.id.unit_text);

            symbolView.setSymbol(symbol);
            bindUnit(unit, unitView, unitText);
            bindValue(value, valueView);
        } else {
            // INVISIBLE alone would keep the row's space; zeroing the height collapses it, and
            // setLayoutParams requests a new layout.
            container.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = 0;
            container.setLayoutParams(params);
        }
    }

    private void bindValue(BigDecimal value, BaselineTextView valueView) {
        // BigDecimal.toString keeps the scale, so a stored 7.50 shows as "7.50", not "7.5".
        String asString = value.toString();
        ViewHelper.setTwoPartText(getContext(), valueView, asString,
                2131361800, 2131361796);
        // Line height is 10% above the font-size dimension, in pixels as getDimension returns
        // them.
        valueView.setHeightForFontSize(getResources().getDimension(
                2131099671) * 1.1f);
    }

    private void bindUnit(String unit, ParameterUnitView unitView,
            BaselineTextView unitText) {
        unitView.setMargins(2131361799,
                2131361798);
        unitView.setSeparatorColor(getResources().getColor(2131034171));
        unitView.setUnit(unit);
        // Multi-unit labels use a 1.2 factor on one dimension, single units 1.1 on another.
        if (unitView.isMultiUnit()) {
            unitText.setHeightForFontSize(getResources().getDimension(
                    2131099670) * 1.2f);
        } else {
            unitText.setHeightForFontSize(getResources().getDimension(
                    2131099669) * 1.1f);
        }
        setUnitMargin(unitView);
    }

    private void setUnitMargin(ParameterUnitView unitView) {
        // The cast requires the unit view's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) unitView
                .getLayoutParams();
        // getDimensionPixelSize rounds the dimension to whole pixels.
        params.leftMargin = getResources().getDimensionPixelSize(
                2131099668);
        // Reassigning the params makes the new margin take effect on the next layout.
        unitView.setLayoutParams(params);
    }

    private String getCurveInfo() {
        // Requires a non-null welding curve; both the status text and the content panel use it.
        return model.getWeldingCurve().getDescription();
    }
}
