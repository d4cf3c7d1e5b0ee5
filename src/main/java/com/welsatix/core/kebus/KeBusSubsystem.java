/*
 * Numbers the bus subsystems from GENERAL (0) to SUBSYSTEM_7. SUBSYSTEM_FIRST and SUBSYSTEM_LAST
 * are aliases carrying the values 1 and 7. fromValue maps a raw number back to a constant and
 * falls back to SUBSYSTEM_UNKNOWN.
 */
package com.welsatix.core.kebus;

/**
 * Enumeration of different subsystems.
 */
public enum KeBusSubsystem {
    SUBSYSTEM_UNKNOWN(-1),
    GENERAL(0),
    SUBSYSTEM_1(1),
    /**
     * This alias shares value 1 with SUBSYSTEM_1. Because fromValue scans in declaration order,
     * fromValue(1) always returns SUBSYSTEM_1, never SUBSYSTEM_FIRST.
     */
    SUBSYSTEM_FIRST(SUBSYSTEM_1.getValue()),
    SUBSYSTEM_2(2),
    SUBSYSTEM_3(3),
    SUBSYSTEM_4(4),
    SUBSYSTEM_5(5),
    SUBSYSTEM_6(6),
    SUBSYSTEM_7(7),
    SUBSYSTEM_LAST(SUBSYSTEM_7.getValue());

    /**
     * The values() array is cached once, so fromValue does not clone it on every lookup.
     */
    static final KeBusSubsystem[] subs = KeBusSubsystem.values();
    private final int value;

    KeBusSubsystem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static KeBusSubsystem fromValue(int value) {
        for (KeBusSubsystem s : subs) {
            if (s.matches(value)) {
                return s;
            }
        }
        // Any value without a match, such as 8 or -5, yields SUBSYSTEM_UNKNOWN. A value of -1
        // matches SUBSYSTEM_UNKNOWN directly inside the loop.
        return SUBSYSTEM_UNKNOWN;
    }

    public boolean matches(int value) { return (value == this.value); }
}
