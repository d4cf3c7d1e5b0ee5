package com.welsatix.core;

/**
 * A very simple Holder interface.
 *
 * @param <T> the type of the value
 */
public interface Holder<T> {
	/**
	 * AbstractLazyLoadHolder returns null here when load() yields null.
	 */
	T get();
}
