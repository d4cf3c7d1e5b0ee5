/*
 * Presents three wrapped numeric parameters as one. Minimum, increment and raw minimum come from
 * the first, the maximum values come from the second, and the third-limit values come from the
 * third. Setters write through to the wrapped parameters, and observers added in the constructor
 * forward their changes here, so this parameter holds no value of its own.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Increment;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.math.BigDecimal;

/**
 * Numeric parameter which delegates its values and limits to three
 * numeric parameters.
 */
public class MinMaxNumericParameter extends AbstractParameter implements NumericParameter {

  private final NumericParameter minParameter;
  private final NumericParameter maxParameter;
  private final NumericParameter thirdParameter;

  /**
   * All three arguments must be non-null, because the constructor calls addObserver on each of
   * them.
   */
  protected MinMaxNumericParameter(ParameterInformation information, NumericParameter min, NumericParameter max, NumericParameter third) {
    super(information);
    this.minParameter = min;
    this.maxParameter = max;
    this.thirdParameter = third;
    registerObservers();
  }

  // Forwards changes of the wrapped parameters to the observers of this parameter.
  private void registerObservers() {
    minParameter.addObserver(new MinMaxNumericParameter$MinParameterObserver(this));
    maxParameter.addObserver(new MinMaxNumericParameter$MaxParameterObserver(this));
    thirdParameter.addObserver(new MinMaxNumericParameter$ThirdParameterObserver(this));
  }

  // <editor-fold defaultstate="collapsed" desc="Getters and setters that delegate to single parameter">
  @Override
  public BigDecimal getMinimum() {
    return minParameter.getMinimum();
  }
  
  @Override
  public Long getMinimumRaw() {
    return minParameter.getMinimumRaw();
  }

  @Override
  public void setMinimumRaw(Long val) throws ParameterConversionException {
    minParameter.setMinimumRaw(val);
  }

  @Override
  public BigDecimal getMaximum() {
    return maxParameter.getMaximum();
  }
  
  @Override
  public BigDecimal getThirdMaximum() {
    return thirdParameter.getThirdMaximum();
  }

  @Override
  public BigDecimal getMaximumMinimum() {
    // Reads the wrapped maximum parameter's minimum, which is the value setMaximum writes.
    return maxParameter.getMinimum();
  }

  @Override
  public BigDecimal getThirdMinimum() {
    return thirdParameter.getMinimum();
  }

  @Override
  public Increment<BigDecimal> getIncrement() {
    return minParameter.getIncrement();
  }

  @Override
  public void setMinimum(BigDecimal value) {
    minParameter.setMinimum(value);
  }

  @Override
  public void setMaximum(BigDecimal value) {
    // Writes the wrapped maximum parameter's minimum, which getMaximumMinimum then reads back.
    maxParameter.setMinimum(value);
  }
  
  @Override
  public void setThirdLimit(BigDecimal value) {
    // Likewise writes the third parameter's minimum, which getThirdMinimum reads back.
    thirdParameter.setMinimum(value);
  }
  
  // </editor-fold>
  
  @Override
  public void accept(ParameterVisitor visitor) {
    visitor.visitNumeric(this);
  }

  @Override
  protected boolean readValue(ParameterValueAccess value) {
    // Reports success without reading anything, since the values are held by the wrapped
    // parameters.
    return true;
  }
}
