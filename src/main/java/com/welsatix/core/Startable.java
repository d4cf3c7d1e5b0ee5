package com.welsatix.core;

/**
 * ApplicationControl calls start on a background thread, one startable after another.
 */
public interface Startable {
	/**
	 * Called after all services are instantiated.
	 */
	void start();
}
