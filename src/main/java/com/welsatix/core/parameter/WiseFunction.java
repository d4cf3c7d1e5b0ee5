/*
 * Lists the choices offered by a single Wise function selector.
 */
package com.welsatix.core.parameter;

public enum WiseFunction {
    OFF, WISE_FUSION, WISE_PENETRATION;
}
