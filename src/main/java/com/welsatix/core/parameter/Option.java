package com.welsatix.core.parameter;

import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;

/**
 * Class Option represents a value choice with a key, a display name and a symbol.
 */
public class Option implements Comparable {

  private static final Long customKey = -123456l;
  private static final Option$OptionType defaultType = Option$OptionType.NORMAL;
  public static final Symbol emptySymbol = SymbolGeneral.EMPTY;
  /**
   * Must stay below customKey, defaultType and emptySymbol, because static fields initialise in
   * text order. offOption and onOption below also read defaultType and emptySymbol.
   */
  private static final Option customOption = new Option(customKey, "CUSTOM", Option$OptionType.CUSTOM_VALUE, emptySymbol, true);
  
  /**
   * Shared instance for boolean false.
   */
  public static final Option offOption = createOption(false, "OFF"); // NOI18N
  /**
   * Shared instance for boolean true.
   */
  public static final Option onOption = createOption(true, "ON"); // NOI18N
  private final Object key;
  private final String displayName;
  private final Option$OptionType type;
  private final Symbol symbol;
  private final boolean special;

  @Override
  public int compareTo(Object obj) {
    // Orders by display name only and ignores case. Options with different keys but names such as
    // "On" and "ON" compare as 0 while equals is false.
    return compareName((Option) obj);
  }

  public static final Option getCustomOption() {
    return customOption;
  }
  
  /**
   * 
   * @return new Curve Option with value and display string
   */
  public static final Option curveOption(Long value) {
    // Curve options have an empty symbol and are not special. Each call creates a new instance
    // named "CURVE".
    return new Option(value, "CURVE", Option$OptionType.CURVE);
  }
  
  /**
   * Creates new {@code Option} with the given identifier and display name.
   */
  public static final <T> Option createOption(T key, String name) {
    return createOptionWithSymbol(key, name, emptySymbol);
  }
  
  /**
   * Creates new {@code Option} with the given identifier, display name and symbol.
   */
  public static final <T> Option createOptionWithSymbol(T key, String name, Symbol symbol) {
    return newOption(key, name, symbol, false);
  }

  /**
   * Creates a new {@code Option} of the default type.
   *
   * @param <T>     key class type
   * @param key     id of the option
   * @param name    visible name for the option
   * @param symbol  symbol of the option
   * @param special special flag of the option
   */
  public static final <T> Option newOption(T key, String name, Symbol symbol, boolean special) {
    return new Option(key, name, defaultType, symbol, special);
  }

  /**
   * Constructor for Option. Creates an option with an empty symbol.
   *
   * @param key  id of the option
   * @param name visible name for the option
   * @param type type of the option
   */
  protected <T> Option(T key, String name, Option$OptionType type) {
    this(key, name, type, emptySymbol, false);
  }

  protected <T> Option(T key, String name, Option$OptionType type, Symbol symbol, boolean special) {
    // Key and name are required because equals and hashCode dereference them.
    if (key == null) {
      throw new IllegalArgumentException("Key cannot be null.");
    }
    if (name == null) {
      throw new IllegalArgumentException("Name cannot be null.");
    }

    this.key = key;
    displayName = name;
    this.type = type;
    this.symbol = symbol;
    this.special = special;
  }

  /**
   * @return the visible name for the option
   */
  public String getDisplayName() {
    return displayName;
  }

  /** Returns key as given type, like {@code Long}, {@code Double}, etc. */
  public <T> T getKeyAs(Class<T> type) {
    // Throws ClassCastException when the key is of another type, for example the Boolean key of
    // onOption read as Long.
    return type.cast(key);
  }

  public Option$OptionType getType() {
    return type;
  }

  /** Returns the symbol of the option. */
  public Symbol getSymbol() {
    return symbol;
  }

  public boolean isSpecial() {
    return special;
  }

  /**
   * @return {@link #getDisplayName()}
   */
  @Override
  public String toString() {
    return displayName;
  }

  /**
   * @return true if given object is a instance of {@code Option} and key, display name and type match.
   */
  @Override
  public boolean equals(Object obj) {
    boolean equals = true;
    if (obj == this) {
      // Good quick check.
    } else if (obj instanceof Option) {
      Option other = (Option) obj;
      // Symbol and the special flag are not compared, so options that differ only in those are
      // equal.
      equals
        = other.key.equals(key)
        && other.displayName.contentEquals(displayName)
        && other.type == type;
    } else {
      equals = false;
    }
    return equals;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal options get equal hash codes.
    int hco = key.hashCode() + 0x0000020f;
    hco = hco * 31 + displayName.hashCode();
    hco = hco * 31 + type.ordinal();
    return hco;
  }

  /**
   * Compares this object with the specified Option for order. Returns a negative integer, zero, or a positive integer as this object is less than, equal to,
   * or greater than the specified object.
   */
  public int compareName(Option option) {
    return String.CASE_INSENSITIVE_ORDER.compare(displayName, option.displayName);
  }
}
