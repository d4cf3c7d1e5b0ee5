/*
 * Single-constant enum whose built-in name() fulfils ParameterName.
 */
package com.welsatix.core.parameter;

public enum ParameterNameCalculated implements ParameterName {
    WISE_PENETRATION_CURRENT
}
