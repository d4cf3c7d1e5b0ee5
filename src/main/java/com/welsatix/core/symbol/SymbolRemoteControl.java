/*
 * Remote-control symbols with fixed code strings. CONTROL_IN_PANEL_WITH_TEXT shares "j" with
 * SymbolGeneral.WPS, so codes are not unique across enums.
 */
package com.welsatix.core.symbol;

public enum SymbolRemoteControl implements Symbol {

    REMOTE_CONTROL("e"),
    REMOTE_CONTROL_IN_GUN_MIG("f"),
    REMOTE_CONTROL_IN_TORCH_TIG("g"),
    PEDAL("h"),
    CONTROL_IN_PANEL("i"),
    CONTROL_IN_PANEL_WITH_TEXT("j");

    private final String code;

    private SymbolRemoteControl(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
