/*
 * Combines two boolean parameters, Wise Fusion on and Wise Penetration on, into one selector with
 * the choices OFF, WISE_FUSION and WISE_PENETRATION. Selecting an option writes both flags. When
 * either flag changes, the observer re-derives the selection, updates visibility and notifies
 * observers. A shared updating flag guards both directions, so writing the flags from a selection
 * does not re-derive the selection, and deriving a selection does not write the flags back. The
 * selector offers OFF at all times and each other option only while its flag parameter is active.
 * Its own storeValue and readValue do nothing.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolGeneral;

import java.util.List;

/**
 * A parameter that coordinates the Wise Fusion and Wise Penetration options.
 * <p>
 * A custom visibility filter hides WISE_FUNCTION unless there are at least
 * two options to choose from.
 */
class WiseFunctionParameter extends OptionParameter {

    private static final ParameterName wiseFunctionName = ParameterNameComposite.WISE_FUNCTION;

    /**
     * Guards updating, which is true while applyFunction or refreshFromParameters is running.
     */
    private final Object lock = new Object();
    private boolean updating = false;

    /**
     * One observer instance is registered on both flag parameters.
     */
    private final Parameter$Observer observer = new WiseFunctionParameterObserver(this);

    // The actual parameters that hold the flags
    private final BooleanParameter fusionParameter;
    private final BooleanParameter penetrationParameter;

    // Shows the parameter only when there is something to choose
    final VisibilityFilter visibilityFilter;

    public WiseFunctionParameter(BooleanParameter fusionParameter, BooleanParameter penetrationParameter) {
        super(createInformation());
        this.fusionParameter = fusionParameter;
        this.penetrationParameter = penetrationParameter;
        // Created after both flag fields are assigned, because the filter's constructor calls
        // hasChoices, and hasChoices reads those fields through getOptions.
        visibilityFilter = new VisibilityFilter();

        setVisibilitySource(visibilityFilter);

        // Runs before the observers are attached and with updating false, so it selects the
        // derived option and also writes the flags back. If both flags are on, the result is OFF
        // and both flags are cleared.
        updateFromParameters();

        // Attached only after the initial sync, so the flag writes made during construction do not
        // trigger refreshFromParameters.
        fusionParameter.addObserver(observer);
        penetrationParameter.addObserver(observer);
    }

    /** Should the Wise Function selection be visible at all. */
    final boolean hasChoices() {
        // If only fusion is active, the options are OFF and WISE_FUSION, so the size is 2 and the
        // selector is visible. If neither flag is active, only OFF remains and the selector is
        // hidden.
        return getOptions().size() > 1;
    }

    @Override
    public List<Option> getOptions() {
        List<Option> options = CollectionFactory.newArrayList();
        for (Option option: super.getOptions()) {
            WiseFunction function = option.getKeyAs(WiseFunction.class);
            // OFF is always kept. Each other option is kept only while its corresponding flag
            // parameter is active.
            if (function.equals(WiseFunction.OFF)
                    || function.equals(WiseFunction.WISE_FUSION) && fusionParameter.isActive()
                    || function.equals(WiseFunction.WISE_PENETRATION) && penetrationParameter.isActive()) {
                options.add(option);
            }
        }
        return options;
    }

    /** Selection also sets the Wise Fusion and Wise Penetration parameters. */
    @Override
    public void setSelectedOption(Option newOption) {
        super.setSelectedOption(newOption);
        // Clears the dirty mark set by the selection, because the state is held by the two flag
        // parameters and storeValue writes nothing.
        clearDirty();
        // When the call comes from refreshFromParameters, updating is already true, so
        // applyFunction skips writing the flags.
        applyFunction(newOption.getKeyAs(WiseFunction.class));
    }

    @Override
    protected void storeValue(ParameterValueAccess access) {
        // Nothing to write.
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        // Nothing to read.
        return true;
    }

