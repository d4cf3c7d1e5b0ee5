/*
 * Pairs an option with display text: the symbol comes from the option, and toString returns the
 * given text.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.parameter.Option;
import com.welsatix.core.symbol.Symbol;

public class SimpleLocalizedOption implements LocalizedOption {

    private final Option option;
    private final String text;

    public SimpleLocalizedOption(Option option, String text) {
        this.option = option;
        this.text = text;
    }

    public Option getOption() {
        return option;
    }

    @Override
    public Symbol getSymbol() {
        return option.getSymbol();
    }

    @Override
    public String toString() {
        return text;
    }

}
