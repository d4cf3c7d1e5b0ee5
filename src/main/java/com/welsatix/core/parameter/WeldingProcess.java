/*
 * Maps integer process codes to welding processes. Each process carries a broad type and two
 * display symbols, one plain and one with text. fromValue scans the cached constants for a
 * matching code and falls back to UNKNOWN: for example 12 gives CC and 99 gives UNKNOWN. toOption
 * wraps a constant as a filter option using its name and its plain symbol. Some processes share
 * symbols, such as TIG and PULSETIG, or MMA, CC and CV.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolProcess;

import java.io.Serializable;

public enum WeldingProcess implements Serializable {

    /**
     * Code 0; fromValue also returns this constant for any code that matches no process.
     */
    UNKNOWN(0, Type.UNKNOWN, SymbolGeneral.EMPTY, SymbolGeneral.EMPTY),
    MIG(1, Type.MIG, SymbolProcess.MIG, SymbolProcess.MIG_WITH_TEXT),
    ONEMIG(2, Type.MIG, SymbolProcess.ONE_MIG, SymbolProcess.ONE_MIG_WITH_TEXT),
    PULSEMIG(3, Type.MIG, SymbolProcess.PULSE_MIG, SymbolProcess.PULSE_MIG_WITH_TEXT),
    DOUBLEPULSEMIG(4, Type.MIG, SymbolProcess.DOUBLE_PULSE_MIG, SymbolProcess.DOUBLE_PULSE_MIG_WITH_TEXT),
    TIG(5, Type.TIG, SymbolProcess.TIG, SymbolProcess.TIG_WITH_TEXT),
    PULSETIG(6, Type.TIG, SymbolProcess.TIG, SymbolProcess.TIG_WITH_TEXT),
    MMA(7, Type.MMA, SymbolProcess.MMA, SymbolProcess.MMA_WITH_TEXT),
    GOUGING(8, Type.OTHER, SymbolProcess.MMA_CARBON_ARC_GOUGING, SymbolProcess.MMA_CARBON_ARC_GOUGING),
    WISEROOT(9, Type.MIG, SymbolProcess.WISE_ROOT, SymbolProcess.WISE_ROOT),
    WISETHIN(10, Type.MIG, SymbolProcess.WISE_THIN, SymbolProcess.WISE_THIN),
    PIPEROOT(11, Type.MIG, SymbolProcess.PIPE_ROOT, SymbolProcess.PIPE_ROOT),
    CC(12, Type.MMA, SymbolProcess.MMA, SymbolProcess.MMA_WITH_TEXT),
    CV(13, Type.MMA, SymbolProcess.MMA, SymbolProcess.MMA_WITH_TEXT),
    WISETHINPLUS(14, Type.MIG, SymbolProcess.WISE_THIN_PLUS, SymbolProcess.WISE_THIN_PLUS);

    public enum Type {
        UNKNOWN, MIG, TIG, MMA, OTHER;
    }

    /**
     * values() returns a new array on every call, so one copy is kept for fromValue to scan.
     */
    private final static WeldingProcess[] processes = WeldingProcess.values();

    private final int value;
    private final Type type;
    private final Symbol symbol;
    private final Symbol symbolWithText;

    private WeldingProcess(int value, Type type, Symbol symbol, Symbol symbolWithText) {
        this.value = value;
        this.type = type;
        this.symbol = symbol;
        this.symbolWithText = symbolWithText;
    }

    /**
     * Linear scan over the 15 constants, returning the first match. The codes are distinct, so the
     * order of the scan does not change the result.
     */
    public static WeldingProcess fromValue(int value) {
        for (WeldingProcess process : processes) {
            if (process.matches(value)) {
                return process;
            }
        }
        return UNKNOWN;
    }

    public boolean matches(int value) {
        return value == this.value;
    }

    public int getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public Option toOption() {
        // The option's key is the constant itself, so callers can recover the process with
        // getKeyAs(WeldingProcess.class).
        return FilterOption.createWithSymbol(this, name(), getSymbol());
    }

}
