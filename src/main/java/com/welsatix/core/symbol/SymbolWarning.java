/*
 * Warning symbols with fixed codes. SymbolGeneral copies TEMPERATURE, WATER_LEVEL, WATER_FLOW and
 * BATTERY from here, so changing those codes changes its constants too.
 */
package com.welsatix.core.symbol;

public enum SymbolWarning implements Symbol {

    WARNING("o"),
    WARNING_FILLED("p"),
    HIGH_VOLTAGE("q"),
    LOW_VOLTAGE("r"),

    SERVICE_REQUIRED("s"),

    TEMPERATURE("t"),
    WATER_LEVEL("u"),
    WATER_FLOW("v"),
    BATTERY("w");

    private final String code;

    SymbolWarning(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
