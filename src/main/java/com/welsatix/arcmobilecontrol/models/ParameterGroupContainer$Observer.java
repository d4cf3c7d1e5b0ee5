/*
 * Single-method callback that a ParameterGroupContainer calls from notifyObserver.
 */
package com.welsatix.arcmobilecontrol.models;

public interface ParameterGroupContainer$Observer {

    void onChanged();

}
