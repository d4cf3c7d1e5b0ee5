/*
 * Single-method callback that NumericParameterView hands to its slider so the slider can open an
 * overlay.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

public interface NumericParameterView$OverlayLauncher {

    void launch();

}
