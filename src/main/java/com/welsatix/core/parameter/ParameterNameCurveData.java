/*
 * Curve data field names; each constant's name() is its own identifier, so CurveID gives
 * "CurveID".
 */
package com.welsatix.core.parameter;

public enum ParameterNameCurveData implements ParameterName {
    Checksum,
    CurvePackageNumber,
    MaterialGroup,
    WireDiameter,
    WeldingMethod,
    CurveID,
    CurveType,
    CurveVersion,
    System,
    PowerSourceCompatibility,
    Spare,
    GasInfoOffset,
    MaterialInfoOffset,
    CurveInfoOffset,
    CurveDataOffset,
    Data,
    GasInfo,
    MaterialInfo,
    CurveInfo,
    ParameterData
}
