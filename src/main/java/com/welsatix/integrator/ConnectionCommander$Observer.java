package com.welsatix.integrator;

/**
 * Listener to state changes.
 */
public interface ConnectionCommander$Observer
{
    /**
     * ConnectionManager calls this on the notifying thread while holding its observer lock.
     */
    void onChanged();
}
