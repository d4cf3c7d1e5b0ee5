/*
 * Presents the panel-settings flags as one four-way control-mode option. Those flags are on, min
 * and max values for the panel, the remote unit and the remote gun. readMode derives the mode from
 * the stored flags, and storeValue writes flags for the selected mode back. Each option's key is
 * its ControlMode constant, so both directions go through toOption and getKeyAs.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolRemoteControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pseudo parameter that maps the panel settings on/off values to a single
 * control mode.
 */
class ControlModeParameter extends OptionParameter {

    private static final Logger LOG = LoggerFactory.getLogger(ControlModeParameter.class);
    private static final ParameterName controlModeName = ParameterNameComposite.CONTROL_MODE;

    public ControlModeParameter(ParameterValueAccess values) {
        // The mode is read in the super call, before the instance exists, which is why readMode
        // and its helpers are static.
        super(createInformation(), readMode(values));
    }

    @Override
    protected void storeValue(ParameterValueAccess values) {
        // USER leaves every on flag untouched and opens each min/max pair to false and true.
        // readMode later reads that unequal panel pair as user mode again.
        ControlMode mode = getCurrentOption().getKeyAs(ControlMode.class);

        if (mode == ControlMode.USER) {

            values.setValue(ParameterNamePanelSettings.PanelOn_min, false);
            values.setValue(ParameterNamePanelSettings.PanelOn_max, true);
            values.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_min, false);
            values.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_max, true);
            values.setValue(ParameterNamePanelSettings.RemoteGunOn_min, false);
            values.setValue(ParameterNamePanelSettings.RemoteGunOn_max, true);

        } else if (mode == ControlMode.PANEL) {

            // One source gets its on, min and max flags all true, and the other two get all three
            // false.
            writePanelFlags(values, true);
            writeRemoteUnitFlags(values, false);
            writeRemoteGunFlags(values, false);

        } else if (mode == ControlMode.REMOTE) {

            writePanelFlags(values, false);
            writeRemoteUnitFlags(values, true);
            writeRemoteGunFlags(values, false);

        } else if (mode == ControlMode.GUN) {

            writePanelFlags(values, false);
            writeRemoteUnitFlags(values, false);
            writeRemoteGunFlags(values, true);

        } else {
            Assert.unreachable("Unknown control mode: " + mode);
        }
    }

    @Override
    protected boolean readValue(ParameterValueAccess values) {
        Option mode = readMode(values);
        selectOption(mode);

        // When no mode fits, null is selected and false is returned.
        return mode != null;
    }

    private static Option readMode(ParameterValueAccess values) {
        Option controlModeOption;
        // The order of checks decides the mode: an unequal panel min/max pair means USER before
        // any on flag is looked at, then the panel, remote unit and gun are checked in turn. For
        // example, with min and max both false, and the remote unit and gun both on, the result is
        // REMOTE.
        boolean panelOn = readFlag(values, ParameterNamePanelSettings.PanelOn);
        boolean panelOn_min = readFlag(values, ParameterNamePanelSettings.PanelOn_min);
        boolean panelOn_max = readFlag(values, ParameterNamePanelSettings.PanelOn_max);
        boolean remoteUnitOn = readFlag(values, ParameterNamePanelSettings.RemoteControlUnitOn);
        boolean remoteGunOn = readFlag(values, ParameterNamePanelSettings.RemoteGunOn);

        if (panelOn_min != panelOn_max) {
            controlModeOption = toOption(ControlMode.USER);
        } else if (panelOn) {
            controlModeOption = toOption(ControlMode.PANEL);
        } else if (remoteUnitOn) {
            controlModeOption = toOption(ControlMode.REMOTE);
        } else if (remoteGunOn) {
            controlModeOption = toOption(ControlMode.GUN);
        } else {
            controlModeOption = null;
            LOG.warn("Control mode value was invalid and was changed to User.");
        }

        return controlModeOption;
    }

    private static boolean readFlag(ParameterValueAccess values, ParameterName name) {
        return values.getValue(name, Boolean.class);
    }

    private static void writePanelFlags(ParameterValueAccess values, boolean on) {
        values.setValue(ParameterNamePanelSettings.PanelOn, on);
        values.setValue(ParameterNamePanelSettings.PanelOn_min, on);
        values.setValue(ParameterNamePanelSettings.PanelOn_max, on);
    }

    private static void writeRemoteUnitFlags(ParameterValueAccess values, boolean on) {
        values.setValue(ParameterNamePanelSettings.RemoteControlUnitOn, on);
        values.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_min, on);
        values.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_max, on);
    }

    private static void writeRemoteGunFlags(ParameterValueAccess values, boolean on) {
        values.setValue(ParameterNamePanelSettings.RemoteGunOn, on);
        values.setValue(ParameterNamePanelSettings.RemoteGunOn_min, on);
        values.setValue(ParameterNamePanelSettings.RemoteGunOn_max, on);
    }

    private static Option toOption(ControlMode mode) {
        // The key is the mode itself, which lets storeValue read it back with getKeyAs.
        return Option.createOptionWithSymbol(mode, mode.name(), mode.getSymbol());
    }

    /**
     * Lists the options in enum order, and gives the parameter itself the remote-control symbol.
     */
    private static ParameterInformation createInformation() {
        return new ParameterDescription$Builder(controlModeName)
                .setSymbol(SymbolRemoteControl.REMOTE_CONTROL)
                .setOptions(toOption(ControlMode.USER), toOption(ControlMode.PANEL),
                        toOption(ControlMode.REMOTE), toOption(ControlMode.GUN)).build();
    }
}
