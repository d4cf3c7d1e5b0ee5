package com.welsatix.core.curve;

/**
 * Effect of one knob on an XY curve parameter, in percent at the knob's minimum and maximum.
 */
class CurveKnobEffect {

    private final int knobId;
    private final short minEffect;
    private final short maxEffect;

    public CurveKnobEffect(int knobId, short minEffect, short maxEffect) {
        this.knobId = knobId;
        this.minEffect = minEffect;
        this.maxEffect = maxEffect;
    }

    /**
     * Bit number of the knob in the curve data, matched with ParameterNameKnob.find.
     */
    public int getKnobId() {
        return knobId;
    }

    public short getMinEffect() {
        return minEffect;
    }

    public short getMaxEffect() {
        return maxEffect;
    }
}
