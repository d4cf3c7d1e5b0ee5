package com.welsatix.core.parameter;

class MinMaxNumericParameter$1 implements Parameter$Observer {

	MinMaxNumericParameter$1(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
