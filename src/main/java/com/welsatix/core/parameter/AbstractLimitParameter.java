/*
 * Keeps a comparable parameter value inside absolute limits and, when cascading, inside the
 * current values of other parameters linked through a shared ParameterLimitStorage. Each instance
 * registers itself in that storage under its name at construction, and later looks up its link
 * there to find the parameters that bound it and the ones it bounds. setValue validates the
 * request, stores the new value under the value lock, notifies observers, then pushes the value
 * into dependents so that ordered pairs stay ordered. It ends with the dirty flag set so the
 * change gets saved.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.Increment;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.converter.ParameterConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class for parameters that have possibly dynamic and absolute limits and a state.
 */
public abstract class AbstractLimitParameter<T extends Comparable<T>> extends AbstractParameter {

    private static final Logger logger = LoggerFactory.getLogger(AbstractLimitParameter.class);

    /**
     * Shared across parameters; every lookup goes through the link stored under this parameter's
     * name.
     */
    private final ParameterLimitStorage<AbstractLimitParameter<T>> limitStorage;

    private T currentValue;

    private AbstractLimitParameter(final ParameterInformation information,
                                   final ParameterLimitStorage<AbstractLimitParameter<T>> limitStorage) {

        super(information);

        this.limitStorage = limitStorage;

        // Each required piece is checked before the store call below, so a parameter with a
        // missing unit, limit or increment is never registered in the storage.
        requireValue("limit storage", getLimitStorage());
        requireValue("unit", getHelpText());
        requireValue("min", getLimits().getMinValue());
        requireValue("max", getLimits().getMaxValue());
        requireValue("increment", getIncrement());

        getLimitStorage().store(getName(), this, information.getLimits());

    }

    /**
     * @param initialValue Value to set at first; it is validated against the absolute limits.
     */
    protected AbstractLimitParameter(final ParameterInformation information,
                                     final ParameterLimitStorage<AbstractLimitParameter<T>> limitStorage,
                                     final T initialValue) {

        this(information, limitStorage);

        synchronized (getValueLock()) {

            // Only the absolute limits apply here, since linked parameters may not hold values
            // yet.
            currentValue = validateValue(initialValue, getLimits().getMinValue(), getLimits().getMaxValue());

            // When the parameter offers options, this switches the selection to the custom option
            // so that the explicit initial value is the one in use.
            getMaximumMinimum();

            // Mark as not dirty when value is valid
            if (currentValue.equals(initialValue)) {
                clearDirty();
            } else {
                markDirty();
            }
        }
    }

    /**
     * @param initialValue Option to select at first; the value is set to the default limit.
     */
    protected AbstractLimitParameter(final ParameterInformation information,
                                     final ParameterLimitStorage<AbstractLimitParameter<T>> limitStorage,
                                     final Option initialValue) {

        this(information, limitStorage);

        synchronized (getValueLock()) {

            setSelectedOption(initialValue);

            // setSelectedOption may have marked the parameter dirty; the clearDirty below resets
            // that, because a default value needs no saving.
            currentValue = getLimits().getDefaultValue();

            requireValue("default", currentValue);

            clearDirty();
        }
    }

    @Override
    public void refresh() {
        // Re-applies the current value with cascading, which clamps it to the linked limits as
        // they stand now and re-adjusts dependents.
        setValue(getCurrentValue(), true);
    }

    public T getCurrentValue() {
        return currentValue;
    }

    public void setValue(final T value) {
        setValue(value, true);
    }

    public void setValue(final T value, final boolean useCascade) {

        // With useCascade false only the absolute limits apply; with true the current values of
        // linked parameters can narrow the range.
        final T newValue = validateValue(value, computeMin(useCascade), computeMax(useCascade));

        // This runs even when the stored value is unchanged, if the request had to be corrected.
        // For example, a current value of 10 and a request of 12 both end at 10, and observers
        // still hear of it.
        if (!newValue.equals(currentValue) || !newValue.equals(value)) {

            synchronized (getValueLock()) {
                clearDirty();
                currentValue = newValue;
            }

            notifyObservers();

            // Raise dependent parameters whose values must not be below this value
            for (final AbstractLimitParameter<T> childLimits : getThirdMaximum().getUpperDependents()) {

                // A dependent below this value is raised to it. Its own setValue then cascades
                // further through that dependent's links.
                if (childLimits.getCurrentValue().compareTo(currentValue) < 0) {
                    childLimits.setValue(currentValue, useCascade);
                }
                // Notifies each dependent even when its value stayed put, because its allowed
                // range has moved with this value.
                childLimits.getThirdMinimum();
            }

            // Lower dependent parameters whose values must not exceed this value
            for (final AbstractLimitParameter<T> childLimits : getThirdMaximum().getLowerDependents()) {

                if (childLimits.getCurrentValue().compareTo(currentValue) > 0) {
                    childLimits.setValue(currentValue, useCascade);
                }
                childLimits.getThirdMinimum();
            }

            notifyObservers();

            synchronized (getValueLock()) {
                // Set last so that the final state after a change is dirty, despite the clearDirty
                // at the start of the update.
                markDirty();
            }
        }
    }

