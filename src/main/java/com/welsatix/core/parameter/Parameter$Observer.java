package com.welsatix.core.parameter;

/**
Used to notify changes in parameter.
@see Parameter#addObserver(Parameter$Observer)
@see Parameter#removeObserver(Parameter$Observer)
*/
public interface Parameter$Observer {
	
	/**
	Called when the parameter has changed.
	When this is called, the state of the parameter should be queried.
	*/
	void onChanged();
}
