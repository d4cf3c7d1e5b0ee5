/*
 * Numbered user slots, each tied to a Mode: the ten USER entries default to MIG and the two MMA
 * entries use MMA. fromValue scans in declaration order and returns UNKNOWN for any unmatched
 * code, for example 0x0a or 0x13.
 */
package com.welsatix.core.weldingmachine;

public enum User {
    UNKNOWN(-1),
    USER_0(0x00),
    USER_1(0x01),
    USER_2(0x02),
    USER_3(0x03),
    USER_4(0x04),
    USER_5(0x05),
    USER_6(0x06),
    USER_7(0x07),
    USER_8(0x08),
    USER_9(0x09),
    MMA_0(0x14, Mode.MMA),
    MMA_1(0x15, Mode.MMA);

    /**
     * Cached copy of values(), so fromValue does not allocate a new array on each call.
     */
    static final User[] users = values();
    private final int value;
    private final Mode mode;

    private User(int value) {
        this(value, Mode.MIG);
    }

    private User(int value, Mode mode) {
        this.value = value;
        this.mode = mode;
    }

    public int getValue() {
        return value;
    }

    public Mode getMode() {
        return mode;
    }

    public static User fromValue(int value) {
        for (User user : users) {
            if (user.matches(value))
                return user;
        }
        return UNKNOWN;
    }

    public boolean matches(int value) {
        return value == this.value;
    }
}
