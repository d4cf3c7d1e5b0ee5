/*
 * Describes a parameter's identity, display data, value conversion and limits through getters
 * only, with nothing here to change them.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.symbol.Symbol;

import java.math.BigDecimal;
import java.util.List;

public interface ParameterInformation {
    ParameterName getName();

    Symbol getSymbol();

    <TValue> ParameterConverter<Parameter, TValue> getConverter();

    String getUnit();

    List<Option> getOptions();

    AbsoluteLimits<BigDecimal> getAbsoluteLimits();

    ParameterLimits getLimits();

    boolean isHidden();
}
