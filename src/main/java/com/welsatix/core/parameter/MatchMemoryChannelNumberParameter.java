/*
 * Exposes the last decimal digit of a stored match channel number as a fixed, non-adjustable
 * choice among ten digit options. The constructor and readValue pick the selected option from the
 * stored match number modulo 10. storeValue rebuilds a full number by keeping the tens and higher
 * digits of the stored memory channel number and adding the selected digit.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolWeld;

/**
 * Option parameter for the match memory channel number.
 * The user selects a digit 0-9. When written, the digit is combined with the tens
 * of the memory channel number.
 */
class MatchMemoryChannelNumberParameter extends OptionParameter {

  private static final ParameterName matchChannelNumberName = ParameterNameMemoryChannel.MatchMemoryChannelNumber;
  private static final ParameterName channelNumberName = ParameterNameMemoryChannel.MemoryChannelNumber;

  public MatchMemoryChannelNumberParameter(ParameterValueAccess value) {
    super(createInformation(), optionFromValue(value));
  }

  @Override
  public boolean isAdjustable() {
    return false;
  }

  @Override
  protected void storeValue(ParameterValueAccess value) {
    Long myOption = getCurrentOption().getKeyAs(Long.class);
    // Integer division and then multiplication drop the last digit, so a channel number of 37
    // gives 30; with option 4 selected, the stored match number becomes 34.
    long channelNumber = (readChannelNumber(value) / 10) * 10;
    Long matchNumber = myOption + channelNumber;
    value.setValue(matchChannelNumberName, matchNumber);
  }

  @Override
  protected boolean readValue(ParameterValueAccess value) {
    Option matchChannelOption = optionFromValue(value);
    selectOption(matchChannelOption);
    return matchChannelOption != null;
  }

  private static Option optionFromValue(ParameterValueAccess value) {
    if (value == null) {
      throw new NullPointerException("value access ");
    }
    Long number = value.getValue(matchChannelNumberName, Long.class);
    // Only the last digit is kept, so a stored 34 selects the option with key 4.
    return toOption(number % 10);
  }

  private static Long readChannelNumber(ParameterValueAccess value) {
    return value.getValue(channelNumberName, Long.class);
  }

  private static ParameterInformation createInformation() {
    return new ParameterDescription$Builder(matchChannelNumberName)
      .setSymbol(SymbolWeld.MATCH_LOG)
      .setOptions(optionRange(0, 9))
      .build();
  }

  private static Option[] optionRange(int first, int last) {
    Option[] options = new Option[last - first + 1];
    for (int i = first; i <= last; i++) {
      // The digit is used as both the option's Long key and its display text.
      options[i] = toOption(Long.valueOf(i));
    }
    return options;
  }

  private static Option toOption(Long number) {
    return Option.createOption(number, Long.toString(number));
  }
}
