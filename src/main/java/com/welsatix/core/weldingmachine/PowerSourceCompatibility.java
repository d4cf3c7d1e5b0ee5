/*
 * Describes which power source types are accepted: either every type, held as a null type, or
 * exactly one. fromValue maps 0 to all and sends any other number through
 * PowerSourceType.fromValue. An unmatched value such as 0x30 therefore accepts only UNKNOWN.
 */
package com.welsatix.core.weldingmachine;

public class PowerSourceCompatibility {

    public static PowerSourceCompatibility ofAll() {
        return new PowerSourceCompatibility(null);
    }

    public static PowerSourceCompatibility of(PowerSourceType type) {
        return new PowerSourceCompatibility(type);
    }

    public static PowerSourceCompatibility fromValue(int value) {
        return 0 == value ? ofAll() : of(PowerSourceType.fromValue(value));
    }

    private final PowerSourceType powerSourceType;

    private PowerSourceCompatibility(PowerSourceType powerSourceType) {
        this.powerSourceType = powerSourceType;
    }

    public boolean accepts(PowerSourceType type) {
        // Identity comparison is enough for enum constants.
        return isAll() || powerSourceType == type;
    }

    private boolean isAll() {
        return null == powerSourceType;
    }

    @Override
    public String toString() {
        return isAll() ? "All" : powerSourceType.toString();
    }
}
