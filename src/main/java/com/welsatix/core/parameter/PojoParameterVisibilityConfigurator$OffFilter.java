/*
 * Visibility source driven by a controlling parameter. It reports HIDDEN while the controller
 * counts as off, and it re-evaluates each time the controller notifies its observer.
 */
package com.welsatix.core.parameter;

class PojoParameterVisibilityConfigurator$OffFilter extends AbstractVisibilityFilter {

	private static final ParameterVisibility offVisibility = ParameterVisibility.HIDDEN;
	private final AbstractParameter parameter;

	public PojoParameterVisibilityConfigurator$OffFilter(AbstractParameter parameter) {
		// The starting condition comes from the controller's state at construction time.
		super(offVisibility, isOff(parameter));
		this.parameter = parameter;
		parameter.addObserver(new PojoParameterVisibilityConfigurator$OffFilter$ControllingParameterObserver(this));
	}

	@Override
	protected boolean isConditionMet() {
		return isOff(parameter);
	}

	// The controlling parameter counts as off when it is inactive or its selected option reads "OFF".
	private static boolean isOff(AbstractParameter parameter) {
		boolean inactive = !parameter.isActive();
		String displayName = parameter.getSelectedOption().getDisplayName();
		// contentEquals compares exactly, so a lowercase "off" does not count as off.
		return inactive || displayName.contentEquals("OFF");
	}
}
