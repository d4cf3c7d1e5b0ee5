package com.welsatix.core;

/**
 * Interface for holding the increment related information. The order might be:
 * Minimum, maximum, step, size, current and next 
 * @param <T> The type of the incremental data, for example integer
 */
public interface Increment<T> {
	T getCurrent();

	/**
	 * Advances from the given value rather than from getCurrent.
	 */
	T getNext(T currentValue);

	T getMinimum();

	T getMaximum();

	int getStep();

	int getSize();

	int indexOf(T value);

	boolean isEnabled();
}
