/*
 * Enum holding the single parameter name CurveInfos.
 */
package com.welsatix.core.parameter;

public enum ParameterNameCurveWizard implements ParameterName {
    CurveInfos
}
