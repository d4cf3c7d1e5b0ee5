package com.welsatix.core.welddata;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.WeldingProcess;

/**
 * Snapshot of the welder read by ParameterTableWeldDataProvider on one tick. The default state
 * has no active subsystem, is not welding, has no arc, channel 0 and process MMA.
 */
class WeldingState {

    private final KeBusSubsystem subsystem;
    private final boolean welding;
    private final boolean arc;
    private final int channel;
    private final WeldingProcess.Type process;

    WeldingState() {
        this(null, false, false, 0, WeldingProcess.Type.MMA);
    }

    WeldingState(KeBusSubsystem subsystem, boolean welding, boolean arc, int channel, WeldingProcess.Type process) {
        this.subsystem = subsystem;
        this.welding = welding;
        this.arc = arc;
        this.channel = channel;
        this.process = process;
    }

    /**
     * Active subsystem, or null if none.
     */
    KeBusSubsystem a() {
        return subsystem;
    }

    /**
     * Welding.
     */
    boolean b() {
        return welding;
    }

    /**
     * Arc established.
     */
    boolean c() {
        return arc;
    }

    /**
     * Memory channel number, 0..9.
     */
    int d() {
        return channel;
    }

    /**
     * Arc values can be shown: true for every process except MMA.
     */
    boolean e() {
        return process != WeldingProcess.Type.MMA;
    }

    /**
     * Welding process type.
     */
    WeldingProcess.Type f() {
        return process;
    }
}
