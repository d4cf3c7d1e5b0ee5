/*
 * Main parameter symbols. DYNAMICS, FORMING_PULSE, PRE_GAS and POST_GAS are aliases that copy the
 * code of a constant declared above them, so DYNAMICS.getCode() returns "?", the code of
 * ARC_FORCE.
 */
package com.welsatix.core.symbol;

public enum SymbolMainParameter implements Symbol {

    WIRE_FEED_SPEED(":"),
    CURRENT(";"),

    VOLTAGE("<"),
    ARC_VOLTAGE("="),
    VOLTAGE_FINE_TUNING(">"),
    ARC_FORCE("?"),
    /**
     * An alias must follow the constant it copies, because naming a later constant here is an
     * illegal forward reference. Aliases share the code but stay distinct constants, so == and
     * switch still tell them apart.
     */
    DYNAMICS(ARC_FORCE),

    CONSTANT_PENETRATION("@"),
    ARC_LENGTH("A"),
    FREQUENCY("B"),
    BASE_CURRENT("C"),
    PULSE_CURRENT("D"),
    FORMING_PULSE(PULSE_CURRENT),
    WIRE_FEED_PULSE("E"),

    POWER("F"),
    MATERIAL("G"),
    WIRE("H"),
    DIAMETER("I"),
    GAS("J"),
    GAS_FLOW("K"),
    PRE_GAS(GAS_FLOW),
    POST_GAS(GAS_FLOW),
    GAS_FLOW_MIG("L"),
    GAS_FLOW_TIG("M"),
    THICKNESS("N"),
    THICKNESS_SPACE_INSIDE("O");

    private final String code;

    private SymbolMainParameter(String code) {
        this.code = code;
    }

    private SymbolMainParameter(Symbol symbol) {
        this.code = symbol.getCode();
    }

    public String getCode() {
        return code;
    }

}
