package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.parameterset.ParameterSetHolder;

import java.util.List;

/**
 * Interface for exposing SetupSaver functionality.
 */
interface SetupSaver
{
    /**
     * Start saving setup to given subsystem.
     *
     * @param subsystem               the wirefeeder subsystem to save setup to
     * @param systemConfigHolder      system config holder
     * @param memoryChannelHolders    memory channel holders
     */
    void start(KeBusSubsystem subsystem, SystemConfigHolder systemConfigHolder, List<MemoryChannelHolder> memoryChannelHolders);

    /**
     * Stop saving setup.
     */
    void stop();

    /**
     * Waits until all changes are done in the given scope.
     *
     * @param scope The scope to check.
     * @param msToTimeout Max time when the wait will be cancelled for timeout time left.
     * @return <code>true</code> If all changes are written before the timeout time is reached, otherwise <code>false</code>.
     */
    boolean waitUntilIdle(ParameterSetHolder<?> scope, long msToTimeout);
}
