/*
 * Keeps the given curve list without copying it and answers every lookup by a linear scan. Changes
 * the caller makes to that list therefore show through getCurves and every search.
 */
package com.welsatix.core.curve;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.WeldingProcess;

import java.util.List;

class WeldingCurveCollectionImpl implements WeldingCurveCollection {

    private final List<WeldingCurve> curves;

    WeldingCurveCollectionImpl(List<WeldingCurve> curves) {
        // A null list is rejected at construction.
        Assert.assertNotNull(curves, "Curves null.");
        this.curves = curves;
    }

    @Override
    public WeldingCurve findCurve(short dir, short id) throws CurveException {

        WeldingCurve curve = null;
        // If several curves share a dir and id, the first one in list order wins.
        for (WeldingCurve currentCurve : this.curves) {
            if (currentCurve.getDir() == dir && currentCurve.getId() == id) {
                curve = currentCurve;
                break;
            }
        }

        if (curve == null) {
            throw new CurveException(String.format("No curve with dir=%d and id=%d.", dir, id));
        }

        return curve;
    }

    public List<WeldingCurve> getCurves() {
        return this.curves;
    }

    @Override
    public List<WeldingCurve> getCurvesByType(WeldingProcess.Type type) {
        // A new list each call, in the original order; it is empty when no curve matches.
        List<WeldingCurve> curvesMatchingType = CollectionFactory.newArrayList();

        for (WeldingCurve curve : this.getCurves()) {
            if (curve.getProcessType() == type) {
                curvesMatchingType.add(curve);
            }
        }

        return curvesMatchingType;
    }

    @Override
    public WeldingCurve getDefaultCurve(WeldingProcess.Type type) throws CurveException {
        List<WeldingCurve> curvesMatchingType = this.getCurvesByType(type);

        if (curvesMatchingType.isEmpty()) {
            throw new CurveException(String.format("No default curve for process type %s.", type));
        }

        // The default is simply the first matching curve in the order the list was given.
        return curvesMatchingType.get(0);
    }

}
