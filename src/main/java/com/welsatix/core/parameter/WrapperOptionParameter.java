package com.welsatix.core.parameter;

import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.util.List;

/**
 * A wrapper for an option parameter.
 * <p>
 * The options and the selection are delegated to the wrapped parameter, so that
 * this parameter can be displayed in its place. Observers of this parameter are
 * notified whenever the wrapped parameter changes.
 * <p>
 * The information of this parameter is its own, so that the displayed
 * parameter seems what it is defined to be instead of what the
 * wrapped parameter may seem to be.
 */
public class WrapperOptionParameter extends OptionParameter {

    /**
     * Only its option list and selection are used here; its numeric value is not exposed.
     */
    private final NumericParameter wrapped;

    protected WrapperOptionParameter(ParameterInformation info, NumericParameter wrapped) {
        super(info);
        this.wrapped = wrapped;
        observeWrapped();
    }

    private void observeWrapped() {
        wrapped.addObserver(new WrapperOptionObserver(this));
    }

    @Override
    public List<Option> getOptions() {
        return wrapped.getOptions();
    }

    @Override
    public Option getSelectedOption() {
        return wrapped.getSelectedOption();
    }

    @Override
    public void setSelectedOption(Option selectedOption) {
        wrapped.setSelectedOption(selectedOption);
    }

    @Override
    public Option getCurrentOption() {
        // Routed through the wrapped parameter, so base-class code that uses the current option or
        // selectOption never touches this parameter's own selection state.
        return getSelectedOption();
    }

    @Override
    public void selectOption(Option option) {
        setSelectedOption(option);
    }

    @Override
    public void accept(ParameterVisitor visitor) {
        visitor.visitOption(this);
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        // Nothing to do.
        return true;
    }

}
