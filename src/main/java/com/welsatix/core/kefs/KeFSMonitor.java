/*
 * Lets callers register listeners that are told when a file is opened or closed.
 */
package com.welsatix.core.kefs;

public interface KeFSMonitor {
	
	public interface Listener {
		public void onFileOpened(KeFSFile file);
		public void onFileClosed(KeFSFile file);
	}
	
	public void addListener(Listener listener);
	public void removeListener(Listener listener);
	
}
