/*
 * Implements an option parameter whose selection mirrors a value kept in a SetupSession.
 * Subclasses say how to read and write that value and when the parameter is visible. Picking an
 * option writes it into the session. Every session change reads the value back and re-evaluates
 * visibility through an inner filter whose condition is isVisibleFor. The constructor runs the
 * same two steps once so the parameter starts in step with the session.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.parameter.AbstractVisibilityFilter;
import com.welsatix.core.parameter.OptionParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterVisibility;
import com.welsatix.core.parameter.Parameter$OptionStyle;

abstract class AbstractSelectionParameter extends OptionParameter {
    private final SetupSession setupSession;
    private final VisibilityFilter visibilityFilter;

    @Override
    public void setSelectedOption(com.welsatix.core.parameter.Option option) {
        // The option is stored first, then pushed into the session, so session observers see the
        // parameter already updated.
        super.setSelectedOption(option);
        applySelection(getSetupSession(), option);
    }

    @Override
    public Parameter$OptionStyle getOptionStyle() {
        return Parameter$OptionStyle.DROPDOWN;
    }

    protected SetupSession getSetupSession() {
        return setupSession;
    }

    /**
     * readSelection and the visibility refresh are called here, before any subclass constructor
     * body runs, so subclass overrides must not depend on their own instance fields.
     */
    protected AbstractSelectionParameter(SetupSession setupSession,
                                         com.welsatix.core.parameter.ParameterInformation parameterInformation) {
        super(parameterInformation);
        // The filter is created before it is registered as the visibility source.
        this.visibilityFilter = new VisibilityFilter(this);
        this.setupSession = setupSession;

        setVisibilitySource(visibilityFilter);
        setupSession.addObserver(new SetupSession.Observer() {
            @Override
            public void onChanged() {
                syncSelection();
                refreshVisibility();
            }
        });
        syncSelection();
        refreshVisibility();
    }

    final void syncSelection() {
        com.welsatix.core.parameter.Option option = readSelection(getSetupSession());
        // A session value that is not among the options leaves the current selection unchanged.
        if(getOptions().contains(option)) {
            selectOption(option);
        }
    }

    final void refreshVisibility() {
        // getInactiveVisibility just runs the filter's update, which re-evaluates isConditionMet.
        visibilityFilter.getInactiveVisibility();
    }

    protected abstract void applySelection(SetupSession setupSession,
                                           com.welsatix.core.parameter.Option option);

    protected abstract com.welsatix.core.parameter.Option readSelection(SetupSession setupSession);

    protected abstract boolean isVisibleFor(SetupSession setupSession);

    /**
     * The label is value.toString(), so a null value throws NullPointerException.
     */
    protected static com.welsatix.core.parameter.Option toOption(Object value) {
        return com.welsatix.core.parameter.Option.createOption(value, value.toString());
    }

    private static final class VisibilityFilter extends AbstractVisibilityFilter {
        final AbstractSelectionParameter parameter;

        VisibilityFilter(AbstractSelectionParameter parameter) {
            super(ParameterVisibility.VISIBLE, false);
            this.parameter = parameter;
        }

        @Override
        protected boolean isConditionMet() {
            // Visibility is decided entirely by the subclass against the current session.
            return parameter.isVisibleFor(parameter.getSetupSession());
        }

        public void getInactiveVisibility() {
            update();
        }
    }
}
