/*
 * Contract for reading weld status and the primary and secondary measurement sets, and for
 * registering observers of validity, settings, dirty and reset events.
 */
package com.welsatix.core.welddata;

import java.util.Date;

public interface WeldDataProvider {
	interface Observer {
		public void onValidChanged();
		public void onSettingsChanged();
		public void onDirtyChanged();
		public void onReset();
	}
	
	public void addObserver(Observer observer);
	public void removeObserver(Observer observer);

	public boolean isValid();
	public int getCount();
	public boolean isDirty();
	public int getLimit();
	public Date getExpiry();
	public long getTimestamp();
	public WeldData getPrimary();
	public WeldData getSecondary();

	public void reset();
}
