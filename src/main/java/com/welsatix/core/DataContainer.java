package com.welsatix.core;

import com.welsatix.core.exceptions.ParseException;

/**
 * Object interface which translates incoming data to legible format. This makes e.g. signal calculating easier.
 */
public interface DataContainer {

	/**
	 * Called to update local data.
	 * 
	 * @param bits
	 *            New signal data
	 */
	void parse(byte[] bits) throws ParseException;
}
