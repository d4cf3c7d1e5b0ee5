package com.welsatix.core.license;

import com.welsatix.core.parameter.WeldingProcess;

import java.util.List;
import java.util.Map;

/**
 * A factory interface for license collections.
 * 
 */
public interface LicenseCollections {			
	/**
	 * Creates a new license collection.
	 * 
	 * @param functions the license functions.
	 * @param licensedFiles the list licensed files.
	 * @param processFunctions the welding process functions. 
	 * @return the license collection.
	 */
	LicenseCollection create(final Map<LicenseFunction, List<LicenseFunctionState>> functions, 
				final List<LicensedFile> licensedFiles,
				final Map<WeldingProcess, LicenseFunction> processFunctions);
	
	/**
	 * Updates an existing license collection.
	 * 
	 * @param collection the collection to update.
	 * @param functions the updated license functions.
	 * @param licensedFiles the updated licensed file list.
	 * @param processFunctions the functions of welding processes.
	 */
	void update(final LicenseCollection collection,
			final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final List<LicensedFile> licensedFiles,
			final Map<WeldingProcess, LicenseFunction> processFunctions);
}
