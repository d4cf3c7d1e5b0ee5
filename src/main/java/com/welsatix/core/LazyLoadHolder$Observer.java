/*
 * Callback that AbstractLazyLoadHolder invokes after each load, outside its locks.
 */
package com.welsatix.core;

public interface LazyLoadHolder$Observer<T> {
	void onLoaded(LazyLoadHolder<T> holder, T value);
}
