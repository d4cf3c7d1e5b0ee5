package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.Set;

/**
 * Base class for filter implementations that provide updates as a visibility source.
 */
public abstract class AbstractVisibilityFilter implements ParameterVisibilitySource {

    private final Set<Observer> observers = CollectionFactory.newHashSet();

    private final Object lock = new Object();

    /**
     * Visibility reported while the condition is met. The opposite one applies otherwise.
     */
    private final ParameterVisibility activeVisibility;

    private ParameterVisibility visibility;

    protected abstract boolean isConditionMet();

    protected AbstractVisibilityFilter(final ParameterVisibility activeVisibility, final boolean initialState) {
        this.activeVisibility = activeVisibility;
        // The initial state is passed in rather than read from isConditionMet(), and no observers
        // are notified at construction.
        visibility = visibilityFor(initialState);
    }

    @Override
    public void addObserver(final Observer observer) {
        synchronized (lock) {
            observers.add(observer);
        }
    }

    @Override
    public ParameterVisibility getVisibility() {
        return visibility;
    }

    /**
     * Evaluates filtering conditions. Call this after conditions are updated to apply effects to any parameter's visibility.
     */
    protected void update() {

        final ParameterVisibility newVisibility = visibilityFor(isConditionMet());

        // Observers hear only real changes, so repeated update() calls with the same result are
        // silent.
        if (!newVisibility.equals(visibility)) {
            visibility = newVisibility;
            notifyObservers(newVisibility);
        }
    }

    /**
     * @param conditionMet Whether the filter condition is met
     * @return getActiveVisibility() if conditionMet is true and getInactiveVisibility() if it is false
     */
    private ParameterVisibility visibilityFor(final boolean conditionMet) {
        return conditionMet ? getActiveVisibility() : getInactiveVisibility();
    }

    protected ParameterVisibility getActiveVisibility() {
        return activeVisibility;
    }

    /**
     * @return The opposite visibility to the active one
     */
    private ParameterVisibility getInactiveVisibility() {
        // Any active value other than VISIBLE maps to VISIBLE. For example, active HIDDEN gives
        // inactive VISIBLE.
        return activeVisibility == ParameterVisibility.VISIBLE ? ParameterVisibility.HIDDEN : ParameterVisibility.VISIBLE;
    }

    private void notifyObservers(final ParameterVisibility visibility) {
        // Observers are called while the lock is held.
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onVisibilityChanged(visibility);
            }
        }
    }
}
