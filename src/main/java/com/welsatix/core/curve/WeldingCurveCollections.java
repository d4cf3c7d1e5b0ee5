/*
 * Static factory that returns the package-private implementation as a WeldingCurveCollection; the
 * private constructor stops instantiation.
 */
package com.welsatix.core.curve;

import java.util.List;

public class WeldingCurveCollections {

    private WeldingCurveCollections() {
        // NOP
    }

    public static WeldingCurveCollection create(List<WeldingCurve> curves) {
        return new WeldingCurveCollectionImpl(curves);
    }

}
