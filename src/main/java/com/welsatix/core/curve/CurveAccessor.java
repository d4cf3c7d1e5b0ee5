/*
 * Evaluates one welding curve's parameter data. A value comes from a matching constant entry if
 * there is one; otherwise it is linearly interpolated over an XY point table and scaled by knob
 * effects. calculateValue then adds fine tuning for MIG_VOLTAGE and rescales START_WFS_PERCENT
 * against x. Limits are found through the min and max maps, which turn a user limit name into the
 * curve entry holding it, filtered by the curve's welding process and the power-source type.
 * Instances come only from create and keep no state that changes after construction.
 */
package com.welsatix.core.curve;

import com.welsatix.core.Assert;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameCurveAccess;
import com.welsatix.core.parameter.ParameterNameCurveLimit;
import com.welsatix.core.parameter.ParameterNameKnob;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.PowerSourceType;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CurveAccessor implements CurveAccess {

    private final static Logger logger = LoggerFactory.getLogger(CurveAccessor.class);
    
	/**
	 * User current and voltage minimums both point at MIN_CURVE, so the same stored number serves
	 * either one; processMap decides which name is live for the curve's process.
	 */
	private final Map<ParameterName, ParameterNameCurveAccess> minAccessMap = new HashMap<ParameterName, ParameterNameCurveAccess>() {
		private static final long serialVersionUID = 1L;
		{
			put(ParameterNameCurveLimit.UserWireFeedSpeed_min,
				ParameterNameCurveAccess.MIN_ADJUSTMENT);
			put(ParameterNameCurveLimit.UserCurrent_min,
				ParameterNameCurveAccess.MIN_CURVE);
			put(ParameterNameCurveLimit.UserVoltage_min,
				ParameterNameCurveAccess.MIN_CURVE);
		}
	};

	private final Map<ParameterName, ParameterNameCurveAccess> maxAccessMap = new HashMap<ParameterName, ParameterNameCurveAccess>() {
		private static final long serialVersionUID = 1L;
		{
			put(ParameterNameCurveLimit.UserWireFeedSpeed_max,
				ParameterNameCurveAccess.MAX_ADJUSTMENT);
			put(ParameterNameCurveLimit.UserCurrent_max,
				ParameterNameCurveAccess.MAX_CURVE);
			put(ParameterNameCurveLimit.UserVoltage_max,
				ParameterNameCurveAccess.MAX_CURVE);
		}
	};

	/**
	 * A name listed here is a limit only when the curve's process is in its set; names not listed,
	 * such as the wire feed speed limits, apply for every process.
	 */
	private final Map<ParameterName, Set<WeldingProcess>> processMap = new HashMap<ParameterName, Set<WeldingProcess>>() {
		private static final long serialVersionUID = 1L;
		{
			put(ParameterNameCurveLimit.UserCurrent_min, EnumSet.of(WeldingProcess.MMA, WeldingProcess.CC));
			put(ParameterNameCurveLimit.UserCurrent_max, EnumSet.of(WeldingProcess.MMA, WeldingProcess.CC));
			put(ParameterNameCurveLimit.UserVoltage_min, EnumSet.of(WeldingProcess.CV));
			put(ParameterNameCurveLimit.UserVoltage_max, EnumSet.of(WeldingProcess.CV));
		}
	};
	
	private final WeldingCurve curve;
	private final CurveParameterData parameterData;

	private CurveAccessor(WeldingCurve curve, CurveParameterData parameterData) {
		this.curve = curve;
		this.parameterData = parameterData;
	}
	
	public static CurveAccess create(
		WeldingCurve curve, 
		CurveParameterData parameterData) {
		return new CurveAccessor(curve, parameterData);
	}
	
	@Override
	public boolean hasMinLimit(ParameterName id, PowerSourceType field) {
		return hasLimit(minAccessMap, id, field);
	}

	@Override
	public boolean hasMaxLimit(ParameterName id, PowerSourceType field) {
		return hasLimit(maxAccessMap, id, field);
	}

	@Override
	public Long getMinLimit(ParameterName id, PowerSourceType field) {
		return getLimit(minAccessMap, id, field);
	}

	@Override
	public Long getMaxLimit(ParameterName id, PowerSourceType field) {
		return getLimit(maxAccessMap, id, field);
	}
	
	@Override
	public boolean hasValue(ParameterNameCurveAccess id) {
		return findConstant(id) != null || findXYParameter(id) != null;
	}

	@Override
	public Long calculateValue(
		ParameterNameCurveAccess id,
		Long x,
		Map<ParameterNameKnob, Long> k) {
		// A constant entry takes precedence over an XY entry with the same id, and it skips knob
		// effects but still passes through fine tuning and the percent step below.
		CurveConstantParameter c = findConstant(id);
		long y;
		if (c != null) {
			y = c.getLimit();
		} else {
			CurveXYParameter xyp = findXYParameter(id);
			if (xyp != null) {
				// x is unboxed here, so XY entries need a non-null x, while constants do not use
				// it at this point.
				y = interpolateXY(xyp, x, k);
			} else {
				throw new IllegalArgumentException(String.format("%s not in curve.", id));
			}
		}
		y = applyFineTuning(id, x, k, y);
		y = normalizeWfsPercent(id, x, y);
		logger.trace("Calculated {} value {} at X value {}.", new Object[]{id, y, x});
		return y;
	}
	
	private Long interpolateXY(
		CurveXYParameter xy,
		long x,
		Map<ParameterNameKnob, Long> k) {
		// The scan takes the key iteration order as ascending x: first and last are the lowest and
		// highest keys, under ends as the greatest key <= x, and over as the first key > x.
		// Example: points {10:100, 20:200} with x 15 give under 10 and over 20.
		Map<Short, Short> m = xy.getPointValues();
		Set<Short> keySet = m.keySet();
		Assert.assertTrue(!m.isEmpty(), "XY parameter must have at least one point.");
		Short first = keySet.iterator().next();
		Short over = null, under = null, last = null;
		for (Short xKey : keySet) {
            last = xKey;
            if (xKey <= x)
                under = xKey;
            if (over == null && xKey > x)
                over = xKey;
		}
		return applyKnobEffects(interpolate(x, m, first, last, under, over), xy.getKnobEffects(), k);
	}

	// under and over are null when x lies outside the point range
	private long interpolate(
		long x, 
		Map<Short, Short> m, 
		Short first,
		Short last, 
		Short under,
		Short over) {
		if (x <= first) {
			return m.get(first).shortValue();
		} else if (x >= last) {
			return m.get(last).shortValue();
		} else {
			// Linear interpolation with integer division truncating toward zero. Example: points
			// {10:100, 20:200} at x 15 give 100*5/10+100 = 150, and at x 13 they give 130. At or
			// beyond either end, the endpoint value is returned.
			return (m.get(over).shortValue() - m.get(under).shortValue()) * (x - under) / (over - under) + (long) m.get(under).shortValue();
		}
	}
	
	private long applyKnobEffects(
		long y,
		List<CurveKnobEffect> knobEffects,
		Map<ParameterNameKnob, Long> k) {
		// p is the total percent shift. Only effects whose knob id is defined for the curve's
		// process and present in k add to it; any other knob adds 0.
		long p = 0;
		for (CurveKnobEffect knobEffect : knobEffects) {
			ParameterNameKnob id = ParameterNameKnob.find(knobEffect.getKnobId(), getProcess());
			long d = 0;
			if (id != null && k.containsKey(id)) {
				d = knobEffectValue(id, knobEffect, k.get(id));
			}
			p += d;
		}
        // The clamp keeps the factor (100+p) from going below zero, so y can fall to 0 but never
        // flips sign; there is no upper bound. Example: p -30 and y 150 give 70*150/100 = 105.
        if (p < -100L)
            p = -100L;
        y = (100L + p) * y / 100L;
		return y;
	}
	
	private long knobEffectValue(
		ParameterNameKnob knob,
		CurveKnobEffect knobEffect,
		Long value) {
		long d = 0, l = 0, l1 = 0, k1 = 0;
		if(value.longValue() < knob.getMin() || value.longValue() > knob.getMax()) {
			throw new IllegalArgumentException(String.format(
				"Knob %s value %d is out of range. Allowed range is %d-%d.",
				knob,
				value,
				knob.getMin(),
				knob.getMax()));
		}
		// A zero knob gives no effect. Negative values run linearly from minEffect at the knob's
		// min up to 0 at zero, and positive values from 0 at zero up to maxEffect at the knob's
		// max. Example: min -10, minEffect -20, value -5 give 20*5/10-20 = -10.
		if (value.longValue() != 0) {
			if(value.longValue() < 0) {
				l = knobEffect.getMinEffect();
				l1 = knob.getMin();
				k1 = 0;
			} else {
				l = 0;
				l1 = 0;
				d = knobEffect.getMaxEffect();
				k1 = knob.getMax();
			}
			d = (d - l) * ((long)value - l1) / (k1 - l1) + l;
		}
		return d;
	}
	
	private long applyFineTuning(
			ParameterNameCurveAccess id,
			Long x, 
			Map<ParameterNameKnob, Long> k,
			long y) {
		// Only MIG_VOLTAGE with the calibration knob present is changed: it gains (knob - base)
		// percent of the mean current. Example: knob 14, base 10, mean current 150 give
		// (14-10)*150/100 = 6 added.
		if (id == ParameterNameCurveAccess.MIG_VOLTAGE && k.containsKey(ParameterNameKnob.FINE_TUNING_CALIBRATION_POINT)) {
			long c = getMeanCurrent(x, k);
			long ftKnob = k.get(ParameterNameKnob.FINE_TUNING_CALIBRATION_POINT);
			long fd = 0;
			long fb = getCalibrationBase();
			fd = (ftKnob - fb) * c / 100;
			y += fd;
		}
		return y;
	}
	
	private long normalizeWfsPercent(ParameterNameCurveAccess id, Long x, long y) {
		if (id == ParameterNameCurveAccess.START_WFS_PERCENT) {
			// The assertion guards the division below. Example: y 30 at x 120 gives 25 percent,
			// with any remainder truncated.
			Assert.assertTrue(x > 0, "X value 0.");
			y = y * 100 / x;
		}
		return y;
	}
	
	private long getCalibrationBase() {
		// This base is the knob position at which fine tuning adds nothing.
		long base = 10;
		if (getFamily() == Family.FASTMIG_X && getProcess() == WeldingProcess.ONEMIG) {
			base = 18;
		}
		return base;
	}
	
	// Falls back to 99 when the curve has no mean current
	private long getMeanCurrent(Long x, Map<ParameterNameKnob, Long> k) {
		long c = 99;
		if (hasValue(ParameterNameCurveAccess.INFO_MEAN_CURRENT)) {
			// Recurses into calculateValue with the same x and knobs, so the mean current gets its
			// own knob effects; the recursion stops there because fine tuning only touches
			// MIG_VOLTAGE.
			c = calculateValue(ParameterNameCurveAccess.INFO_MEAN_CURRENT, x, k);
		}
		return c;
	}
	
	private boolean hasLimit(
		Map<ParameterName, ParameterNameCurveAccess> m, 
		ParameterName id,
		PowerSourceType field) {
		return findLimit(m, id, field) != null;
	}
	
	private Long getLimit(
		Map<ParameterName, ParameterNameCurveAccess> m,
		ParameterName id,
		PowerSourceType field) {
		CurveConstantParameter c = findLimit(m, id, field);
        // Unlike hasLimit, a missing limit throws, so call the matching has-method first when
        // absence is possible.
        if (c == null)
            throw new IllegalArgumentException(String.format("No adj limit for %s and %s.", id, field));
        Long l = Long.valueOf(c.getLimit());
        logger.debug("Adjustment limit for {} and {} is {}", new Object[]{id, field, l});
        return l;
	}
	
	private CurveConstantParameter findLimit(
			Map<ParameterName, ParameterNameCurveAccess> m,
			ParameterName parameterLimitId,
			PowerSourceType field) {
		ParameterNameCurveAccess id = m.get(parameterLimitId);
		// A name missing from the map, or a process-restricted name on a curve with another
		// process, returns null, so the limit counts as absent.
		if(id != null && isApplicable(parameterLimitId)) {
			return findConstantParameter(id, field);
		} else {
			return null;
		}
	}
	
	private boolean isApplicable(ParameterName id) {
		return !processMap.containsKey(id) || processMap.get(id).contains(getProcess());
	}
	
	private CurveConstantParameter findConstant(ParameterNameCurveAccess id) {
		return findConstantParameter(id, null);
	}
	
	// Returns the last matching constant parameter
	private CurveConstantParameter findConstantParameter(
			ParameterNameCurveAccess id, 
			PowerSourceType field) {
		CurveConstantParameter result = null;
		List<CurveConstantParameter> cl = parameterData.getConstantParameters();
        for (CurveConstantParameter c1 : cl) {
            // A null field, passed for value lookups, skips the compatibility check, so an entry
            // for any power source matches.
            if (c1.getValue() == id.getId() && (field == null || c1.getCompatibility().accepts(field)))
                result = c1;
        }
		return result;
	}

	private CurveXYParameter findXYParameter(ParameterNameCurveAccess id) {
		CurveXYParameter result = null;
		List<CurveXYParameter> xyList = parameterData.getXYParameters();
        for (CurveXYParameter xy : xyList) {
            // Unlike constants, the first match wins here. Entries with an empty point table are
            // skipped, so every result satisfies the non-empty assertion in interpolateXY.
            if (xy.getValue() == id.getId() && !xy.getPointValues().isEmpty()) {
                result = xy;
                break;
            }
        }
        return result;
	}
	
	private WeldingProcess getProcess() {
		return curve.getProcess();
	}
	
	private Family getFamily() {
		return curve.getFamily();
	}
	
}
