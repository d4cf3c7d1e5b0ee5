/*
 * Feeds random weld readings into the parameter table for the weld data provider to poll. start
 * sets subsystem 1's process, channel and welding flags, marks subsystem 1 in use and schedules
 * run every 500 ms. run writes fresh random measurements on each tick. stopSimulation cancels the
 * task and clears the flags and the in-use subsystem. Table errors are ignored throughout.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterNameParameterGeneral;
import com.welsatix.core.parameter.ParameterNameParameterSubsystem;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableException;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Simulates weld data by injecting random values to the parameter table.
 * 
 * 
 */
@Singleton
class ParameterTableWeldingSimulator implements Stoppable, WeldingSimulator, Runnable {
    private final ScheduledExecutorService executor;

    private final ParameterTableValueAccess generalValues;
    /**
     * Every subsystem write goes to SUBSYSTEM_1.
     */
    private final ParameterTableValueAccess subsystemValues;
    private final Random random = new Random();

    /**
     * Package visible; null while no task is scheduled.
     */
    ScheduledFuture<?> task;

    @Inject
    public ParameterTableWeldingSimulator(ScheduledExecutorService executor, ParameterTableAccess parameterTableAccess) {
        this.executor = executor;
        generalValues = parameterTableAccess.getGeneralAccess();
        subsystemValues = parameterTableAccess.getAccess(KeBusSubsystem.SUBSYSTEM_1);
    }

    @Override
    public void start() {
        try {
            // Channel 5 and cable resistance 50 fall within what the provider accepts: 5 % 10 is
            // 5, and 50 lies in its 1 to 500 cable resistance range.
            subsystemValues.setValue(ParameterNameParameterSubsystem.UI_MemoryChannelNumber, 5l);
            subsystemValues.setValue(ParameterNameParameterSubsystem.UI_WeldingProcess, 1l);
            subsystemValues.setValue(ParameterNameParameterSubsystem.UI_ArcVoltageDisplayOn, true);
            subsystemValues.setValue(ParameterNameParameterSubsystem.MU_CableResistance, 50l);
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_WeldingStarted, true);
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_SetWireFeedOn, true);
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_WeldingPhaseGoing, true);
            // 1 lies within the provider's accepted subsystem range of 1 to 7.
            generalValues.setValue(ParameterNameParameterGeneral.PS_InUseSubSystem, 1l);
        }
        catch (ParameterTableException e) {
            // Simulation doesn't care
        }
        // No initial delay, so the first readings are written at once.
        task = executor.scheduleAtFixedRate(this, 0, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stopSimulation() {
        // Cancels first, so no later tick overwrites the cleared values, although a tick already
        // running may still finish.
        stop();
        try {
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_WeldingStarted, false);
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_SetWireFeedOn, false);
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_WeldingPhaseGoing, false);
            // 0 is outside 1 to 7, so the provider then sees no active subsystem.
            generalValues.setValue(ParameterNameParameterGeneral.PS_InUseSubSystem, 0l);
        }
        catch (ParameterTableException e) {
            // Simulation doesn't care
        }
    }

    @Override
    public void stop() {
        // The null check lets stop be called repeatedly or before start.
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    @Override
    public void run() {
        try {
            Long current = randomInRange(150, 180);
            Long voltage = randomInRange(220, 250);
            // Voltage 230 and current 160 give an arc voltage of 200, power of 230 × 160 / 10 =
            // 3680 and arc power of 200 × 160 / 10 = 3200.
            Long arcVoltage = voltage - 30;
            Long power = voltage * current / 10;
            Long arcPower = arcVoltage * current / 10;
            Long motorCurrent = randomInRange(20, 25);
            Long wireFeedSpeed = randomInRange(120, 140);

            generalValues.setValue(ParameterNameParameterGeneral.PS_MeasSlowCurrentAverage, current);
            generalValues.setValue(ParameterNameParameterGeneral.PS_MeasSlowVoltageAverage, voltage);
            generalValues.setValue(ParameterNameParameterGeneral.PS_MeasSlowArcVoltageAverage, arcVoltage);
            generalValues.setValue(ParameterNameParameterGeneral.PS_MeasPowerAverage, power);
            generalValues.setValue(ParameterNameParameterGeneral.PS_MeasArcPowerAverage, arcPower);
            subsystemValues.setValue(ParameterNameParameterSubsystem.MU_MeasMotorCurrent, motorCurrent);
            subsystemValues.setValue(ParameterNameParameterSubsystem.MU_MeasWireFeedSpeed, wireFeedSpeed);
            // The same random value goes to both the measured and the control wire feed speed.
            subsystemValues.setValue(ParameterNameParameterSubsystem.ML_ControlWireFeedSpeed, wireFeedSpeed);
        }
        catch (ParameterTableException e) {
            // Simulation doesn't care
        }
    }

    private Long randomInRange(int min, int max) {
        // nextInt excludes its bound, so results run from min to max - 1; for example,
        // randomInRange(150, 180) gives 150 to 179.
        return (long) ((random.nextInt(max - min)) + min);
    }
}
