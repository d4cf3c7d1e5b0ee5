package com.welsatix.core.parameter;

import com.welsatix.core.Increment;
import com.welsatix.core.parameter.converter.ParameterConversionException;

import java.math.BigDecimal;

/**
 * Values are BigDecimal. Only the minimum also has a raw Long form, and its setter can fail with
 * ParameterConversionException.
 */
public interface NumericParameter extends Parameter {
  
  /**
   *  Returns minimum value.
   */
  BigDecimal getMinimum();
  
  /**
   *  Returns the minimum raw value.
   */
  Long getMinimumRaw();
  
  /**
   *  Sets the minimum raw value.
   */
  void setMinimumRaw(Long val) throws ParameterConversionException;
  
  /**
   *  Returns maximum value.
   */
  BigDecimal getMaximum();
  
  /**
   *  Returns ThirdMaximum value.
   */
  BigDecimal getThirdMaximum();
  
  /**
   *  Returns minimum of the maximum value.
   */
  BigDecimal getMaximumMinimum();
  
  /**
   *  Returns minimum of the third value.
   */
  BigDecimal getThirdMinimum();
  
  /**
   *  Returns current increment settings.
   */
  Increment<BigDecimal> getIncrement();
  
  /**
   *  Sets minimum value.
   */
  void setMinimum(BigDecimal value);
  
  /**
   *  Sets maximum value.
   */
  void setMaximum(BigDecimal value);
  
  /**
   *  Sets third value.
   */
  void setThirdLimit(BigDecimal value);

}
