package com.welsatix.core;

/**
 * Invoked by ApplicationControl.stopAll on a separate thread, one after another.
 */
public interface Stoppable {
	/**
	 * Called while program moves to end state.
	 */
	void stop();
}
