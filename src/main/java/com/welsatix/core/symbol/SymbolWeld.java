/*
 * Weld symbols: each constant keeps the code string passed to its constructor, and getCode returns
 * it without any change or lookup.
 */
package com.welsatix.core.symbol;

public enum SymbolWeld implements Symbol {

    CREEP_START("P"),
    SOFT_START_WITH_DOWN_LEVEL("Q"),
    SOFT_START_WITH_UPSLOPE("R"),
    HOT_START("S"),

    CRATER_FILL_WITH_DOWNSLOPE("T"),
    CRATER_FILL_WITH_DOWN_LEVEL("U"),

    TAIL_ARC("V"),
    MATCH_LOG("W");

    private final String code;

    private SymbolWeld(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
