package com.welsatix.core.parameter;

import com.welsatix.core.Destroyable;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.Symbol;

import java.util.List;

/**
 * Interface Parameter is used to hold the settings data and handle the updating of the data and state.
 * Observers can be added to Parameter to get information about data changes and state changes.
 */
public interface Parameter extends Destroyable {

  /**
   * Indicates if the parameter has valid value.
   *
   * @return true, if value is valid
   */
  boolean isValid();

  /**
   * Passes this parameter to a {@link ParameterVisitor}.
   * This is used when the exact type of the parameter is unknown.
   * 
   * @param visitor object implementing the functionality
   */
  void accept(ParameterVisitor visitor);

  /**
   * Indicates if the value read from the value access is accepted for this parameter.
   * @param valueAccess to read value to be tested
   * @return true, if value is acceptable.
   */
  boolean isValueAccepted(ParameterValueAccess valueAccess);

  /**
   * Returns the style to be used when displaying Parameter objects as a generic list of options.
   * 
   * @see Parameter#getOptions()
   */
  Parameter$OptionStyle getOptionStyle();

  /**
   * Returns parameter specific options.
   *
   * @see Parameter#getOptionStyle() 
   */
  List<Option> getOptions();

  /**
   * Sets the selected option.
   *
   * @param option to be set
   */
  void setSelectedOption(Option option);

  /**
   * Sets selected value.
   *
   * @param valueAccess value access
   */
  void writeValue(ParameterValueAccess valueAccess) throws ParameterConversionException;

  /**
   * Refreshes the parameter.
   */
  void refresh();

  /**
   * @return the current parameter label text
   */
  String getLabel();

  /**
   * Returns parameters name.
   *
   * @return parameter name
   */
  ParameterName getName();

  /**
   * Returns parameters symbol.
   */
  Symbol getSymbol();

  /**
   * @return the current parameter help text
   */
  String getHelpText();

  /**
   * @return true if the parameter is active
   */
  boolean isActive();

  /**
   * @return true if the parameter is read-only
   */
  boolean isReadOnly();

  /**
   * @return true, if this parameter is licensed.
   */
  boolean isLicensed();

  /**
   * @return true if the parameter is available
   */
  boolean isAvailable();

  /**
   * Returns currently selected option.
   *
   * @return selected option
   */
  Option getSelectedOption();

  /**
   * Indicates if a value can be adjusted.
   */
  boolean isAdjustable();

  /**
   * @return the visible status of the parameter
   */
  boolean isVisible();

  /**
   * @return a list of child parameters
   */
  List<Parameter> getChildren();

  /**
   * @return true, if this parameter is enabled.
   */
  boolean isEnabled();

  /**
   * Updates parameter.
   */
  void update();

  /**
   * @return the list of numeric parameters used in this parameter.
   */
  List<NumericParameter> getNumericParameters();

  /**
   * Adds a parameter observer listener.
   *
   * @param listener parameter observer.
   */
  void addObserver(Parameter$Observer listener);

  /**
   * Removes the parameter observer listener.
   *
   * @param listener parameter observer.
   */
  void removeObserver(Parameter$Observer listener);

  /**
   * Sets the parameter license state to be observed.
   *
   * @param manager parameter license state holder.
   */
  void setLicenseSource(ParameterLicenseStateSource manager);

  /**
   * Sets the state if this parameter is read only state to be observed.
   *
   * @param manager parameter read only state holder.
   */
  void setReadOnlySource(ParameterReadOnlyStateSource manager);

  /**
   * Sets the parameter visibility source to be observed.
   *
   * @param manager parameter visibility state holder.
   */
  void setVisibilitySource(ParameterVisibilitySource manager);
}
