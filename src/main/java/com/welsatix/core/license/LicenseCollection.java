package com.welsatix.core.license;

import com.welsatix.core.Destroyable;
import com.welsatix.core.curve.WeldingCurve;

/**
 * The collection of license information.
 * <p>
 * Methods to check state of the current license and register changes.
 * 
 */
public interface LicenseCollection extends Destroyable {
	/**
	 * License collection change callbacks.
	 * 
	 */
	public interface Observer {
		/**
		 * Callback for license data or license feature collection change.
		 * 
		 * @param function the license function that has been modified.
		 */
		public void onFunctionChanged(LicenseFunction function);

		/**
		 * Callback for license data set change.
		 * <p>
		 * Sent if the licensed files, the demo mode or the functions of the welding processes change.
		 * 
		 */
		public void onChanged();
	}

	/**
	 * Adds an observer for license data collection changes.
	 * 
	 * @param observer the observer to add.
	 */
	public void addObserver(Observer observer);

	/**
	 * Removes an observer for license data collection changes.
	 * 
	 * @param observer the observer to remove.
	 */
	public void removeObserver(Observer observer);

	/**
	 * Tests whether the specified license function has been enabled.
	 * 
	 * @param function the function to check.
	 * @return <code>true</code> if the specified license function is enabled, <code>false</code> otherwise.
	 */
	public boolean isLicensed(LicenseFunction function);

	/**
	 * Tests whether the given welding curve has been licensed for use.
	 * 
	 * @param curve welding curve to check
	 * @return <code>true</code> if the <code>curve</code> is licensed, <code>false</code> otherwise
	 */
	public boolean isLicensed(WeldingCurve curve);
}
