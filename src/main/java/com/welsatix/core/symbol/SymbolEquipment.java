/*
 * Equipment symbols: each constant stores the code string passed to its constructor, and getCode
 * returns it unchanged, so the codes are fixed when the enum class initializes.
 */
package com.welsatix.core.symbol;

public enum SymbolEquipment implements Symbol {

    GAS_TEST("["),
    GAS_CONTROL("\\"),
    CABLE_LENGTH("]"),
    WATER_COOLING("^"),
    GAS_COOLING("_"),
    WIRE_FEED_SPEED_CALIBRATION("`"),
    WIRE_FEED_WARNING_LEVEL("a"),
    TRIGGER_MIG("b"),
    TRIGGER_TIG("c"),
    RESET("d"),
    SUPER_SNAKE("."),
    AIR_BLOW("í"),
    COMBO_CABLE_PLUGIN("â"),
    POWER_CABLE("ã"),
    DISPLAY("ä");

    private final String code;

    private SymbolEquipment(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
