/*
 * Polls the parameter table every 20 ms on the injected executor and turns the readings into the
 * weld data cache's live values, last-weld values, visibility flags and notifications. Each tick
 * reads one WeldingState and publishes or clears the live averages. It accumulates and samples
 * them while b() and c() hold, and writes and then resets the last-weld averages once both drop.
 * It fires edge events by comparing against the previous tick. The seven WeldDataParameter objects
 * hold the per-value smoothing. The motor current and wire feed speed averages, the sampling clock
 * and the reset guard are fields kept across ticks and changed only from run's call chain.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterNameParameterGeneral;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads weld data from the parameter table and updates the weld data cache.
 * 
 */
@Singleton
class ParameterTableWeldDataProvider implements Stoppable, Runnable {

    /**
     * Package visible so that WeldDataParameter can log conversion failures under this class's
     * logger.
     */
    static final Logger log = LoggerFactory.getLogger(ParameterTableWeldDataProvider.class);

    /**
     * General access is fetched once. Subsystem access is looked up on each read, because the
     * active subsystem is read anew every tick.
     */
    private final ParameterTableValueAccess generalValues;

    private final ParameterTableAccess parameterTableAccess;

    private final WeldDataCache weldDataCache;
    /**
     * Each pairs a live primary cache parameter with the matching secondary one, which receives
     * the averaged value when b() falls.
     */
    private final ParameterTableWeldDataProvider$WeldDataParameter currentParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter voltageParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter arcVoltageParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter powerParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter arcPowerParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter motorCurrentParameter;
    private final ParameterTableWeldDataProvider$WeldDataParameter wireFeedSpeedParameter;
    /**
     * Fixed-order list used for the bulk accumulate, sample, reset and write-last passes.
     */
    private final List<ParameterTableWeldDataProvider$WeldDataParameter> weldDataParameters;

    private final ScheduledFuture<?> scheduledTask;

    /**
     * Null means no average yet; computeMotorCurrent then rebuilds it from the next reading.
     */
    private SimpleMovingAverage motorCurrentAverage;
    /**
     * Counts ticks between additions to the motor current average, cycling from 0 to 10.
     */
    private int motorCurrentSampleCount;

    private SmoothedMovingAverage wireFeedSpeedAverage;
    /**
     * Ticks since the wire feed average was seeded. Below 7 the control value is fed in; from 7
     * on, the measured value is used.
     */
    private int wireFeedSampleCount;

    /**
     * Starts as a no-argument WeldingState, so the first tick's edges are judged against it.
     */
    private WeldingState previousState = new WeldingState();

    /**
     * Milliseconds since the last sample pass, advanced by 20 on each sampleWeld.
     */
    private int elapsedMillis;
    /**
     * Guards resetWeldData so it runs once per idle stretch; sampleWeld clears it.
     */
    private boolean resetDone;

