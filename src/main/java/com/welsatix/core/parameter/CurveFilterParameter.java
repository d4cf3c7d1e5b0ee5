/*
 * Exposes one curve filter as a dropdown option parameter whose option list and selection live in
 * a shared CurveFilterControl. Every change reported by the control is passed on to this
 * parameter's observers, so all filter parameters on one control refresh together. Nothing is read
 * from or written to the machine.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.CurveFilterControl.CurveFilter;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.Symbol;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CurveFilterParameter extends OptionParameter {

    private static final Logger LOG = LoggerFactory.getLogger(CurveFilterParameter.class);

    private final CurveFilterControl control;
    private final CurveFilter filter;

    public CurveFilterParameter(CurveFilter filter, CurveFilterControl control) {
        super(ParameterDescription.createInformation(filter));

        this.control = control;
        this.filter = filter;

        // Registered for the parameter's lifetime, so a selection change on any filter sharing the
        // control notifies this parameter's observers.
        control.addObserver(new CurveFilterControl.Observer() {
            @Override
            public void onChanged() {
                onControlChanged();
            }
        });
    }

    @Override
    public Symbol getSymbol() {
        return getFilter().getSymbol();
    }

    @Override
    public List<Option> getOptions() {
        return getControl().getOptions(filter);
    }

    @Override
    public Option getSelectedOption() {
        return getControl().getSelectedOption(filter);
    }

    @Override
    public void setSelectedOption(Option option) {
        // Only an option currently listed by the control for this filter is accepted.
        if (option == null || !getOptions().contains(option))
            throw new IllegalArgumentException(String.format("Invalid option: %s", option));

        LOG.debug("{} set to {}.", getLabel(), option.getDisplayName());

        // The previous selection is read before writing; otherwise the change check below would
        // compare the option with itself.
        Option selectedOption = getSelectedOption();
        setFilterOption(getFilter(), option);

        // Notify if changed
        if (!option.equals(selectedOption)) {
            notifyObservers();
        }
    }

    @Override
    public boolean isAdjustable() {
        // Only grouping filters (MATERIAL_GROUP and WELDING_PROCESS) can be adjusted.
        return getFilter().isGrouping();
    }

    @Override
    public Parameter$OptionStyle getOptionStyle() {
        return Parameter$OptionStyle.DROPDOWN;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected void storeValue(ParameterValueAccess access) {
        // Curve filter parameters are not written to machine.
    }

    /**
     * Returning true makes a machine read always count as successful for this parameter.
     */
    @Override
    protected boolean readValue(ParameterValueAccess access) {
        // Curve filter parameters are not read from machine.
        return true;
    }

    protected void onControlChanged() {
        notifyObservers();
    }

    protected void setFilterOption(CurveFilter filter, Option option) {
        getControl().setSelectedOption(filter, option);
    }

    protected CurveFilterControl getControl() {
        return control;
    }

    protected CurveFilter getFilter() {
        return filter;
    }
}
