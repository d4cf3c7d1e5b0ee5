package com.welsatix.core.parameter;

/**
 * Interface to give scope to enum class containing Parameter store group names.
 *
 * @see ParameterName
 */
public interface ParameterGroupName {

  /**
   * Matches Enum.name(), so enum constants implement it without extra code.
   */
  String name();
}