    /**
     * Create {@link ParameterTableWeldDataProvider}.
     * 
     * @param weldDataCache
     *            The weld data cache to operate on.
     * @param parameterTableAccess
     *            The parameter table to get weld data parameters from.
     * @param executor
     *            The executor running the periodic update.
     */
    @Inject
    public ParameterTableWeldDataProvider(WeldDataCache weldDataCache, ParameterTableAccess parameterTableAccess,
            ScheduledExecutorService executor) {
        this.weldDataCache = weldDataCache;
        this.parameterTableAccess = parameterTableAccess;
        generalValues = parameterTableAccess.getGeneralAccess();

        WeldData primary = weldDataCache.getPrimary();
        WeldData secondary = weldDataCache.getSecondary();
        currentParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getCurrent(), secondary.getCurrent());
        voltageParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getVoltage(), secondary.getVoltage());
        arcVoltageParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getArcVoltage(), secondary.getArcVoltage());
        powerParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getPower(), secondary.getPower());
        arcPowerParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getArcPower(), secondary.getArcPower());
        motorCurrentParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getWireFeederMotorCurrent(), secondary.getWireFeederMotorCurrent());
        wireFeedSpeedParameter = new ParameterTableWeldDataProvider$WeldDataParameter(primary.getWireFeedSpeed(), secondary.getWireFeedSpeed());
        weldDataParameters = Arrays.asList(currentParameter, voltageParameter, arcVoltageParameter, powerParameter,
                arcPowerParameter, motorCurrentParameter, wireFeedSpeedParameter);
        // Scheduled last, so every field is assigned before the first tick can run 20 ms later.
        // The 20 ms period is the same step that sampleWeld adds to elapsedMillis.
        scheduledTask = executor.scheduleAtFixedRate(this, 20, 20, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        // One snapshot per tick, so every step sees the same state. previousState is replaced only
        // at the end, so each step compares against the prior tick. A failed tick is logged, so that
        // later ticks still take place.
        try {
            WeldingState newState = readWeldingState();
            updateWeldData(newState);
            // Runs after updateWeldData, so accumulate sees the values published on this same
            // tick.
            updateCycle(previousState, newState);
            handleWeldTransitions(previousState, newState);
            updateLastWeldValues(previousState, newState);
            previousState = newState;
        } catch (RuntimeException e) {
            log.error("Weld data update failed.", e);
        }
    }

    @Override
    public void stop() {
        // false lets a tick that is already running finish; no further ticks start.
        scheduledTask.cancel(false);
    }

    /**
     * Update the weld data cache accumulated weld data parameters.
     * 
     * Publishes the measured values while welding and resets the wire feeder averages otherwise.
     * 
     * @param state
     *            The state of the welder;
     */
    private void updateWeldData(WeldingState state) {
        // Dropping both averages while b() is false makes them start afresh from the first
        // readings once b() holds again.
        if (state.b()) {
            publishAverages(state);
        }
        else {
            resetMotorCurrentAverage();
            resetWireFeedSpeedAverage();
        }
    }

    private void updateCycle(WeldingState previous, WeldingState state) {
        // Action is taken only when both flags hold or both are clear. With one set and one clear,
        // the averages and the clock are left as they are.
        if (state.b() && state.c()) {
            sampleWeld();
        }
        else if (!state.b() && !state.c()) {
            // Written before resetWeldData, which refills the last-values averages with 0 and
            // would lose them.
            if (previous.b()) {
                writeLastValues();
            }
            resetWeldData();
        }
    }

    private void handleWeldTransitions(WeldingState previous, WeldingState state) {
        // Validity is set before the edge checks below read it back through isValid.
        weldDataCache.setValid(state.b());
        weldDataCache.setCount(state.d());

        if (!previous.b() && weldDataCache.isValid()) {
            if (log.isDebugEnabled()) {
                // Logged as 0 when no subsystem is active.
                int subsystem = 0;
                if (state.a() != null) {
                    subsystem = state.a().getValue();
                }
                log.debug("Welding started. Sub {}, channel {}, mode {}.",
                        new Object[]{Integer.valueOf(subsystem), Integer.valueOf(state.d()), state.f()});
            }
            weldDataCache.setLastUpdate(new Date());
            onWeldStart();
        }
        else if (previous.b() && !weldDataCache.isValid()) {
            log.debug("Welding stopped.");
            // On the falling edge, the expiry takes the last-update time, which this class sets
            // only at the rising edge. The timestamp is the milliseconds since then, so a start at
            // 10.000 s and a stop at 22.500 s give 12500.
            weldDataCache.setLimit(previous.d());
            weldDataCache.setExpiry(weldDataCache.getLastUpdate());
            weldDataCache.setTimestamp(new Date().getTime() - weldDataCache.getExpiry().getTime());
            weldDataCache.setDirty(true);
            onWeldStop();
        }

        // Fires on any tick where d() differs from the previous tick, whether or not b() holds.
        if (previous.d() != state.d()) {
            onChannelChange();
        }
    }

    private void updateLastWeldValues(WeldingState previous, WeldingState state) {
        // Primary visibility follows the current state on every tick. The secondary flags are set
        // only on the tick where b() falls, and they are taken from the previous state, the last
        // one with b() true.
        weldDataCache.setPrimaryVisibility(isArcVoltageValid(state));
        weldDataCache.setPrimaryArcVisibility(state.e());

        if (previous.b() && !state.b()) {
            weldDataCache.setSecondaryVisibility(isArcVoltageValid(previous));
            weldDataCache.setSecondaryArcVisibility(previous.e());
            weldDataCache.setPowerVisibility(true);
        }
    }

    private void publishAverages(WeldingState state) {
        // Each setValue writes to the cache only when the raw value differs from the one it last
        // wrote.
        currentParameter.setValue(readGeneralLong(ParameterNameParameterGeneral.PS_MeasSlowCurrentAverage));
        voltageParameter.setValue(readGeneralLong(ParameterNameParameterGeneral.PS_MeasSlowVoltageAverage));
        arcVoltageParameter.setValue(readGeneralLong(ParameterNameParameterGeneral.PS_MeasSlowArcVoltageAverage));
        powerParameter.setValue(readGeneralLong(ParameterNameParameterGeneral.PS_MeasPowerAverage));
        arcPowerParameter.setValue(readGeneralLong(ParameterNameParameterGeneral.PS_MeasArcPowerAverage));
        motorCurrentParameter.setValue(computeMotorCurrent(state));
        wireFeedSpeedParameter.setValue(computeWireFeedSpeed(state));
    }

    private long computeMotorCurrent(WeldingState state) {
        KeBusSubsystem subsystem = state.a();
        long value;

        // With no active subsystem, the average is dropped and 0 is published.
        if (subsystem == null) {
            resetMotorCurrentAverage();
            value = 0;
        }
        else {
            value = readSubsystemLong(subsystem, ParameterNameParameterSubsystem.MU_MeasMotorCurrent);
            // While wire feed is off, a new average starts from each reading, and additions begin
            // only once feeding is on.
            if (motorCurrentAverage == null
                || !readSubsystemFlag(subsystem, ParameterNameParameterSubsystem.ML_SetWireFeedOn)) {
                motorCurrentAverage = new SimpleMovingAverage(5, value);
                motorCurrentSampleCount = 0;
            }
            else if (motorCurrentSampleCount == 10) {
                // Only every eleventh sample goes into the average
                motorCurrentAverage.add(value);
                motorCurrentSampleCount = 0;
            }
            else {
                motorCurrentSampleCount++;
            }
            // At 20 ms per tick, one addition every 11 ticks means one every 220 ms.
            value = motorCurrentAverage.getAverage();
        }
        return value;
    }

    private void resetMotorCurrentAverage() {
        motorCurrentAverage = null;
    }

    /**
     * Calculates wire feed speed value.
     *
     * @param state
     *            The state of the welder.
     * @return wire feed speed value
     */
    private long computeWireFeedSpeed(WeldingState state) {
        KeBusSubsystem subsystem = state.a();
        long value;

        if (subsystem == null) {
            resetWireFeedSpeedAverage();
            value = 0;
        }
        else {
            // The control value is divided by 10 before use: 1300 becomes 130, and any remainder
            // is dropped.
            long controlWireFeedSpeed = readSubsystemLong(subsystem, ParameterNameParameterSubsystem.ML_ControlWireFeedSpeed) / 10;
            long measuredWireFeedSpeed = readSubsystemLong(subsystem, ParameterNameParameterSubsystem.MU_MeasWireFeedSpeed);

            // The first reading after a reset seeds the average with the control value, and the
            // count ends this tick at 1.
            if (wireFeedSpeedAverage == null) {
                wireFeedSpeedAverage = new SmoothedMovingAverage(32, controlWireFeedSpeed);
                wireFeedSampleCount = 0;
            }
            else if (wireFeedSampleCount < 7) {
                wireFeedSpeedAverage.update(controlWireFeedSpeed);
            }
            else {
                long average = wireFeedSpeedAverage.getAverage();
                // With the average at 130, a reading of 131 lies in the ±2 dead band and is
                // ignored. A reading of 135 gives one update. A reading of 145 lies outside ±10
                // and gives three updates, pulling the average toward it faster.
                if (measuredWireFeedSpeed >= average - 10 && measuredWireFeedSpeed <= average + 10) {
                    if (measuredWireFeedSpeed < average - 2 || measuredWireFeedSpeed > average + 2) {
                        wireFeedSpeedAverage.update(measuredWireFeedSpeed);
                    }
                }
                else {
                    wireFeedSpeedAverage.update(measuredWireFeedSpeed);
                    wireFeedSpeedAverage.update(measuredWireFeedSpeed);
                    wireFeedSpeedAverage.update(measuredWireFeedSpeed);
                }
            }
            wireFeedSampleCount++;
            value = wireFeedSpeedAverage.getAverage();
        }
        return value;
    }

    private void resetWireFeedSpeedAverage() {
        wireFeedSpeedAverage = null;
    }

    private void sampleWeld() {
        // Cleared so that the next tick with both flags clear runs a full reset.
        resetDone = false;

        for (ParameterTableWeldDataProvider$WeldDataParameter weldDataParameter : weldDataParameters) {
            weldDataParameter.accumulate();
        }

        // Ten 20 ms ticks reach 200, so one sample pass runs per ten accumulations.
        elapsedMillis += 20;
        if (elapsedMillis >= 200) {
            elapsedMillis = 0;

            for (ParameterTableWeldDataProvider$WeldDataParameter weldDataParameter : weldDataParameters) {
                weldDataParameter.sample();
            }
        }
    }

    private void writeLastValues() {
        for (ParameterTableWeldDataProvider$WeldDataParameter weldDataParameter : weldDataParameters) {
            weldDataParameter.writeLast();
        }
    }

    private void resetWeldData() {
        if (!resetDone) {
            // Set to 200 so the first sampleWeld after the reset reaches 220 and samples at once.
            elapsedMillis = 200;
            for (ParameterTableWeldDataProvider$WeldDataParameter weldDataParameter : weldDataParameters) {
                weldDataParameter.reset();
            }
            resetDone = true;
        }
    }

    private WeldingState readWeldingState() {
        int channel = 0;
        KeBusSubsystem subsystem = readActiveSubsystem();
        boolean welding;
        boolean arc;
        WeldingProcess.Type process;

        if (subsystem != null) {
            process = readWeldingProcess(subsystem);
        }
        else {
            process = WeldingProcess.Type.MMA;
        }

        // Without an active subsystem the process is taken as MMA, so both flags come from the
        // general arc-established flag.
        if (subsystem == null || process.equals(WeldingProcess.Type.MMA)) {
            welding = arc = readGeneralFlag(ParameterNameParameterGeneral.PS_ArcEstablished);
        }
        else {
            welding = readSubsystemFlag(subsystem, ParameterNameParameterSubsystem.ML_WeldingStarted)
                || readSubsystemFlag(subsystem, ParameterNameParameterSubsystem.ML_SetWireFeedOn);
            arc = readSubsystemFlag(subsystem, ParameterNameParameterSubsystem.ML_WeldingPhaseGoing);
        }

        if (subsystem != null) {
            // The cast binds before %, so the long is narrowed to int and then reduced to its last
            // decimal digit: 123 gives 3 and 40 gives 0. Without a subsystem, the value stays 0.
            channel = (int) readSubsystemLong(subsystem, ParameterNameParameterSubsystem.UI_MemoryChannelNumber) % 10;
        }
        return new WeldingState(subsystem, welding, arc, channel, process);
    }

    private boolean isArcVoltageValid(WeldingState state) {
        KeBusSubsystem subsystem = state.a();
        // Short-circuits, so no subsystem flag is read when no subsystem is active.
        return subsystem != null
            && state.e()
            && readSubsystemFlag(subsystem, ParameterNameParameterSubsystem.UI_ArcVoltageDisplayOn)
            && isCableResistanceValid(subsystem);
    }

    private boolean isCableResistanceValid(KeBusSubsystem subsystem) {
        long globalCableResistance = readGeneralLong(ParameterNameParameterGeneral.PS_MeasCableResistance);
        long subsystemCableResistance = readSubsystemLong(subsystem,
            ParameterNameParameterSubsystem.MU_CableResistance);
        // Either reading in the range 1 to 500 inclusive is enough: global 0 with subsystem 50
        // passes, while both 0 or both 600 fail.
        return (globalCableResistance >= 1 && globalCableResistance <= 500)
            || (subsystemCableResistance >= 1 && subsystemCableResistance <= 500);
    }

    private KeBusSubsystem readActiveSubsystem() {
        int subsystemId = (int) readGeneralLong(ParameterNameParameterGeneral.PS_InUseSubSystem);
        // Values outside 1 to 7, such as 0, mean that no subsystem is active.
        return subsystemId > 0 && subsystemId <= 7 ? KeBusSubsystem.fromValue(subsystemId) : null;
    }

    private WeldingProcess.Type readWeldingProcess(KeBusSubsystem subsystem) {
        int value = (int) readSubsystemLong(subsystem, ParameterNameParameterSubsystem.UI_WeldingProcess);
        return WeldingProcess.fromValue(value).getType();
    }

    /**
     * Flag reads fall back to the supplied default false, and number reads below fall back to 0.
     */
    private boolean readSubsystemFlag(KeBusSubsystem subsystem, ParameterNameParameterSubsystem name) {
        return parameterTableAccess.getAccess(subsystem).getValueOrDefault(name, Boolean.class, false);
    }

    private boolean readGeneralFlag(ParameterNameParameterGeneral name) {
        return generalValues.getValueOrDefault(name, Boolean.class, false);
    }

    private long readSubsystemLong(KeBusSubsystem subsystem, ParameterNameParameterSubsystem name) {
        return parameterTableAccess.getAccess(subsystem).getValueOrDefault(name, Long.class, 0l);
    }

    private long readGeneralLong(ParameterNameParameterGeneral name) {
        return generalValues.getValueOrDefault(name, Long.class, 0l);
    }

    private void onWeldStart() {
        weldDataCache.notifyValidChanged();
    }

    /**
     * Raised after handleWeldTransitions has set the limit, expiry, timestamp and dirty flag.
     */
    private void onWeldStop() {
        weldDataCache.notifySettingsChanged();
    }

    private void onChannelChange() {
        weldDataCache.notifyDirtyChanged();
    }
}