    private void applyFunction(WiseFunction function) {
        // beginUpdate returns false while another update is running, either on this thread during
        // a refresh or on another thread; the flags are then left unchanged.
        if (beginUpdate()) {
            try {
                setParameters(function);
            } finally {
                // Runs in finally so that updating is reset even if setValue throws; otherwise
                // every later update would be skipped.
                endUpdate();
            }
        }
    }

    private void setParameters(WiseFunction function) {
        if (function.equals(WiseFunction.WISE_FUSION)) {
            setFusionAndPenetration(true, false);
        } else if (function.equals(WiseFunction.WISE_PENETRATION)) {
            setFusionAndPenetration(false, true);
        } else {
            // OFF, or any other key, clears both flags.
            setFusionAndPenetration(false, false);
        }
    }

    private void setFusionAndPenetration(boolean fusionOn, boolean penetrationOn) {
        fusionParameter.setValue(fusionOn);
        penetrationParameter.setValue(penetrationOn);
    }

    /**
     * Called by the observer when a flag changes; it re-derives the selection without writing the
     * flags back.
     */
    final void refreshFromParameters() {
        if (beginUpdate()) {
            try {
                updateFromParameters();
            } finally {
                endUpdate();
            }
        }
    }

    private void updateFromParameters() {
        setSelectedOption(functionFromFlags(fusionParameter, penetrationParameter));
    }

    private boolean beginUpdate() {
        synchronized (lock) {
            // The flag is checked and set under one lock, so only one caller can start an update.
            boolean not_started_in_other_thread = !updating;
            if (not_started_in_other_thread) {
                updating = true;
            }
            return not_started_in_other_thread;
        }
    }

    private void endUpdate() {
        synchronized (lock) {
            updating = false;
        }
    }


    private static Option functionFromFlags(BooleanParameter fusionParameter, BooleanParameter penetrationParameter) {
        // Confirms that the arguments arrive in the expected order, fusion first and then
        // penetration.
        Assert.assertTrue(fusionParameter.getName().equals(ParameterNameMemoryChannel.WiseFusionOn), "Not WiseFusionParameter");
        Assert.assertTrue(penetrationParameter.getName().equals(ParameterNameMemoryChannel.WisePenetrationOn), "Not WisePenetrationParameter");

        boolean fusionOn = fusionParameter.getValue();
        boolean penetrationOn = penetrationParameter.getValue();

        // Both flags on is treated as OFF, the same as both flags off.
        if (fusionOn && penetrationOn) {
            return optionFor(WiseFunction.OFF);
        }
        if (fusionOn) {
            return optionFor(WiseFunction.WISE_FUSION);
        }
        if (penetrationOn) {
            return optionFor(WiseFunction.WISE_PENETRATION);
        }
        return optionFor(WiseFunction.OFF);
    }

    private static ParameterInformation createInformation() {
        return new ParameterDescription$Builder(wiseFunctionName)
                .setSymbol(SymbolGeneral.EMPTY)
                .setOptions(optionFor(WiseFunction.OFF), optionFor(WiseFunction.WISE_FUSION), optionFor(WiseFunction.WISE_PENETRATION))
                .build();
    }

    private static Option optionFor(WiseFunction enumeration) {
        // The WISE_FUSION and WISE_PENETRATION options are created with hidden set to true, and
        // OFF with hidden set to false.
        boolean hidden = enumeration != WiseFunction.OFF;
        String value = enumeration.toString();
        return Option.newOption(enumeration, value, SymbolGeneral.EMPTY, hidden);
    }

    /**
     * Makes the selector visible only while hasChoices is true. The condition is evaluated once at
     * construction and again each time the observer calls update().
     */
    class VisibilityFilter extends AbstractVisibilityFilter {

        public VisibilityFilter() {
            super(ParameterVisibility.VISIBLE, WiseFunctionParameter.this.hasChoices());
        }

        @Override
        protected boolean isConditionMet() {
            return WiseFunctionParameter.this.hasChoices();
        }
    }

}
