/*
 * Forwards each change it observes to the MinMaxNumericParameter, which then notifies its own
 * registered observers in turn.
 */
package com.welsatix.core.parameter;

class MinMaxNumericParameter$MinParameterObserver implements Parameter$Observer {

	MinMaxNumericParameter$MinParameterObserver(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
