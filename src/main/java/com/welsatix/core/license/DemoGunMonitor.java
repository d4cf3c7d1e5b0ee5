package com.welsatix.core.license;

/**
 * The demo gun detector.
 * 
 */
public interface DemoGunMonitor {
	/**
	 * The callbacks of the demo gun state change.
	 * 
	 */
	public interface Observer {
		/**
		 * Callback for activated demo gun.
		 * <p>
		 * The callbacks are sent in the thread context of the Demo Gun Monitor.
		 */
		public void onActivated();

		/**
		 * Callback for deactivated demo gun.
		 * <p>
		 * The callbacks are sent in the thread context of the Demo Gun Monitor.
		 */
		public void onDeactivated();
	}

	/**
	 * Adds an observer for demo gun state changes.
	 * 
	 * @param observer the observer.
	 */
	public void addObserver(final Observer observer);

	/**
	 * Removes an existing observer.
	 * 
	 * @param observer the observer to remove.
	 */
	public void removeObserver(final Observer observer);

	/**
	 * Checks if the demo gun is active.
	 * 
	 * @return the state of the demo gun.
	 * @see #addObserver(Observer)
	 */
	public boolean isActive();
}
