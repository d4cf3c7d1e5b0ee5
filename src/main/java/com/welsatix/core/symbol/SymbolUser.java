/*
 * User-related symbols: each constant stores a fixed code string that getCode returns unchanged.
 */
package com.welsatix.core.symbol;

public enum SymbolUser implements Symbol {

    USER("k"),
    USER_RIGHTS("l"),
    USER_IDENTIFICATION("m"),
    PIN_CODE("n");

    private final String code;

    private SymbolUser(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
