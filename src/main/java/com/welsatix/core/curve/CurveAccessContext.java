/*
 * Adds to curve access a value lookup taking only an id, plus change observers.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterNameCurveAccess;

public interface CurveAccessContext extends CurveAccess {

	interface Observer {
		void onChanged();
	}
	
	Long getValue(ParameterNameCurveAccess id);
	void addObserver(Observer observer);
	
}
