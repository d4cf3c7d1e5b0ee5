/*
 * Lists the four control sources, each paired with the symbol shown for it; ControlModeParameter
 * uses these constants as option keys.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolRemoteControl;
import com.welsatix.core.symbol.SymbolUser;

/**
 * Describes from where the panel settings are controlled.
 */
public enum ControlMode {

    USER(SymbolUser.USER),

    PANEL(SymbolRemoteControl.CONTROL_IN_PANEL),

    REMOTE(SymbolRemoteControl.REMOTE_CONTROL),

    GUN(SymbolRemoteControl.REMOTE_CONTROL_IN_GUN_MIG);

    private final Symbol symbol;

    private ControlMode(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
