/*
 * Reads and changes the memory channel, welding process and control mode of each subsystem through
 * its parameter table values, and relays table change events to registered observers. For every
 * table access, the constructor registers one monitor for the memory channel number and one
 * monitor shared by six control flags. Those monitors call back notifyChannelChanged and
 * notifyControlStateChanged. Reads fall back to false or zero when the table throws, and writes
 * fall back to queueing the value. Each observer set has its own lock, which is held while its
 * observers are notified.
 */
package com.welsatix.core.weldingmachine;

import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.MU_RemotePot1Connected;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.MU_RemotePot2Connected;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.MU_RemotePot3Connected;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.UI_ChRemoteOn;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.UI_PanelOn;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.UI_RemoteControlUnitOn;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.UI_RemoteGunOn;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ControlMode;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableException;
import com.welsatix.core.parametertable.ParameterTableValueAccess;
import com.welsatix.core.welddata.WeldDataProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
class ParameterTableSelector implements ChannelSelection, ProcessSelection, WeldingMachineControlState {
    /**
     * Package visible so the monitor classes can log through it.
     */
    static final Logger log = LoggerFactory.getLogger(ParameterTableSelector.class);

    private static final ParameterName memoryChannelNumberName =
            ParameterNameParameterSubsystem.UI_MemoryChannelNumber;

    /**
     * Guarded by channelLock. As a Set, it ignores an observer that equals one already added.
     */
    private final Set<ChannelSelection.Observer> channelObservers = CollectionFactory.newHashSet();
    private final Object channelLock = new Object();
    private final Set<WeldingMachineControlState$Observer> controlStateObservers = CollectionFactory.newHashSet();
    private final Object controlStateLock = new Object();
    private final ParameterTableAccess parameterTableAccess;
    private final WeldDataProvider weldDataProvider;

    @Inject
    ParameterTableSelector(ParameterTableAccess parameterTableAccess, WeldDataProvider weldDataProvider) {
        this.parameterTableAccess = parameterTableAccess;
        this.weldDataProvider = weldDataProvider;

        // Only the accesses returned at construction time get monitors.
        for (ParameterTableValueAccess access : parameterTableAccess.getAllAccess()) {
            access.registerChangeMonitor(memoryChannelNumberName, ParameterTableValueAccess.ChangeSource.ANY,
                    new ParameterTableSelector$MemoryChannelNumberMonitor(this), Long.class);

            // One monitor per access is shared by all six control parameters, since each change
            // passes the parameter name to it.
            ParameterTableSelector$ControlStateMonitor controlStateMonitor =
                    new ParameterTableSelector$ControlStateMonitor(this);
            List<ParameterNameParameterSubsystem> controlStateParameters = Arrays.asList(
                    UI_PanelOn,
                    UI_RemoteGunOn,
                    UI_RemoteControlUnitOn,
                    MU_RemotePot1Connected,
                    MU_RemotePot2Connected,
                    MU_RemotePot3Connected);
            for (ParameterNameParameterSubsystem parameter : controlStateParameters) {
                access.registerChangeMonitor(parameter, ParameterTableValueAccess.ChangeSource.ANY,
                        controlStateMonitor, Boolean.class);
            }
        }
    }

    @Override
    public ChannelId getChannelId(KeBusSubsystem subsystem) {
        // readChannelNumber returns 0 when the read fails or times out after 5000 ms, so a failed
        // read yields new ChannelId(0).
        return new ChannelId((int) readChannelNumber(subsystem, memoryChannelNumberName));
    }

    @Override
    public void setChannelId(KeBusSubsystem subsystem, ChannelId channelId) {
        log.debug("Set current channel: {} {}", subsystem, channelId);

        // The write is refused when remote channel selection is active, or when weldDataProvider
        // reports valid data (logged as welding going). Either refusal only logs a warning; the
        // caller gets no error.
        if (!isChannelRemote(subsystem)) {
            if (!weldDataProvider.isValid()) {
                writeChannelNumber(subsystem, memoryChannelNumberName, channelId.getId());
            } else {
                log.warn("Did not set current channel because welding going");
            }
        } else {
            log.warn("Did not set current channel because ChRemoteOn");
        }
    }

    @Override
    public void setWeldingProcess(KeBusSubsystem subsystem, WeldingProcess process) {
        // Uses the channel number write path, so the process value gets the same 200 ms timeout
        // and queue fallback.
        writeChannelNumber(subsystem, ParameterNameParameterSubsystem.UI_WeldingProcess, process.getValue());
    }

