/*
 * Access mode codes for a file. fromValue maps any code that is not exactly one of the listed
 * values to NONE, so combined bits such as 0x06 are not recognised.
 */
package com.welsatix.core.kefs;

enum FileMode {
    NONE(0x00),
    READ(0x01),
    WRITE(0x02),
    /**
     * Evaluates to 0x03; READ and WRITE already exist here because enum constants are initialised
     * in declaration order.
     */
    READWRITE(READ.getValue() | WRITE.getValue()),
    APPEND(0x04),
    WRITEPROTECTED(0x05); // READ + APPEND, write protects file from changes

    static final FileMode[] modes = values();

    private final int value;

    private FileMode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FileMode fromValue(final int value) {
        for (final FileMode mode : modes) {
            if (mode.matchesValue(value)) {
                return mode;
            }
        }

        return NONE;
    }

    public boolean matchesValue(final int checkValue) {
        return checkValue == value;
    }
}
