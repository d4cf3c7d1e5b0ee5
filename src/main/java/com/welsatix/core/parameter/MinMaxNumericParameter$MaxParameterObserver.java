/*
 * Relays onChanged to the owning MinMaxNumericParameter's notifyObservers, so every change
 * observed here reaches that parameter's observers.
 */
package com.welsatix.core.parameter;

class MinMaxNumericParameter$MaxParameterObserver implements Parameter$Observer {

	MinMaxNumericParameter$MaxParameterObserver(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
