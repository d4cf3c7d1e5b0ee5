package com.welsatix.core.parameter;

import com.welsatix.core.symbol.Symbol;

/**
 * FilterOption allows for special option state "All" while retaining Option functionality.
 *
 */
class FilterOption extends Option {

	private final boolean isAllFlag;
	/**
	 * Shared instance: createAll returns this same object on every call.
	 */
	private static final FilterOption ALL_OPTION = new FilterOption(true, "ALL", "ALL", Option.emptySymbol);

	public static <T> FilterOption createWithSymbol(T key, final String displayName, final Symbol symbol) {
		return new FilterOption(false, key, displayName, symbol);
	}

	public static <T> FilterOption create(T key, final String displayName) {
		return new FilterOption(false, key, displayName, Option.emptySymbol);
	}

	public static <T> FilterOption createAll() {
		return ALL_OPTION;
	}

	/**
	 * Creates a new option.
	 *
	 * @param isAllFlag   Whether the option is the "All" option.
	 * @param key         Key associated with the option.
	 * @param displayName Display name associated with the option.
	 * @param symbol      Symbol to use with the option.
	 */
	private <T> FilterOption(boolean isAllFlag, T key, final String displayName, final Symbol symbol) {
		super(key, displayName, Option$OptionType.NORMAL, symbol, false);
		this.isAllFlag = isAllFlag;
	}

	public boolean isAll() {
		return isAllFlag;
	}

	/**
	 * Accepts any Option. Returns false for null or for an option that is not a FilterOption.
	 */
	public static boolean isAllOption(final Option option) {
		return option instanceof FilterOption && FilterOption.class.cast(option).isAll();
	}

	/**
	 * The "All" option has no usable key, so callers must test isAllOption before asking for the
	 * key.
	 */
	@Override
	public <T> T getKeyAs(Class<T> keyType) {
		if (isAllFlag) {
			throw new UnsupportedOperationException("Cannot get key from 'All' option.");
		}
		return super.getKeyAs(keyType);
	}
}
