package com.welsatix.core.license;

/**
 * Holds license status for particular functionality, ie. {@link LicenseFunction}.
 */
class LicenseFunctionState {

    /** Whether the functionality is currently active */
    private boolean active;

    /**
     * Remaining usage time of a time-limited trial,
     * or 0 without such a limit.
     */
    private final long limit;

    /** A mutex for thread-safe accesses of this functionality state */
    private final Object lock = new Object();


    /**
     * @param active  the current on/off state of the functionality
     * @param limit   the remaining time of a time-limited trial, or 0 if there is none
     */
    LicenseFunctionState(boolean active, long limit) {
        this.limit = limit;
        this.active = active;
    }

    /**
     * A classification of whether the functionality's current state and
     * supposed future state are permissive for functions using it.
     *
     * <p>If {@code isUsable()} a function can proceed for now, but if
     * {@link #isTimeLimited()} is also true, the function can only
     * proceed for the duration given by {@link #getLimit()}.
     *
     * @return true if functions can use the licensed functionality
     */
    boolean isUsable() {
        synchronized (lock) {
            // A positive limit makes the functionality usable while inactive; a limit of zero or
            // below does not.
            return active || limit > 0;
        }
    }

    /**
     * A classification of whether the functionality is usable now,
     * but shall be unusable after some amount of time.
     * @return true iff the functionality is usable for a given time period
     */
    boolean isTimeLimited() {
        synchronized (lock) {
            // An active functionality is never reported as time-limited, even when limit is
            // positive.
            return !active && limit > 0;
        }
    }

    /**
     * Returns the remaining time that the functionality can be used.
     * @return the remaining time
     */
    long getLimit() {
        // Read without the lock because limit is final and assigned only in the constructor.
        return limit;
    }

    /**
     * Sets whether the functionality usage is now active.
     * @param active new active status
     */
    void setActive(boolean active) {
        // active is the only field that changes after construction, so it is the only one written
        // under the lock.
        synchronized (lock) {
            this.active = active;
        }
    }
}
