/*
 * On/off parameter backed by the shared off and on options, converting the selected option's key
 * to and from a boolean.
 */
package com.welsatix.core.parameter;

import java.util.Arrays;
import java.util.List;

/**
 * Convenience class for a parameter with on/off settings. The type of the
 * parameter value is converted to a boolean.
 */
public class BooleanParameter extends OptionParameter {

    private static final Option OPTION_FALSE = Option.offOption;
    private static final Option OPTION_TRUE = Option.onOption;
    /**
     * Holds the two choices in order, off first.
     */
    private static final List<Option> options = Arrays.asList(OPTION_FALSE, OPTION_TRUE);

    public BooleanParameter(ParameterInformation descr, boolean value) {
        super(descr);

        // clearDirty follows the initial setValue under the same value lock, so the parameter is
        // not dirty after construction.
        synchronized (getValueLock()) {
            setValue(value);
            clearDirty();
        }
    }

    @Override
    public List<Option> getOptions() {
        return options;
    }

    public boolean getValue() {
        // The selected option's key is read as a Boolean, so both options need Boolean keys.
        return getSelectedOption().getKeyAs(Boolean.class);
    }

    public void setValue(boolean newValue) {
        setSelectedOption(toOption(newValue));
    }

    @Override
    protected boolean isAlwaysVisible() {
        // Reports always-visible exactly when the value is true.
        return getValue();
    }

    private static Option toOption(boolean value) {
        return value ? OPTION_TRUE : OPTION_FALSE;
    }
}
