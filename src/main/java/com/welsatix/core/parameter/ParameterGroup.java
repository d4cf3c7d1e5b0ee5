package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Named group of parameters.
 */
public class ParameterGroup {

  /**
   * A HashSet, so adding the same observer twice registers it only once.
   */
  private final Set<ParameterGroup$Observer> observers = CollectionFactory.newHashSet();
  private final Object lock = new Object();
  private final ParameterGroup$ParameterObserver parameterObserver = new ParameterGroup$ParameterObserver(this);
  private final ParameterGroupName name;
  private final List<Parameter> parameters;
  /**
   * Starts true. An empty group, or one with no active parameter, becomes inactive during
   * construction, before any observer can be registered.
   */
  private boolean active = true;

  public ParameterGroup(ParameterGroupName name, Collection<Parameter> parameters) {
    this.name = name;
    this.parameters = CollectionFactory.copyList(parameters);

    // Monitor parameter changes
    for (Parameter parameter : parameters) {
      parameter.addObserver(parameterObserver);
    }
    updateActive();
  }

  public ParameterGroupName getName() {
    return name;
  }

  public List<Parameter> getParameters() {
    return parameters;
  }

  public boolean isActive() {
    return active;
  }

  /**
   * Adds an observer for observing this ParameterGroup.
   *
   * @param listener New listener for tracking the state of this group.
   */
  public void addObserver(ParameterGroup$Observer listener) {
    synchronized (lock) {
      observers.add(listener);
    }
  }

  /**
   * Removes an earlier added observer.
   *
   * @param listener to be removed.
   */
  public void removeObserver(ParameterGroup$Observer listener) {
    synchronized (lock) {
      observers.remove(listener);
    }
  }

  /**
   * Queries the state of parameters and if a change is detected, call "onActiveChanged".
   */
  final void updateActive() {
    // An empty group counts as inactive.
    boolean newActivePresent = false;
    for (Parameter parameter : parameters) {
      if (parameter.isActive()) {
        newActivePresent = true;
        break;
      }
    }
    if (newActivePresent != active) {
      active = newActivePresent;
      notifyObservers(active);
    }
  }

  /**
   * Notifies listeners of the changed active state.
   */
  private void notifyObservers(boolean active) {
    // Observers are called while the lock is held, so addObserver and removeObserver on other
    // threads wait until notification ends.
    synchronized (lock) {
      for (ParameterGroup$Observer observer : observers) {
        observer.onActiveChanged(active);
      }
    }
  }
}
