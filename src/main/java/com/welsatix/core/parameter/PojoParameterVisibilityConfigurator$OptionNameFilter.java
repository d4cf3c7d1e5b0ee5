/*
 * Visibility source that reports VISIBLE while a watched parameter's selected option has a given
 * display name, optionally also requiring that parameter to be active; it re-evaluates on every
 * notification from the parameter.
 */
package com.welsatix.core.parameter;

class PojoParameterVisibilityConfigurator$OptionNameFilter extends AbstractVisibilityFilter {

	private final AbstractParameter parameter;
	private final String optionName;
	private final boolean requiresPresence;

	public PojoParameterVisibilityConfigurator$OptionNameFilter(AbstractParameter parameter, String optionName, boolean requiresPresence) {
		super(ParameterVisibility.VISIBLE, matchesOption(parameter, optionName, requiresPresence));
		this.parameter = parameter;
		this.optionName = optionName;
		this.requiresPresence = requiresPresence;

		parameter.addObserver(new PojoParameterVisibilityConfigurator$OptionNameFilter$WatchedParameterObserver(this));
	}

	@Override
	protected boolean isConditionMet() {
		return matchesOption(parameter, optionName, requiresPresence);
	}

	private static boolean matchesOption(AbstractParameter parameter, String optionName, boolean requiresPresence) {
		boolean active = parameter.isActive();
		String displayName = parameter.getSelectedOption().getDisplayName();
		// With requiresPresence false the active state is ignored; with true, an inactive
		// parameter fails even when the name matches.
		return (!requiresPresence || active) &&
			displayName.contentEquals(optionName);
	}
}
