/*
 * Process symbols: each constant stores the code string given to its constructor, and getCode
 * returns it unchanged.
 */
package com.welsatix.core.symbol;

public enum SymbolProcess implements Symbol {

    MIG("!"),
    MIG_WITH_TEXT("\""),
    ONE_MIG("#"),
    ONE_MIG_WITH_TEXT("$"),
    PULSE_MIG("%"),
    PULSE_MIG_WITH_TEXT("&"),
    DOUBLE_PULSE_MIG("'"),
    DOUBLE_PULSE_MIG_WITH_TEXT("("),

    WISE_PENETRATION(")"),
    WISE_FUSION("+"),
    WISE_ROOT(","),
    WISE_THIN("*"),
    PIPE_ROOT("·"),
    WISE_THIN_PLUS("¶"),

    TIG("/"),
    TIG_WITH_TEXT("0"),
    TIG_HF_IGNITION("1"),
    TIG_HF_IGNITION_WITH_TEXT("2"),
    TIG_SCRATCH_IGNITION("3"),
    TIG_CONTACT_IGNITION("4"),

    MMA("5"),
    MMA_WITH_TEXT("6"),
    MMA_BROKEN_ARC("7"),
    MMA_CARBON_ARC_GOUGING("8"),
    MMA_HOT_SPOT("9");

    private final String code;

    /**
     * This constructor has no private modifier, but enum constructors are implicitly private, so
     * access is the same as in the other symbol enums.
     */
    SymbolProcess(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
