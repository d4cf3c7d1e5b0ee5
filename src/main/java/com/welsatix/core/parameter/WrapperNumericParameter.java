package com.welsatix.core.parameter;

import com.welsatix.core.Increment;
import com.welsatix.core.exceptions.NotImplementedException;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A wrapper for a numeric parameter.
 * <p>
 * This is a wrapper - only the accessor methods are overridden and delegated to the
 * wrapped parameter, so that the behaviour is retained otherwise. Observers of this
 * parameter are notified whenever the wrapped parameter changes.
 * <p>
 * The information of this parameter is its own, so that the displayed
 * parameter seems what it is defined to be instead of what the
 * wrapped parameter may seem to be.
 */
public class WrapperNumericParameter extends AbstractParameter implements NumericParameter {

    /**
     * Limits and increment come from here, while the name, unit and other information come from
     * this parameter's own info.
     */
    private final NumericParameter wrapped;

    protected WrapperNumericParameter(ParameterInformation info, NumericParameter wrapped) {
        super(info);
        this.wrapped = wrapped;
        // Every change of the wrapped parameter is forwarded to this parameter's observers.
        observeWrapped();
    }

    private void observeWrapped() {
        wrapped.addObserver(new WrapperNumericObserver(this));
    }

    @Override
    public BigDecimal getMinimum() {
        return wrapped.getMinimum();
    }

    @Override
    public Long getMinimumRaw() {
        return wrapped.getMinimumRaw();
    }

    @Override
    public void setMinimumRaw(Long min) throws ParameterConversionException {
        wrapped.setMinimumRaw(min);
    }

    @Override
    public BigDecimal getMaximum() {
        return wrapped.getMaximum();
    }

    @Override
    public BigDecimal getThirdMaximum() {
        return wrapped.getThirdMaximum();
    }

    @Override
    public BigDecimal getMaximumMinimum() {
        return wrapped.getMaximumMinimum();
    }

    @Override
    public BigDecimal getThirdMinimum() {
        return wrapped.getThirdMinimum();
    }

    @Override
    public Increment<BigDecimal> getIncrement() {
        return wrapped.getIncrement();
    }

    @Override
    public void setMinimum(BigDecimal minimum) {
        // The setters change the wrapped parameter, so its own observers and other users see the
        // new limits too.
        wrapped.setMinimum(minimum);
    }

    @Override
    public void setMaximum(BigDecimal maximum) {
        wrapped.setMaximum(maximum);
    }

    @Override
    public void setThirdLimit(BigDecimal limit) {
        wrapped.setThirdLimit(limit);
    }

    @Override
    public void addNumericParameter(NumericParameter parameter) {
        // The wrapper holds no child numeric parameters, so adding one is refused and the list is
        // always empty.
        throw new NotImplementedException();
    }

    @Override
    public List<NumericParameter> getNumericParameters() {
        return Collections.emptyList();
    }

    @Override
    public void accept(ParameterVisitor visitor) {
        // Visited as a numeric parameter even though its state lives in the wrapped one.
        visitor.visitNumeric(this);
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        // Nothing to do.
        return true;
    }

}
