/*
 * Enumerates panel settings group names as ParameterGroupName constants.
 */
package com.welsatix.core.parameter;

public enum ParameterGroupNamePanelSettings implements ParameterGroupName {
  GENERAL_SETTINGS,
  WIRE_FEED_SETTINGS,
  GAS_SETTINGS,
  DISPLAY_SETTINGS;
}
