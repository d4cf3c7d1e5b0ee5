/*
 * Stores one XY curve parameter as a sorted map of point values plus the knob effects that act on
 * it, under an editor id and a power source compatibility.
 */
package com.welsatix.core.curve;

import com.welsatix.core.weldingmachine.PowerSourceCompatibility;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

class CurveXYParameter extends AbstractCurveParameter {

	private final SortedMap<Short, Short> pointValues;
	private final List<CurveKnobEffect> knobEffects;

	private CurveXYParameter(final PowerSourceCompatibility powerSourceCompatibility, final short editorId, final Map<Short, Short> pointValues, final List<CurveKnobEffect> knobEffects) {
		super(editorId, powerSourceCompatibility);

		// Copying into a TreeMap sorts the points by key (keys 30 then 10 become 10, 30) and
		// detaches them from the caller's map. The knob list is only wrapped, not copied.
		this.pointValues = Collections.unmodifiableSortedMap(new TreeMap<>(pointValues));
		this.knobEffects = Collections.unmodifiableList(knobEffects);
	}

	public static CurveXYParameter create(short editorId, Map<Short, Short> pointValues, List<CurveKnobEffect> knobEffects, final PowerSourceCompatibility powerSourceCompatibility) {
		return new CurveXYParameter(powerSourceCompatibility, editorId, pointValues, knobEffects);
	}

	public SortedMap<Short, Short> getPointValues() {
		return pointValues;
	}

	public List<CurveKnobEffect> getKnobEffects() {
		return knobEffects;
	}
}
