/*
 * Holder whose value loads on demand and reports loads to observers.
 */
package com.welsatix.core;

public interface LazyLoadHolder<T> extends Holder<T> {
	void addObserver(LazyLoadHolder$Observer<T> observer);

	void removeObserver(LazyLoadHolder$Observer<T> observer);
}
