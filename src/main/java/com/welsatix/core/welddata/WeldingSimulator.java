package com.welsatix.core.welddata;

/**
 * Driven by start and stopSimulation; the bound implementation is also listed as Stoppable.
 */
public interface WeldingSimulator {
	public void start();
	public void stopSimulation();
}
