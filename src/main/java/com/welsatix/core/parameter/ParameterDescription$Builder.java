/*
 * Collects the settings of a ParameterDescription through chained setters and passes itself to the
 * description's constructor in build. Numeric settings are kept as unscaled longs. The decimal
 * setters convert them using the scale in effect at that moment, so setScale must be called before
 * them. build may be called more than once, and each call creates a new description from the
 * current fields.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Increment;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParameterDescription$Builder {

  final ParameterName name;
  ParameterName secondaryName;
  final ParameterConverter<? extends Parameter, ?> converter;
  Symbol symbol = SymbolGeneral.EMPTY;
  String unit = "";
  int scale = 0;
  List<Option> options = Collections.emptyList();
  Long min = null;
  Long max = null;
  Long defaultValue = null;
  Increment<Long> increment = null;
  ParameterName minLimitName = null;
  ParameterName maxLimitName = null;
  boolean hidden = false;
  /**
   * Starts true and is cleared by setIncrement, the decimal setters and setIncrementRange. Once it
   * is false, setScale throws, which keeps already scaled values consistent with the scale.
   */
  private boolean scaleLocked = true;

  public ParameterDescription$Builder(ParameterName name, ParameterConverter<? extends Parameter, ?> converter) {
    this.name = name;
    this.converter = converter;
  }

  /**
   * Leaves the converter null, so the built description registers with no converter.
   */
  public ParameterDescription$Builder(ParameterName name) {
    this(name, null);
  }

  public ParameterDescription$Builder setSecondaryName(ParameterName secondaryName) {
    this.secondaryName = secondaryName;
    return this;
  }

  public ParameterDescription$Builder setSymbol(Symbol symbol) {
    this.symbol = symbol;
    return this;
  }

  public ParameterDescription$Builder setUnit(String unit) {
    this.unit = unit;
    return this;
  }

  public ParameterDescription$Builder setScale(int scale) {
    if (!scaleLocked) {
      throw new IllegalStateException("Scale cannot be changed after setting min, max or increment.");
    }
    this.scale = scale;
    return this;
  }

  public ParameterDescription$Builder setOptions(Option... options) {
    // Stores a fixed-size list view of the varargs array; called with no arguments, it leaves an
    // empty list.
    this.options = Arrays.asList(options);
    return this;
  }

  public ParameterDescription$Builder setMin(Long min) {
    this.min = min;
    return this;
  }

  public ParameterDescription$Builder setMax(Long max) {
    this.max = max;
    return this;
  }

  public ParameterDescription$Builder setDefaultValue(Long defaultValue) {
    this.defaultValue = defaultValue;
    return this;
  }

  public ParameterDescription$Builder setIncrement(Long increment) {
    // The increment captures the current scale, which is why later scale changes are refused.
    this.increment = new ParameterIncrement<>(increment, scale);
    scaleLocked = false;
    return this;
  }

  public ParameterDescription$Builder setMinDecimal(double min) {
    this.min = scaleToLong(min);
    scaleLocked = false;
    return this;
  }

  public ParameterDescription$Builder setMaxDecimal(double max) {
    this.max = scaleToLong(max);
    scaleLocked = false;
    return this;
  }

  public ParameterDescription$Builder setDefaultDecimal(double defaultValue) {
    this.defaultValue = scaleToLong(defaultValue);
    scaleLocked = false;
    return this;
  }

  public ParameterDescription$Builder setIncrementDecimal(double increment) {
    this.increment = new ParameterIncrement<>(scaleToLong(increment), scale);
    scaleLocked = false;
    return this;
  }
  
  /**
   * Scales min, max and current the same way; size and step pass through unchanged.
   */
  public ParameterDescription$Builder setIncrementRange(double min, double max, double current, int size, int step) {
    this.increment = new ParameterIncrement<>(scaleToLong(min), scaleToLong(max), scaleToLong(current), size, step);
    scaleLocked = false;
    return this;
  }

  public ParameterDescription$Builder setMinLimitName(ParameterName minLimitName) {
    this.minLimitName = minLimitName;
    return this;
  }

  public ParameterDescription$Builder setMaxLimitName(ParameterName maxLimitName) {
    this.maxLimitName = maxLimitName;
    return this;
  }
  
  public ParameterDescription$Builder setHidden(boolean hidden) {
    this.hidden = hidden;
    return this;
  }

  public ParameterDescription build() {
    return new ParameterDescription(this);
  }

  /**
   * Turns a decimal into an unscaled long at the current scale, so with scale 1, 2.5 becomes 25. A
   * value with more fractional digits than the scale, such as 2.55, makes setScale throw
   * ArithmeticException, because no rounding mode is given.
   */
  private Long scaleToLong(double value) {
    return BigDecimal.valueOf(value).setScale(scale).unscaledValue().longValue();
  }
}
