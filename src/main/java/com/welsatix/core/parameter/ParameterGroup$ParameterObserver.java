package com.welsatix.core.parameter;

/**
 * Call {@link ParameterGroup#updateActive()} when observed parameter notify onChanged.
 */
class ParameterGroup$ParameterObserver implements Parameter$Observer {

  final ParameterGroup group;

  ParameterGroup$ParameterObserver(ParameterGroup group) {
    this.group = group;
  }

  /**
   * Every change of any member re-evaluates the active state of the group.
   */
  @Override
  public void onChanged() {
    group.updateActive();
  }
}
