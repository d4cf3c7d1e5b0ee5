/*
 * Smooths long samples with weight 1/windowSize and stores the average multiplied by factor, so
 * integer division loses less precision.
 */
package com.welsatix.core.welddata;

class SmoothedMovingAverage {

	private final long factor;
	private long average;

	public SmoothedMovingAverage(int windowSize, long initialValue) {
		if (windowSize <= 0) {
			throw new IllegalArgumentException();
		}
		this.factor = windowSize;
		reset(initialValue);
	}

	public void reset(long initialValue) {
		this.average = initialValue * factor;
	}

	public void update(long sample) {
		// Example: factor 4 starting at 10 gives 40, then update(30) gives 40 - 10 + 30 = 60,
		// which reads back as 15.
		average = average - average / factor + sample;
	}

	public long getAverage() {
		return average / factor;
	}
}
