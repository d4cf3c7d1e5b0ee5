/*
 * Holds the weld data state behind WeldDataProvider: two WeldDataContainers plus status fields
 * that are written through public setters and read through the interface getters. The constructor
 * attaches selected parameters to shared visibility filters, so one setter call shows or hides a
 * whole group of parameters. The setters never notify anyone. A caller that changes state must
 * then call the matching notify method, which runs each observer callback while holding the lock.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.SimpleParameterVisibilityFilter;

import java.util.Date;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class WeldDataCache implements WeldDataProvider {

	/**
	 * getPrimary and getSecondary return these live containers, so readers see later value changes
	 * directly.
	 */
	private final WeldDataContainer primary = new WeldDataContainer();
	private final WeldDataContainer secondary = new WeldDataContainer();

	/**
	 * All five filters are constructed with false. reset puts the secondary, secondary arc and
	 * power filters back to false, but it leaves both primary filters as they are.
	 */
	private final SimpleParameterVisibilityFilter primaryVisibility = new SimpleParameterVisibilityFilter(false);
	private final SimpleParameterVisibilityFilter secondaryVisibility = new SimpleParameterVisibilityFilter(false);
	private final SimpleParameterVisibilityFilter primaryArcVisibility = new SimpleParameterVisibilityFilter(false);
	private final SimpleParameterVisibilityFilter secondaryArcVisibility = new SimpleParameterVisibilityFilter(false);
	private final SimpleParameterVisibilityFilter powerVisibility = new SimpleParameterVisibilityFilter(false);

	/**
	 * Adding, removing and iterating all happen under lock. Because this is a Set, adding the same
	 * observer twice registers it only once.
	 */
	private final Set<Observer> observers = CollectionFactory.newHashSet();

	private final Object lock = new Object();

	/**
	 * Each field is volatile, so a single write becomes visible across threads without the lock. A
	 * group of fields is still not updated as a unit.
	 */
	private volatile boolean valid;
	private volatile int count;
	private volatile boolean dirty;
	private volatile int limit;
	private volatile long timestamp;
	private volatile Date lastUpdate;
	private volatile Date expiry;

	/**
	 * The arc voltage and arc power parameters follow the plain filters, and wire feed speed and
	 * motor current follow the arc filters. Secondary current, voltage and power follow
	 * powerVisibility. Primary current, voltage and power get no filter here.
	 */
	@Inject
	public WeldDataCache() {
		primary.getArcVoltage().setVisibilitySource(primaryVisibility);
		secondary.getArcVoltage().setVisibilitySource(secondaryVisibility);
		primary.getArcPower().setVisibilitySource(primaryVisibility);
		secondary.getArcPower().setVisibilitySource(secondaryVisibility);
		primary.getWireFeedSpeed().setVisibilitySource(primaryArcVisibility);
		secondary.getWireFeedSpeed().setVisibilitySource(secondaryArcVisibility);
		primary.getWireFeederMotorCurrent().setVisibilitySource(primaryArcVisibility);
		secondary.getWireFeederMotorCurrent().setVisibilitySource(secondaryArcVisibility);
		secondary.getCurrent().setVisibilitySource(powerVisibility);
		secondary.getVoltage().setVisibilitySource(powerVisibility);
		secondary.getPower().setVisibilitySource(powerVisibility);
	}

	@Override
	public void addObserver(Observer observer) {
		synchronized (lock) {
			observers.add(observer);
		}
	}

	@Override
	public void removeObserver(Observer observer) {
		synchronized (lock) {
			observers.remove(observer);
		}
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public int getLimit() {
		return limit;
	}

	@Override
	public Date getExpiry() {
		return expiry;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public WeldData getPrimary() {
		return primary;
	}

	@Override
	public WeldData getSecondary() {
		return secondary;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	/**
	 * Clears dirty, timestamp and limit and hides the secondary groups, and only then fires
	 * onReset, so observers see the cleared state. valid, count, expiry, lastUpdate and the
	 * primary filters are not touched, and no onDirtyChanged is sent.
	 */
	@Override
	public void reset() {
		setDirty(false);
		setTimestamp(0);
		setLimit(0);
		setSecondaryVisibility(false);
		setSecondaryArcVisibility(false);
		setPowerVisibility(false);
		notifyReset();
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setLastUpdate(Date date) {
		this.lastUpdate = date;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setExpiry(Date date) {
		this.expiry = date;
	}

	/**
	 * Changes every parameter that the constructor attached to this filter in one call.
	 */
	public void setPrimaryVisibility(boolean visibility) {
		this.primaryVisibility.visibilityFor(visibility);
	}

	public void setPrimaryArcVisibility(boolean visibility) {
		this.primaryArcVisibility.visibilityFor(visibility);
	}

	public void setSecondaryVisibility(boolean visibility) {
		this.secondaryVisibility.visibilityFor(visibility);
	}

	public void setSecondaryArcVisibility(boolean visibility) {
		this.secondaryArcVisibility.visibilityFor(visibility);
	}

	public void setPowerVisibility(boolean visibility) {
		this.powerVisibility.visibilityFor(visibility);
	}

	/**
	 * Callbacks run on the calling thread while lock is held. An observer that calls addObserver
	 * or removeObserver from inside a callback re-enters the lock and changes the set during
	 * iteration.
	 */
	public void notifyValidChanged() {
		synchronized (lock) {
			for (Observer observer : observers) {
				observer.onValidChanged();
			}
		}
	}

	public void notifySettingsChanged() {
		synchronized (lock) {
			for (Observer observer : observers) {
				observer.onSettingsChanged();
			}
		}
	}

	public void notifyDirtyChanged() {
		synchronized (lock) {
			for (Observer observer : observers) {
				observer.onDirtyChanged();
			}
		}
	}

	public void notifyReset() {
		synchronized (lock) {
			for (Observer observer : observers) {
				observer.onReset();
			}
		}
	}
}
