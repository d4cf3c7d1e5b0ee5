package com.welsatix.core.kefs;

/**
 * Basic callback interface for providing progress information.
 */
public interface ProgressChangedListener {
	/**
	 * Called when the progress has changed.
	 */
	void onProgressChanged(int progress, int total);
}
