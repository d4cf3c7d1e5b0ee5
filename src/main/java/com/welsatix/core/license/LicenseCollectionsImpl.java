/*
 * Factory that gives every license collection it creates the same injected demo gun monitor and
 * routes updates to the concrete collection type.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.WeldingProcess;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implementation of the license collection factory.
 * 
 */
class LicenseCollectionsImpl implements LicenseCollections {
	/**
	 * Shared by all collections created here; each one registers its own observer on it.
	 */
	private final DemoGunMonitor monitor;

	/**
	 * Constructor.
	 */
	@Inject
	public LicenseCollectionsImpl(final DemoGunMonitor monitor) {
		this.monitor = monitor;
	}
	
	/* (non-Javadoc)
	 * @see com.welsatix.core.license.LicenseCollections#create(java.util.Map, java.util.List, java.util.Map) */
	@Override
	public LicenseCollection create(
			final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final List<LicensedFile> licensedFiles,
			final Map<WeldingProcess, LicenseFunction> processFunctions) {
		// Each call returns a new collection already registered with the monitor. Calling destroy
		// removes that registration.
		return new LicenseCollectionImpl(monitor, functions, licensedFiles, processFunctions);
	}
	
	/* (non-Javadoc)
	 * @see com.welsatix.core.license.LicenseCollections#update(com.welsatix.core.license.LicenseCollection, java.util.Map, java.util.List, java.util.Map) */
	@Override
	public void update(final LicenseCollection collection, 
			final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final List<LicensedFile> licensedFiles,
			final Map<WeldingProcess, LicenseFunction> processFunctions) {
		// Only LicenseCollectionImpl instances can be updated; any other type, or null, gets
		// IllegalArgumentException.
		if (!(collection instanceof LicenseCollectionImpl)) {
			throw new IllegalArgumentException("Cannot update the license collection.");
		}
		
		((LicenseCollectionImpl) collection).update(functions, licensedFiles, processFunctions);
	}
}
