/*
 * Looks up welding curves by process type, as a default per type, or by dir and id, with
 * CurveException when nothing matches.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.WeldingProcess;

import java.util.List;

public interface WeldingCurveCollection {

    public List<WeldingCurve> getCurvesByType(WeldingProcess.Type type);

    public WeldingCurve getDefaultCurve(WeldingProcess.Type type) throws CurveException;

    public WeldingCurve findCurve(short dir, short id) throws CurveException;

}
