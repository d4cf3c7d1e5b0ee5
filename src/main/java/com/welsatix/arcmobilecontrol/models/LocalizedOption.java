/*
 * Option with an optional Symbol, whose display text comes from toString.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.symbol.Symbol;

public interface LocalizedOption {
   Symbol getSymbol();
   @Override String toString();
}
