/*
 * Keeps the last windowSize long samples in a ring buffer with a running sum, so add and
 * getAverage run in constant time. The window starts filled with the initial value.
 */
package com.welsatix.core.welddata;

import java.util.Arrays;

class SimpleMovingAverage {
	
	private final int windowSize;
	private final long[] samples;
	private long sum;
	private int index;

	public SimpleMovingAverage(int windowSize, long initialValue) {
		this.windowSize = windowSize;
		if (windowSize <= 0) {
			throw new IllegalArgumentException();
		}
		this.samples = new long[windowSize];
		fill(initialValue);
	}
	
	public void fill(long initialValue) {
		Arrays.fill(samples, initialValue);
		sum = windowSize * initialValue;
	}

	public void add(long sample) {
		// Removes the sample being overwritten from the sum. Example: window 4 filled with 10,
		// then add(30) gives sum 60 and average 15.
		sum -= samples[index];
		samples[index] = sample;
		sum += sample;
		index++;
		if (index == windowSize) {
			index = 0;
		}
	}

	public long getAverage() {
		return sum / windowSize;
	}
}
