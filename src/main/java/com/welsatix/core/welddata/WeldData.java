/*
 * Exposes one set of weld measurements, each as a NumericParameter: current, voltages, wire feed
 * speed, motor current and powers.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.parameter.NumericParameter;

public interface WeldData {
	NumericParameter getCurrent();
	NumericParameter getVoltage();
	NumericParameter getArcVoltage();
	NumericParameter getWireFeedSpeed();
	NumericParameter getWireFeederMotorCurrent();
	NumericParameter getPower();
	NumericParameter getArcPower();
}
