/*
 * Holds a value that a subclass computes on first request and caches until cleared. get uses
 * double-checked locking on loadLock so load runs once per empty state, then notifies observers
 * outside that lock, using a snapshot taken under the separate observer lock, so a callback may
 * add or remove observers. A null from load leaves the holder unloaded, so the next get calls load
 * again.
 */
package com.welsatix.core;

import java.util.Set;

public abstract class AbstractLazyLoadHolder<T> implements Destroyable, LazyLoadHolder<T> {
	private final Set<LazyLoadHolder$Observer<T>> observers = CollectionFactory.newHashSet();
	private final Object lock = new Object();
	private final Object loadLock = new Object();

	// THREAD: may be read from many threads, locks over modifications
	private volatile T value = null;

	@Override
	public T get() {
		if (!isLoaded()) {
			T loadedValue = null;
			synchronized (loadLock) {
				if (!isLoaded()) {
					loadedValue = value = load();
				}
			}

			// Only the thread that actually ran load has a non-null loadedValue, so observers hear
			// about each successful load once.
			if (loadedValue != null)
				notifyObservers(loadedValue);
		}

		return value;
	}

	@Override
	public void addObserver(LazyLoadHolder$Observer<T> observer) {
		synchronized (lock) {
			observers.add(observer);
		}
	}

	@Override
	public void removeObserver(LazyLoadHolder$Observer<T> observer) {
		synchronized (lock) {
			observers.remove(observer);
		}
	}

	public boolean isLoaded() {
		return value != null;
	}

	@Override
	public void destroy() {
		clearValue();

		synchronized (lock) {
			observers.clear();
		}
	}

	protected abstract T load();

	protected void clearValue() {
		synchronized (loadLock) {
			if (value instanceof Destroyable) {
				((Destroyable) value).destroy();
			}
			value = null;
		}
	}

	private void notifyObservers(T loadedValue) {
		Set<LazyLoadHolder$Observer<T>> copy;
		synchronized (lock) {
			copy = CollectionFactory.copyHashSet(observers);
		}

		for (LazyLoadHolder$Observer<T> observer : copy) {
			observer.onLoaded(this, loadedValue);
		}
	}
}
