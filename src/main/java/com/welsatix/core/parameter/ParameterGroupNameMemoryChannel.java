/*
 * Enumerates memory channel parameter group names as ParameterGroupName constants.
 */
package com.welsatix.core.parameter;

public enum ParameterGroupNameMemoryChannel implements ParameterGroupName {
  WELDING_PROCESS_AND_CURVE,
  WELDING_PARAMETERS,
  WELDING_FUNCTIONS,
  ADVANCED_FUNCTIONS,
  CURVE_LIMITS,
  CURVE_ACCESS,
  CALCULATED;
}
