/*
 * Holds the state common to every parameter: its information, observers, selected option, dirty
 * flag and optional visibility, license and read-only sources. Each source can be attached once,
 * and each change it reports leads to notifyObservers. The dirty flag records unsaved changes.
 * isValueAccepted writes the value out through the converter only when shouldSave allows it, and
 * writeValue reads a value in. Both run under the value lock and clear the flag on success. Child
 * parameters added through addLinkedParameter are marked as linked and make this parameter report
 * itself as visible.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.Symbol;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractParameter implements Parameter {

    private static final Logger logger = LoggerFactory.getLogger(AbstractParameter.class);
    /**
     * Guarded by observerLock. It is a set, so adding the same observer twice keeps a single
     * entry.
     */
    private final Set<Parameter$Observer> observers = CollectionFactory.newHashSet();
    private final Object observerLock = new Object();
    /**
     * Guards the selected option and the dirty flag together with any subclass value, so that
     * saving and reading never interleave with an update.
     */
    private final Object valueLock = new Object();
    protected final ParameterInformation information;

    private final List<Parameter> linkedParameters = CollectionFactory.newArrayList();
    private final List<NumericParameter> numericParameters = CollectionFactory.newArrayList();

    private ParameterVisibilitySource visibilitySource = null;
    private ParameterLicenseStateSource licenseStateSource = null;
    private ParameterReadOnlyStateSource readOnlyStateSource = null;

    private boolean linked = false;

    /**
     * Null until first read or set; getSelectedOption fills it lazily with the first option.
     */
    private Option selectedOption = null;

    private boolean dirty = false;

    protected AbstractParameter(final ParameterInformation information) {

        // Assigned before the check so that requireValue can use it for the parameter name in its
        // message.
        this.information = information;

        requireValue("parameter information", information);

        clearDirty();
    }

    /**
     * Sets the parameter visibility source.
     *
     * @param source The visibility source to use.
     */
    @Override
    public void setVisibilitySource(final ParameterVisibilitySource source) {

        // Each source may be attached only once; a second call throws and leaves the first source
        // in place.
        if (this.visibilitySource != null) {
            throw new IllegalStateException("Visibility source already set.");
        }

        this.visibilitySource = source;

        source.addObserver(new ParameterVisibilitySource.Observer() {

            @Override
            public void onVisibilityChanged(final ParameterVisibility visibility) {

                // A persistent parameter that becomes visible is marked dirty so that its value is
                // saved again now that it is active.
                if (visibility == ParameterVisibility.VISIBLE && isPersistent()) {
                    synchronized (getValueLock()) {
                        markDirty();
                    }
                } else if (visibility == ParameterVisibility.HIDDEN) {
                    // Hiding a parameter selects any option named OFF; without such an option the
                    // selection stays as it is.
                    selectOffOption();
                }

                notifyObservers();
            }

        });
        notifyObservers();
    }

    @Override
    public void setLicenseSource(final ParameterLicenseStateSource licenseSource) {

        if (this.licenseStateSource != null) {
            throw new IllegalStateException("License source already set.");
        }

        this.licenseStateSource = licenseSource;

        licenseSource.addObserver(new ParameterLicenseStateSource.Observer() {

            @Override
            public void onStateChanged() {
                notifyObservers();
            }

        });
        notifyObservers();
    }

    @Override
    public void setReadOnlySource(final ParameterReadOnlyStateSource source) {

        if (this.readOnlyStateSource != null) {
            throw new IllegalStateException("Read only state source already set.");
        }

        this.readOnlyStateSource = source;
        source.addObserver(new ParameterReadOnlyStateSource.Observer() {

            @Override
            public void onReadOnlyStateChanged(final boolean readOnly) {
                notifyObservers();
            }

        });
        // Unlike the other two sources, observers are notified on attach only when the source
        // already reports read-only.
        if (isReadOnly()) {
            notifyObservers();
        }
    }

    @Override
    public String getLabel() {
        return getName().name();
    }

    @Override
    public ParameterName getName() {
        return information.getName();
    }

    @Override
    public Symbol getSymbol() {
        return information.getSymbol();
    }

    @Override
    public String getHelpText() {
        return information.getUnit();
    }

    @Override
    public boolean isActive() {
        // Always-visible parameters skip the license and visibility checks. Otherwise the license
        // is required, and a missing visibility source counts as visible.
        return isAlwaysVisible()
            || (
            hasLicense()
                && (
                visibilitySource == null
                    || visibilitySource.getVisibility() == ParameterVisibility.VISIBLE
            )
        );
    }

    @Override
    public boolean isReadOnly() {
        return readOnlyStateSource != null && readOnlyStateSource.isReadOnly();
    }

    @Override
    public boolean isLicensed() {
        // True when there are no options at all, or when the custom option is the one selected.
        return !isAvailable() || Option.getCustomOption().equals(getSelectedOption());
    }

    @Override
    public boolean isAvailable() {
        return !getOptions().isEmpty();
    }

    @Override
    public List<Option> getOptions() {
        return information.getOptions();
    }

    @Override
    public Option getSelectedOption() {
        // Picks the first option on first access; with an empty option list this stays null.
        if (selectedOption == null && isAvailable()) {
            final List<Option> options = getOptions();
            selectedOption = options.get(0);
        }
        return selectedOption;
    }

    @Override
    public void setSelectedOption(Option selectedOption) {
        // A null or unknown option is replaced by the first option with a warning. An empty list
        // makes get(0) throw IndexOutOfBoundsException, while a null first entry throws
        // IllegalStateException.
        if (selectedOption == null || !getOptions().contains(selectedOption)) {
            final Option firstOption = getOptions().get(0);
            if (firstOption == null) {
                throw new IllegalStateException("No options.");
            }
            logger.warn("{} value was invalid and was changed to {}.", getName(), firstOption.getDisplayName());
            selectedOption = firstOption;
        }

        // getSelectedOption may fill the selection lazily first, so choosing the first option
        // before any selection exists counts as no change and does not mark the parameter dirty.
        if (!selectedOption.equals(getSelectedOption())) {
            synchronized (getValueLock()) {
                this.selectedOption = selectedOption;
                markDirty();
            }
            notifyObservers();
        }
    }

    @Override
    public boolean isVisible() {
        // Means this parameter has at least one linked child, not that it is shown.
        return !linkedParameters.isEmpty();
    }

    @Override
    public List<Parameter> getChildren() {
        return Collections.unmodifiableList(linkedParameters);
    }

    @Override
    public boolean isEnabled() {
        // Becomes true once update() has been called, which addLinkedParameter does on each child
        // it adds.
        return linked;
    }

    @Override
    public void update() {
        linked = true;
    }

    @Override
    public List<NumericParameter> getNumericParameters() {
        return Collections.unmodifiableList(numericParameters);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public Parameter$OptionStyle getOptionStyle() {
        return Parameter$OptionStyle.AUTOMATIC;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void refresh() {
        // Default implementation.
    }

    @Override
    public final boolean isValueAccepted(final ParameterValueAccess access) {

        synchronized (getValueLock()) {

            // Storing happens only when shouldSave allows it, and the dirty flag is cleared only
            // after storeValue returns, all while holding the value lock.
            final boolean accepted = shouldSave();

            if (accepted) {
                storeValue(access);
                clearDirty();
            }

            return accepted;
        }
    }

    @Override
    public final void writeValue(final ParameterValueAccess access) throws ParameterConversionException {

        synchronized (getValueLock()) {

            // The dirty flag is cleared only when the converter reports that it applied the value
            // read.
            if (readValue(access)) {
                clearDirty();
            }
        }
    }

    @Override
    public void addObserver(final Parameter$Observer o) {
        synchronized (observerLock) {
            observers.add(o);
        }
    }

    @Override
    public void removeObserver(final Parameter$Observer o) {
        synchronized (observerLock) {
            observers.remove(o);
        }
    }

    @Override
    public void destroy() {

        // Each source is destroyed and dropped, so a new license or read-only source can be
        // attached afterwards.
        if (licenseStateSource != null) {
            licenseStateSource.destroy();
            licenseStateSource = null;
        }

        if (readOnlyStateSource != null) {
            readOnlyStateSource.destroy();
            readOnlyStateSource = null;
        }

        synchronized (observerLock) {
            observers.clear();
        }
    }

    public void addLinkedParameter(final Parameter parameter) {
        linkedParameters.add(parameter);
        // Marks the child as enabled while it is added here.
        parameter.update();
    }

    public void addNumericParameter(final NumericParameter parameter) {
        numericParameters.add(parameter);
    }

    @Override
    public String toString() {
        return getLabel();
    }

    /**
     * @return True if the parameter is licensed. Otherwise false.
     */
    protected boolean hasLicense() {
        return licenseStateSource == null || licenseStateSource.isLicensed();
    }

    /**
     * @return True if the active state of the parameter should invoke save.
     */
    protected boolean isPersistent() {
        // Persistence follows the hidden flag from the parameter information.
        return information.isHidden();
    }

    protected void clearDirty() {
        dirty = false;
    }

    protected void markDirty() {
        dirty = true;
    }

    protected boolean isDirty() {
        return dirty;
    }

    /**
     * @return True if this parameter should always be visible. Should be false as default.
     */
    protected boolean isAlwaysVisible() {
        return false;
    }

    protected void selectOffOption() {
        // Every option whose display name is exactly OFF gets selected in turn, so with duplicates
        // the last one wins.
        for (Option option : getOptions()) {
            if (option.getDisplayName().equals("OFF")) {
                setSelectedOption(option);
            }
        }
    }

    protected void storeValue(final ParameterValueAccess access) {

        ParameterConverter converter = information.getConverter();
        Assert.assertNotNull(converter, "Null converter for parameter " + getLabel());

        Object value = converter.toValue(this);

        access.setValue(getName(), value);
    }

    protected boolean readValue(final ParameterValueAccess access) throws ParameterConversionException {
        final ParameterConverter converter = information.getConverter();
        Assert.assertNotNull(converter, "Null converter for parameter " + getLabel());

        Object newValue = access.getValue(getName(), converter.getValueClass());

        // The false flag here differs from setMinimumRaw in the limit subclass, which passes true.
        return converter.updateValue(this, newValue, false);
    }

    protected void notifyObservers() {
        synchronized (observerLock) {
            // Observers run while observerLock is held, so add and remove calls from other threads
            // wait until the whole round ends.
            for (final Parameter$Observer observer : observers) {
                observer.onChanged();
            }
        }
    }

    /**
     * @return Lock that guards the value and the dirty state of the parameter.
     */
    protected Object getValueLock() {
        return valueLock;
    }

    protected final void requireValue(final String valueName, final Object value) {
        requireValue(valueName, value, information);
    }

    protected final static void requireValue(final String valueName, final Object value, final ParameterInformation info) {

        if (value == null) {
            // The message names the parameter when the information and its name are present;
            // otherwise it says unnamed parameter.
            throw new IllegalArgumentException(String.format("%s value is required for %s.", valueName,
                info != null && info.getName() != null ? info.getName().name() : "unnamed parameter"));
        }
    }

    protected boolean shouldSave() {
        // Saving needs unsaved changes. A persistent parameter must also be active, so a hidden,
        // persistent parameter keeps its dirty flag until it becomes active again.
        return isDirty() && (!isPersistent() || isActive());
    }

}
