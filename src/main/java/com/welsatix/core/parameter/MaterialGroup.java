/*
 * Maps integer codes to material groups, and falls back to UNKNOWN for any code not listed, such
 * as 4.
 */
package com.welsatix.core.parameter;

public enum MaterialGroup {

  UNKNOWN(0), FE(1), SS(2), AL(3), CU(5), SPECIAL(8), USER(12);
  /**
   * Cached once, since values() returns a new array on every call.
   */
  static final MaterialGroup[] groups = values();
  private final int value;

  private MaterialGroup(int value) {
    this.value = value;
  }

  public static MaterialGroup fromValue(int value) {
    for (MaterialGroup e : groups) {
      if (e.matches(value)) {
        return e;
      }
    }
    return UNKNOWN;
  }

  public boolean matches(int groupValue) {
    return groupValue == value;
  }
}
