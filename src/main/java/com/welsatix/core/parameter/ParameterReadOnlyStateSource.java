/*
 * Exposes a read-only flag and lets observers register to hear when it changes; it also extends
 * Destroyable.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Destroyable;

public interface ParameterReadOnlyStateSource extends Destroyable {
	
	public boolean isReadOnly();
	
	public void addObserver(final Observer observer);
	
	
	public interface Observer {
		public void onReadOnlyStateChanged(boolean isReadOnly);
	}
}
