package com.welsatix.core.parameter;

/**
 * Parameter group state update listener.
 */
public interface ParameterGroup$Observer {

  /**
   * Sent when the active state of the parameter group changes.
   *
   * @param active true if any parameter in the group is active.
   */
  void onActiveChanged(boolean active);
}
