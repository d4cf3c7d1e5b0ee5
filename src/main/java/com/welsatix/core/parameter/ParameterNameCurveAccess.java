/*
 * Curve access parameter names, each holding a numeric id stored as a short and returned by getId.
 */
package com.welsatix.core.parameter;

public enum ParameterNameCurveAccess implements ParameterName {
    WIRE_FEED_SPEED(0x00),
    MIN_CURVE(0x02), MAX_CURVE(0x04), MIN_ADJUSTMENT(0x06), MAX_ADJUSTMENT(0x08),
    START_PEAK_TIME(0x10), START_PEAK_HEIGHT(0x12), START_SLOPE_TIME(0x14), START_SLOPE(0x16),
    START_WFS(0x18), START_FORCE_TIME(0x1A), START_WF_QUICK_SLOPE_TIME(0x1C),
    INFO_CURVE_MEAN_CURRENT(0x2E), INFO_MEAN_VOLTAGE(0x30), INFO_MEAN_CURRENT(0x32),
    INFO_PLATE_THICKNESS_FPB(0x34), INFO_PLATE_THICKNESS_BPA(0x36),
    MIG_VOLTAGE(0x50), MIG_BASE_CURRENT(0x52), MIG_CONTROL_LOOP_GAIN(0x54),
    ADSC_CONTROL(0x78), ADSC_PERCENT(0x7A),
    D_PULSE_AMPLITUDE(0x80), D_PULSE_FREQUENCY(0x82), D_PULSE_TIME_PERCENT(0x84),
    PR_BASE_TIME(0xD8), PR_BASE_CURRENT1(0xDA), PR_BASE_CURRENT2(0xDC), PR_START_FORCE_TIME(0xDE),
    /**
     * Built from START_WFS through the second constructor, so it shares id 0x18 and getId cannot
     * tell the two apart; every other id is distinct.
     */
    START_WFS_PERCENT(START_WFS);

    private final short id;

    private ParameterNameCurveAccess(int id) {
        // The cast to short loses nothing for any id here, since the largest is 0xDE, or 222.
        this.id = (short) id;
    }

    private ParameterNameCurveAccess(ParameterNameCurveAccess target) {
        this(target.id);
    }

    public short getId() {
        return id;
    }
}