    @Override
    public void addObserver(ChannelSelection.Observer observer) {
        // Shares channelLock with notifyChannelChanged, so the set is never changed while it is
        // being iterated.
        synchronized (channelLock) {
            channelObservers.add(observer);
        }
    }

    @Override
    public void addObserver(WeldingMachineControlState$Observer observer) {
        synchronized (controlStateLock) {
            controlStateObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(WeldingMachineControlState$Observer observer) {
        synchronized (controlStateLock) {
            controlStateObservers.remove(observer);
        }
    }

    @Override
    public ControlMode getControlMode(KeBusSubsystem subsystem) {
        ControlMode controlMode;
        // Flags are checked in the order panel, gun, remote unit, and the first one set wins; if
        // UI_PanelOn and UI_RemoteGunOn both read true, the mode is PANEL. When none reads true,
        // including when every read fails, the mode is PANEL with a warning.
        if (readFlag(subsystem, UI_PanelOn)) {
            controlMode = ControlMode.PANEL;
        } else if (readFlag(subsystem, UI_RemoteGunOn)) {
            controlMode = ControlMode.GUN;
        } else if (readFlag(subsystem, UI_RemoteControlUnitOn)) {
            controlMode = ControlMode.REMOTE;
        } else {
            log.warn("Unknown control mode, default to panel.");
            controlMode = ControlMode.PANEL;
        }
        return controlMode;
    }

    @Override
    public boolean isRemotePot1Connected(KeBusSubsystem subsystem) {
        return readFlag(subsystem, MU_RemotePot1Connected);
    }

    @Override
    public boolean isRemotePot2Connected(KeBusSubsystem subsystem) {
        return readFlag(subsystem, MU_RemotePot2Connected);
    }

    @Override
    public boolean isRemotePot3Connected(KeBusSubsystem subsystem) {
        return readFlag(subsystem, MU_RemotePot3Connected);
    }

    private boolean isChannelRemote(KeBusSubsystem subsystem) {
        // Example: UI_ChRemoteOn true with both the remote unit and the remote gun off gives
        // false, so setChannelId still writes. When UI_ChRemoteOn is false, the other two flags
        // are not read at all.
        return readFlag(subsystem, UI_ChRemoteOn) &&
                (readFlag(subsystem, UI_RemoteControlUnitOn) || readFlag(subsystem, UI_RemoteGunOn));
    }

    /**
     * Reads without a timeout argument; any ParameterTableException yields false.
     */
    private boolean readFlag(KeBusSubsystem subsystem, ParameterNameParameterSubsystem name) {
        boolean value = false;
        try {
            value = parameterTableAccess.getAccess(subsystem).getValue(name, Boolean.class);
        } catch (ParameterTableException e) {
            // Do nothing
        }
        return value;
    }

    private long readChannelNumber(KeBusSubsystem subsystem, ParameterName channelNumberName) {
        long channelNumber = 0;
        try {
            // Waits up to 5000 ms for the value.
            channelNumber = parameterTableAccess.getAccess(subsystem).getValueWithTimeout(channelNumberName, Long.class, 5000L);
        } catch (ParameterTableException e) {
            // Do nothing
        }
        return channelNumber;
    }

    private void writeChannelNumber(KeBusSubsystem subsystem, ParameterName channelNumberName, long value) {
        try {
            // Tries a direct write with a 200 ms timeout. If that throws ParameterTableException,
            // the value goes to queueValue on the same access instead. Exceptions from queueValue
            // itself reach the caller.
            parameterTableAccess.getAccess(subsystem).setValueWithTimeout(channelNumberName, Long.valueOf(value), 200L);
        } catch (ParameterTableException e) {
            parameterTableAccess.getAccess(subsystem).queueValue(channelNumberName, value);
        }
    }

    /**
     * Observers run synchronously while channelLock is held, so a concurrent addObserver waits
     * until every observer has returned.
     */
    final void notifyChannelChanged(KeBusSubsystem subsystem, ChannelId id) {
        synchronized (channelLock) {
            for (ChannelSelection.Observer observer : channelObservers) {
                observer.onChannelChanged(subsystem, id);
            }
        }
    }

    /**
     * Observers run while controlStateLock is held, so addObserver and removeObserver wait until
     * notification ends.
     */
    final void notifyControlStateChanged(KeBusSubsystem subsystem) {
        synchronized (controlStateLock) {
            for (WeldingMachineControlState$Observer observer : controlStateObservers) {
                observer.onControlStateChanged(subsystem);
            }
        }
    }
}
