/*
 * Common type of the symbol enums; each constant hands out its code string.
 */
package com.welsatix.core.symbol;

public interface Symbol {
    String getCode();
}
