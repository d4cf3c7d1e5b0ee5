/*
 * Turns every onChanged call into notifyObservers on the MinMaxNumericParameter it was built with,
 * passing nothing else along.
 */
package com.welsatix.core.parameter;

class MinMaxNumericParameter$ThirdParameterObserver implements Parameter$Observer {

	MinMaxNumericParameter$ThirdParameterObserver(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
