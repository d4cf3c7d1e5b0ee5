/*
 * Turns a builder's collected settings into a fixed description used as both parameter information
 * and conversion parameters. The constructor copies names, symbol, unit and scale, and wraps the
 * options in an unmodifiable view. It also converts the builder's unscaled longs into BigDecimal
 * minimum, maximum, default and increment using the scale, and packs them into absolute limits.
 * Named limits are held only when at least one limit name was given.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Increment;
import com.welsatix.core.parameter.converter.ConversionParameters;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.symbol.Symbol;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Immutable ParameterInformation implementation for Builder pattern.
 */
public class ParameterDescription implements ConversionParameters {

  private final ParameterName name;
  private final ParameterName secondaryName;
  private final ParameterConverter<? extends Parameter, ?> converter;
  private final Symbol symbol;
  private final String unit;
  private final int scale;
  private final List<Option> options;
  private final ParameterLimits limits;
  private final AbsoluteLimits<BigDecimal> absoluteLimits;
  private final boolean hidden;
  
  public static ParameterInformation createInformation(ParameterName name) {
    return new ParameterDescription$Builder(name).build();
  }
  
  public static ParameterInformation createInformationWithSymbol(ParameterName name, Symbol symbol) {
    return new ParameterDescription$Builder(name).setSymbol(symbol).build();
  }

  ParameterDescription(ParameterDescription$Builder builder){
    this.name = builder.name;
    this.secondaryName = builder.secondaryName;
    this.converter = builder.converter;
    // Lets the converter read this description's settings; this step is skipped when the builder
    // had no converter.
    if (this.converter!=null){
      converter.setConversionParameters(this);
    }
    this.symbol = builder.symbol;
    this.unit = builder.unit;
    this.scale = builder.scale;
    this.options = Collections.unmodifiableList(builder.options);
    if (builder.maxLimitName == null && builder.minLimitName == null){
      limits = null;
    } else {
      // Either name may still be null here when only the other one was set.
      limits = new ParameterLimitHolder(builder.maxLimitName, builder.minLimitName);
    }
    BigDecimal min = null;
    BigDecimal max = null;
    BigDecimal defaultValue = null;
    Increment<BigDecimal> increment;
    
    if(builder.min != null) {
      // The long is read as an unscaled value, so 25 at scale 1 gives 2.5.
      min = BigDecimal.valueOf(builder.min, this.scale);
    }
    if(builder.max != null) {
      max = BigDecimal.valueOf(builder.max, this.scale);
    }
    if(builder.defaultValue != null) {
      defaultValue = BigDecimal.valueOf(builder.defaultValue, this.scale);
    }
    
    Increment<Long> longIncrement;
    if (builder.increment != null){
      longIncrement = builder.increment;
    } else {
      // Without an explicit increment, the step is one unit at the scale, for example 0.01 at
      // scale 2.
      longIncrement = new ParameterIncrement<>(Long.valueOf(1), builder.scale);
    }
    // An enabled increment keeps its full range, current value, size and step; otherwise only its
    // minimum and size are carried over.
    if(longIncrement.isEnabled()) {
      BigDecimal incrementMin = BigDecimal.valueOf(longIncrement.getMinimum(), this.scale);
      BigDecimal incrementMax = BigDecimal.valueOf(longIncrement.getMaximum(), this.scale);
      BigDecimal incrementCurrent = BigDecimal.valueOf(longIncrement.getCurrent(), this.scale);
      increment = new ParameterIncrement<>(incrementMin, incrementMax, incrementCurrent, 
              longIncrement.getSize(), longIncrement.getStep());
    } else {
      increment = new ParameterIncrement<>(BigDecimal.valueOf(longIncrement.getMinimum(), this.scale), 
              longIncrement.getSize());
    }
    // Minimum, maximum and default stay null when the builder never set them.
    absoluteLimits = new AbsoluteLimitHolder<>(min, max, defaultValue, increment);
    this.hidden = builder.hidden;
  }
  
  @Override
  public ParameterName getName() {
    return name;
  }

  public ParameterName getSecondaryName() {
    return secondaryName;
  }

  @Override
  public Symbol getSymbol() {
    return symbol;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <TValue> ParameterConverter<Parameter, TValue> getConverter() {
    // Unchecked cast: the caller's chosen value type is not verified, and the result is null when
    // no converter was given.
    return (ParameterConverter)converter;
  }
  
  @Override
  public String getUnit() {
    return unit;
  }
  
  @Override
  public int getScale() {
    return scale;
  }
  
  @Override
  public List<Option> getOptions() {
    return options;
  }
  
  @Override
  public AbsoluteLimits<BigDecimal> getAbsoluteLimits() {
    return absoluteLimits;
  }
  
  @Override
  public ParameterLimits getLimits() {
    // Null when neither a minimum nor a maximum limit name was set.
    return limits;
  }
  
  @Override
  public boolean isHidden() {
    return hidden;
  }
}
