/*
 * Immutable option with an int value, a display label and an enabled flag. toString supplies the
 * label as the LocalizedOption text.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.symbol.Symbol;

public class ChannelOption implements LocalizedOption {
   private final int symbol;
   private final String label;
   private final boolean enabled;

   public ChannelOption(final int symbol, final String label, final boolean enabled) {
      super();
      this.symbol = symbol;
      this.label = label;
      this.enabled = enabled;
   }

   /**
    * Always null, so callers of getSymbol on a ChannelOption must handle a missing symbol.
    */
   @Override
   public Symbol getSymbol() {
      return null;
   }

   @Override
   public String toString() {
      return label;
   }

   public int getValue() {
      return symbol;
   }

   public boolean isEnabled() {
      return enabled;
   }
}
