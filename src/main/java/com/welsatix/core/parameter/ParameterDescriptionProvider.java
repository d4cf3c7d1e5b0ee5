package com.welsatix.core.parameter;

/**
 * Provides parameter descriptions by parameter name.
 */
interface ParameterDescriptionProvider {
  boolean hasDescription(ParameterName name);
  ParameterDescription getDescription(ParameterName name);
}
