/*
 * Exposes the current ParameterVisibility and lets observers register to be told when it changes.
 */
package com.welsatix.core.parameter;

public interface ParameterVisibilitySource {
	public ParameterVisibility getVisibility();
	
	public void addObserver(final Observer observer);
	
	
	public interface Observer {
		public void onVisibilityChanged(ParameterVisibility visibility);
	}
}
