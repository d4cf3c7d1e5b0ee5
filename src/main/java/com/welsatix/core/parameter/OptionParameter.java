package com.welsatix.core.parameter;

/**
 * Class OptionParameter extends {@link AbstractParameter}, represents a parameter with options that
 * can be selected from a list and offers methods to obtain and set the selected options.
 */
public class OptionParameter extends AbstractParameter {

  /**
   * Constructor for OptionParameter.
   *
   * @param information (containing the options) for this OptionParameter
   */
  protected OptionParameter(ParameterInformation information) {
    super(information);
  }

  /**
   * Constructor for OptionParameter.
   *
   * @param information (containing the options) for this OptionParameter
   * @param value the default value to be set
   */
  public OptionParameter(ParameterInformation information, Option value) {
    this(information);
    // Selection and the dirty reset run under the value lock as one step.
    synchronized (getValueLock()) {
      selectOption(value);
      // A non-null initial option is taken as the stored state and left clean. A null one keeps
      // whatever state selectOption left.
      if (value != null) {
        clearDirty();
      }
    }
  }

  @Override
  public void accept(ParameterVisitor visitor) {
    visitor.visitOption(this);
  }

  /**
   * Returns the currently selected option.
   *
   * @return currently selected option
   */
  public Option getCurrentOption() {
    return getSelectedOption();
  }

  /**
   * Selects the option.
   *
   * @param option to be selected
   */
  public void selectOption(Option option) {
    setSelectedOption(option);
  }
}
