/*
 * General symbols, several of which borrow another enum's constant through the Symbol constructor
 * and copy its code once, so GAS holds "J", the same code as SymbolMainParameter.GAS.
 */
package com.welsatix.core.symbol;

public enum SymbolGeneral implements Symbol {

    EMPTY(""),
    WIRE_FEED_SPEED(SymbolMainParameter.WIRE_FEED_SPEED),
    MATERIAL(SymbolMainParameter.MATERIAL),
    WIRE(SymbolMainParameter.WIRE),
    DIAMETER(SymbolMainParameter.DIAMETER),
    GAS(SymbolMainParameter.GAS),
    GAS_FLOW(SymbolMainParameter.GAS_FLOW),

    EDIT(SymbolUI.EDIT),
    RENAME(SymbolUI.RENAME),

    TEMPERATURE(SymbolWarning.TEMPERATURE),
    WATER_LEVEL(SymbolWarning.WATER_LEVEL),
    WATER_FLOW(SymbolWarning.WATER_FLOW),
    BATTERY(SymbolWarning.BATTERY),

    INFORMATION(SymbolUI.INFORMATION),
    HELP(SymbolUI.HELP),

    /**
     * Codes set here can equal codes in other enums: INPUT and SymbolProcess.PULSE_MIG_WITH_TEXT
     * are both "&", so a code alone does not identify one constant.
     */
    WPS("j"),
    INPUT("&"),
    OUTPUT("("),
    USB("6"),
    TIME("0"),
    DELAY("2"),
    LICENSE("è");

    private final String code;

    private SymbolGeneral(String code) {
        this.code = code;
    }

    private SymbolGeneral(Symbol symbol) {
        this.code = symbol.getCode();
    }

    public String getCode() {
        return code;
    }

}