    public T getMin() {
        return computeMin(true);
    }

    private T computeMin(final boolean useCascade) {

        // The lower bound starts at the absolute minimum and is raised to the current value of the
        // parameter returned by the link's getMax(). For example, an absolute min of 0 and a
        // linked value of 5 give 5.
        T value = getLimits().getMinValue();

        if (useCascade) {

            final AbstractLimitParameter<T> holder = getThirdMaximum().getMax();

            if (holder != null) {
                final T compareTo = holder.getCurrentValue();
                if (compareTo.compareTo(value) > 0) {
                    value = compareTo;
                }
            }
        }

        return value;
    }

    public T getMax() {
        return computeMax(true);
    }

    private T computeMax(final boolean useCascade) {

        T value = getLimits().getMaxValue();

        if (useCascade) {

            // The upper bound comes from the link's getMin() parameter; a linked value below the
            // absolute max replaces it.
            final AbstractLimitParameter<T> holder = getThirdMaximum().getMin();

            if (holder != null) {
                final T compareTo = holder.getCurrentValue();
                if (compareTo.compareTo(value) < 0) {
                    value = compareTo;
                }
            }
        }

        return value;
    }

    public Increment<T> getIncrement() {
        return getLimits().getIncrement();
    }

    private void getMaximumMinimum() {
        if (isAvailable()) {
            setSelectedOption(Option.getCustomOption());
        }
    }

    private void getThirdMinimum() {
        notifyObservers();
        // Besides this parameter's own observers, both parameters bounding it are told, since
        // their allowed ranges depend on it.
        final AbstractLimitParameter<T> maxParameter = getThirdMaximum().getMax();
        if (maxParameter != null) {
            maxParameter.notifyObservers();
        }
        final AbstractLimitParameter<T> minParameter = getThirdMaximum().getMin();
        if (minParameter != null) {
            minParameter.notifyObservers();
        }
    }

    private T validateValue(final T value, final T min, final T max) {
        final T validatedValue = resolveValue(value, min, max);

        if (!validatedValue.equals(value)) {
            logger.info("{} value {} was invalid and was changed to {}.", getName(), value, validatedValue);
        }
        return validatedValue;
    }

    private T resolveValue(final T value, final T min, final T max) {

        final T nextValue = getIncrement().getNext(value);
        // The fallback is the default limit, or the given min when there is no default.
        final T fallback = getLimits().getDefaultValue() != null ?
                getLimits().getDefaultValue() : min;

        // Checks run in order: null gives the fallback, below min gives min, above max gives max,
        // an invalid step gives the fallback, and otherwise the value is kept. With min 0 and max
        // 10, a value of 12 yields 10.
        return value == null ?
            fallback
            : value.compareTo(min) < 0 ?
            min
            : value.compareTo(max) > 0 ?
            max
            : !isValidStep(value, nextValue) ?
            fallback
            : value;
    }

    private ParameterLimitLink<AbstractLimitParameter<T>> getThirdMaximum() {
        return getLimitStorage().getLink(getName());
    }

    public Long getMinimumRaw() {
        final ParameterConverter converter = this.information.getConverter();
        Assert.assertNotNull(converter, "Null converter for parameter " + getLabel());

        // The cast throws ClassCastException if the converter returns anything other than a Long.
        return (Long) converter.toValue(this);
    }

    public void setMinimumRaw(final Long value) throws ParameterConversionException {
        final ParameterConverter converter = this.information.getConverter();
        Assert.assertNotNull(converter, "Null converter for parameter " + getLabel());

        // Passes true as the third argument, while readValue in the base class passes false for
        // the same call.
        converter.updateValue(this, value, true);
    }

    protected ParameterLimitStorage<AbstractLimitParameter<T>> getLimitStorage() {
        return limitStorage;
    }

    /**
     * Check if value is a valid step with regard to its next increment.
     *
     * @return Is the value valid.
     */
    protected abstract boolean isValidStep(T value, T nextValue);

    protected abstract AbsoluteLimits<T> getLimits();

}
