/*
 * Power source types keyed by an integer code. fromValue scans the constants in declaration order
 * and returns UNKNOWN when none match. For example, 0x10 gives PS_350A and 0x11 gives UNKNOWN.
 */
package com.welsatix.core.weldingmachine;

public enum PowerSourceType {
    PS_350A(0x10),
    PS_450A(0x20),
    UNKNOWN(0xff);

    private static final PowerSourceType[] types = values();
    private final int value;

    PowerSourceType(int value) {
        this.value = value;
    }

    public static PowerSourceType fromValue(int value) {
        for (PowerSourceType type : types) {
            if (type.matches(value))
                return type;
        }
        return UNKNOWN;
    }

    public boolean matches(int value) {
        return value == this.value;
    }
}
