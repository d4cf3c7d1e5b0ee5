/*
 * Presents two boolean panel settings, cooler disabled and auto mode on, as one three-way choice:
 * OFF, AUTO or ON. The constructor and readValue both derive the option from the two flags through
 * readOption, and storeValue writes the flags back from the current option. The disabled flag
 * wins: whenever it is set the option is OFF, whatever auto mode says. Storing OFF writes only the
 * disabled flag, so the stored auto-mode flag keeps its previous value.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolEquipment;

/**
 * The parameter providing the water cooling settings.
 * <p>
 * Water cooling consists of two panel settings:
 * <br/>{@link ParameterNamePanelSettings#WaterCoolerDisabled}
 * <br/>{@link ParameterNamePanelSettings#WaterCoolerAutoModeOn}
 * <p>
 * This parameter knows about these settings and mixes their meaning in one selectable
 * setting: Off, Auto or On.
 */
class WaterCoolingParameter extends OptionParameter {

    /**
     * The constant is the key of each option, and storeValue reads it back from the current option
     * with getKeyAs.
     */
    public enum WaterCooling {
        OFF, AUTO, ON;
    }

    public WaterCoolingParameter(ParameterValueAccess access) {
        super(createInformation(), readOption(access));
    }

    @Override
    protected void storeValue(ParameterValueAccess access) {
        WaterCooling waterCooling = getCurrentOption().getKeyAs(WaterCooling.class);
        // Auto mode is not written for OFF, because readOption ignores it whenever the disabled
        // flag is set.
        if (waterCooling == WaterCooling.OFF) {
            setDisabled(access, true);
        } else if (waterCooling == WaterCooling.AUTO) {
            setDisabled(access, false);
            setAutoModeOn(access, true);
        } else if (waterCooling == WaterCooling.ON) {
            setDisabled(access, false);
            setAutoModeOn(access, false);
        } else {
            // Reached only if the option's key is none of the three constants, for example a
            // constant added to WaterCooling without a branch here.
            Assert.unreachable("Unknown water cooling mode: " + waterCooling);
        }
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        Option option = readOption(access);
        selectOption(option);

        // Return true iff an option was found.
        return option != null;
    }

    private static Option readOption(ParameterValueAccess access) {
        boolean disabled = readFlag(access, ParameterNamePanelSettings.WaterCoolerDisabled);
        boolean autoModeOn = readFlag(access, ParameterNamePanelSettings.WaterCoolerAutoModeOn);
        // Examples: disabled true with auto true gives OFF, disabled false with auto true gives
        // AUTO, and both false gives ON.
        return disabled ? optionFor(WaterCooling.OFF) :
               autoModeOn ? optionFor(WaterCooling.AUTO) :
               optionFor(WaterCooling.ON);
    }

    private static void setDisabled(ParameterValueAccess access, boolean value) {
        access.setValue(ParameterNamePanelSettings.WaterCoolerDisabled, value);
    }

    private static void setAutoModeOn(ParameterValueAccess access, boolean value) {
        access.setValue(ParameterNamePanelSettings.WaterCoolerAutoModeOn, value);
    }

    private static boolean readFlag(ParameterValueAccess access, ParameterName flag) {
        // booleanValue() unboxes the stored value, so a null value here throws
        // NullPointerException.
        return access.getValue(flag, Boolean.class).booleanValue();
    }

    private static Option optionFor(WaterCooling waterCooling) {
        // Creates a new Option keyed by the constant, with the constant's name as its text.
        return Option.createOption(waterCooling, waterCooling.name());
    }

    private static ParameterInformation createInformation() {
        // The options are offered in the order OFF, AUTO, ON.
        return new ParameterDescription$Builder(ParameterNameComposite.WATER_COOLING)
                .setSymbol(SymbolEquipment.WATER_COOLING)
                .setOptions(optionFor(WaterCooling.OFF), optionFor(WaterCooling.AUTO), optionFor(WaterCooling.ON))
                .build();
    }
}
