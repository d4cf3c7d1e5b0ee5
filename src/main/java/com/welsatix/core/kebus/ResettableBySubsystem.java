/*
 * A callback for components that reset their state for a given KeBusSubsystem, collected into the
 * Dagger set that KeBusModule seeds empty.
 */
package com.welsatix.core.kebus;

public interface ResettableBySubsystem {
    void reset(KeBusSubsystem subsystem);
}
