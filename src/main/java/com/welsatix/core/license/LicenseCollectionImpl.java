package com.welsatix.core.license;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.WeldingProcess;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation for license collection functionality.
 * 
 */
/*package*/class LicenseCollectionImpl implements LicenseCollection {
	private final Set<LicenseCollection.Observer> observers = new HashSet<LicenseCollection.Observer>();
	private final Object observersLock = new Object();

	private final Object stateLock = new Object();
	private Map<LicenseFunction, List<LicenseFunctionState>> functionStates;
	private List<LicensedFile> licensedFiles;
	private Map<WeldingProcess, LicenseFunction> processFunctions;

	private final DemoGunObserver demoGunObserver = new DemoGunObserver(this);
	private final DemoGunMonitor demoGunMonitor;

	/*package*/ LicenseCollectionImpl(final DemoGunMonitor demoGunMonitor,
			final Map<LicenseFunction, List<LicenseFunctionState>> functions, final List<LicensedFile> licensedFiles,
			final Map<WeldingProcess, LicenseFunction> processFunctions) {
		this.demoGunMonitor = demoGunMonitor;
		this.functionStates = functions;
		this.licensedFiles = licensedFiles;
		this.processFunctions = processFunctions;

		if (demoGunMonitor.isActive()) {
			setDemoMode(true);
		}
		demoGunMonitor.addObserver(demoGunObserver);
	}

	/**
	 * Updates the collection.
	 * 
	 * @param functions the updated license functions.
	 * @param files the updated licensed file list.
	 * @param processFunctions the functions of welding processes.
	 */
	public void update(final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final List<LicensedFile> files, final Map<WeldingProcess, LicenseFunction> processFunctions) {
		Map<LicenseFunction, List<LicenseFunctionState>> oldFunctions;
		List<LicensedFile> oldFiles;
		Map<WeldingProcess, LicenseFunction> oldProcesses;

		synchronized (stateLock) {
			oldFunctions = this.functionStates;
			oldFiles = this.licensedFiles;
			oldProcesses = this.processFunctions;

			this.functionStates = functions;
			this.licensedFiles = files;
			this.processFunctions = processFunctions;
		}

		if (demoGunMonitor.isActive()) {
			setDemoMode(true);
		}

		notifyChanges(oldFunctions, functions, oldFiles, files, oldProcesses, processFunctions);
	}

	@Override
	public void addObserver(final LicenseCollection.Observer observer) {
		synchronized (observersLock) {
			observers.add(observer);
		}
	}

	@Override
	public void removeObserver(final LicenseCollection.Observer observer) {
		synchronized (observersLock) {
			observers.remove(observer);
		}
	}

	@Override
	public boolean isLicensed(final LicenseFunction function) {
		synchronized (stateLock) {
			return isEnabled(functionStates, function);
		}
	}


	public boolean isLicensedFile(short dir, short id) {
	    synchronized (stateLock) {
	        if (!isLicensed(LicenseFunction.FUNCTION_DEMOMODE)) {
	            for (LicensedFile file : licensedFiles) {
	                if (file.getFileIndex() == dir &&
	                        file.getFileType() == id) {
	                    return true;
	                }
	            }
	            return false;
	        }
	    }

	    return true;
	}


	@Override
	public boolean isLicensed(WeldingCurve curve) {
	    synchronized (stateLock) {
	        boolean licensedFunction = true;
	        if (processFunctions.containsKey(curve.getProcess())) {
	            licensedFunction = isLicensed(processFunctions.get(curve.getProcess()));
	        }
            return licensedFunction && isLicensedFile(curve.getDir(), curve.getId());
	    }
	}

	@Override
	public void destroy() {
		demoGunMonitor.removeObserver(demoGunObserver);
	}

	/**
	 * Notifies the observers about changes in the license data.
	 * 
	 * @param oldFunctions old license functions.
	 * @param newFunctions new license functions.
	 * @param oldFiles old licensed files.
	 * @param newFiles new licensed files.
	 * @param oldProcesses old welding process functions.
	 * @param newProcesses new welding process functions.
	 */
	private void notifyChanges(final Map<LicenseFunction, List<LicenseFunctionState>> oldFunctions,
			final Map<LicenseFunction, List<LicenseFunctionState>> newFunctions, final List<LicensedFile> oldFiles,
			final List<LicensedFile> newFiles, final Map<WeldingProcess, LicenseFunction> oldProcesses,
			final Map<WeldingProcess, LicenseFunction> newProcesses) {
		final Set<LicenseFunction> functions = new HashSet<LicenseFunction>(oldFunctions.keySet());
		boolean changed = false;
		functions.addAll(newFunctions.keySet());

		final Set<LicenseFunction> licenseChanged = CollectionFactory.newHashSet();
		for (LicenseFunction functionName : functions) {
			if (isEnabled(newFunctions, functionName) != isEnabled(oldFunctions, functionName)
					|| usageTime(newFunctions, functionName) != usageTime(oldFunctions, functionName)) {
				licenseChanged.add(functionName);

				if (!changed) {
					changed = newProcesses.containsValue(functionName) || oldProcesses.containsValue(functionName);
				}
			}
		}

		changed = changed || licenseChanged.contains(LicenseFunction.FUNCTION_DEMOMODE)
				|| !newFiles.equals(oldFiles);

		notifyFunctionsChanged(licenseChanged);

		if (changed) {
			notifyChanged();
		}
	}

	/**
	 * Gets the enabled status of a license function.
	 * 
	 * @param functions the collection of functions.
	 * @param functionName the name of the function.
	 * @return <code>true</code> if the function is enabled, <code>false</code> if not.
	 */
	private static boolean isEnabled(final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final LicenseFunction functionName) {
		boolean result = false;

		if (functions.containsKey(functionName)) {
			for (LicenseFunctionState f : functions.get(functionName)) {
				if (f.isUsable()) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Gets the usage time of a license function.
	 * 
	 * @param functions the map of functions.
	 * @param functionName the name of the function.
	 * @return the usage time or {@link Long#MAX_VALUE} if a usable state is not time limited.
	 */
	private static long usageTime(final Map<LicenseFunction, List<LicenseFunctionState>> functions,
			final LicenseFunction functionName) {
		long usageTime = 0;

		if (functions.containsKey(functionName)) {
			for (LicenseFunctionState f : functions.get(functionName)) {
				if (f.isUsable() && !f.isTimeLimited()) {
					usageTime = Long.MAX_VALUE;
					break;
				}

				usageTime += f.getLimit();
			}
		}

		return usageTime;
	}

	/**
	 * Sets the Demo Gun activatable features active.
	 * 
	 * @param active if <code>true</code>, sets the features active.
	 */
	private void setDemoMode(final boolean active) {
		final Set<LicenseFunction> changedFunctions = CollectionFactory.newHashSet();

		synchronized (stateLock) {
			if (functionStates.containsKey(LicenseFunction.FUNCTION_DEMOMODE)) {
				for (LicenseFunctionState demoMode : functionStates.get(LicenseFunction.FUNCTION_DEMOMODE)) {
					demoMode.setActive(active);
					collectFunctions(demoMode, changedFunctions);
				}
			}
		}

		notifyFunctionsChanged(changedFunctions);
	}

	/**
	 * Collects all functions that contain a given license feature.
	 * 
	 * @param demoMode the demo mode feature.
	 * @param functions the collection of functions.
	 */
	private void collectFunctions(final LicenseFunctionState demoMode, final Set<LicenseFunction> functions) {
		for (LicenseFunction functionName : functionStates.keySet()) {
			if (functionStates.get(functionName).contains(demoMode)) {
				functions.add(functionName);
			}
		}
	}

	/**
	 * Notifies the observers about changed functions.
	 * 
	 * @param functions the changed functions.
	 */
	private void notifyFunctionsChanged(final Set<LicenseFunction> functions) {
		synchronized (observersLock) {
			for (LicenseFunction f : functions) {
				for (LicenseCollection.Observer o : observers) {
					o.onFunctionChanged(f);
				}
			}
		}
	}

	/**
	 * Notifies the collection changes.
	 */
	private void notifyChanged() {
		synchronized (observersLock) {
			for (LicenseCollection.Observer o : observers) {
				o.onChanged();
			}
		}
	}

	/**
	 * Demo gun status observer.
	 * 
	 */
	/*package*/static class DemoGunObserver implements DemoGunMonitor.Observer {
		final LicenseCollectionImpl collection;

		/**
		 * Constructor.
		 * 
		 * @param collection the license functions.
		 */
		DemoGunObserver(final LicenseCollectionImpl collection) {
			this.collection = collection;
		}

		@Override
		public void onActivated() {
			collection.setDemoMode(true);
		}

		@Override
		public void onDeactivated() {
			collection.setDemoMode(false);
		}
	}
}
