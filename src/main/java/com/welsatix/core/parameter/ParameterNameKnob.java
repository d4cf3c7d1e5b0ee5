package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.Collections;
import java.util.Set;

/**
 * Knob parameters with their id, value range and the welding processes they apply to.
 */
public enum ParameterNameKnob implements ParameterName {
    /**
     * Ids repeat: 0 is shared with FINE_TUNING, and 1 is used by three knobs. Because find returns
     * the first match, entries tied to specific processes must stay before the entry with no
     * processes.
     */
    BASE_CURRENT_PERCENT(0, -50, 50, WeldingProcess.WISEROOT, WeldingProcess.WISETHIN),
    FINE_TUNING(0, -90, 90),
    ARC_FORCE(1, -9, 9, WeldingProcess.MMA),
    FORMING_PULSE_PERCENT(1, -30, 30, WeldingProcess.WISEROOT, WeldingProcess.WISETHIN, WeldingProcess.PIPEROOT),
    DYNAMIC(1, -9, 9),
    START_POWER(2, -9, 9),
    STOP_POWER(3, -9, 9),
    START_VOLTAGE(4, -30, 30),
    FINE_TUNING_CALIBRATION_POINT(99, 0, 100);

    private final Set<WeldingProcess> processes;
    private final short id;
    private final long min;
    private final long max;

    /**
     * @param id        knob id
     * @param min       minimum value
     * @param max       maximum value
     * @param processes welding processes where this knob applies
     */
    ParameterNameKnob(int id, long min, long max, WeldingProcess... processes) {
        this.processes = Collections.unmodifiableSet(CollectionFactory.hashSetOf(processes));
        this.id = (short) id;
        this.min = min;
        this.max = max;
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    /**
     * Returns the first knob with this id whose process set is empty or contains process, or null
     * if none matches. For example, find(0, WISEROOT) gives BASE_CURRENT_PERCENT and find(0, MMA)
     * gives FINE_TUNING.
     */
    public static ParameterNameKnob find(int id, WeldingProcess process) {
        for (ParameterNameKnob value : ParameterNameKnob.values()) {
            if (id == value.id && (value.processes.isEmpty() || value.processes.contains(process))) {
                return value;
            }
        }
        return null;
    }

}
