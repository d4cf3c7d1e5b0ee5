package com.welsatix.core.parameter;

class MinMaxNumericParameter$3 implements Parameter$Observer {

	MinMaxNumericParameter$3(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
