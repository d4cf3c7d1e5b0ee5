package com.welsatix.core.parameter;

class MinMaxNumericParameter$2 implements Parameter$Observer {

	MinMaxNumericParameter$2(MinMaxNumericParameter minMaxParameter) {
		parameter = minMaxParameter;
	}

	@Override
	public void onChanged() {
		parameter.notifyObservers();
	}

	final MinMaxNumericParameter parameter;
}
