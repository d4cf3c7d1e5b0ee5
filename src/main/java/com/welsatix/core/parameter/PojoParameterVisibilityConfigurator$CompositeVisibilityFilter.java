/*
 * Visibility source that combines several child sources. Its condition holds, and it reports
 * VISIBLE, only while every child reports VISIBLE, and it re-evaluates whenever any child
 * notifies.
 */
package com.welsatix.core.parameter;

import java.util.Set;

class PojoParameterVisibilityConfigurator$CompositeVisibilityFilter extends AbstractVisibilityFilter {

	private final Set<ParameterVisibilitySource> filters;

	protected PojoParameterVisibilityConfigurator$CompositeVisibilityFilter(Set<ParameterVisibilitySource> filters) {
		super(ParameterVisibility.VISIBLE, allVisible(filters));

		this.filters = filters;

		for (ParameterVisibilitySource filter : filters) {
			// Observers are registered after the field is set, so an update triggered by a child
			// always finds the set in place.
			filter.addObserver(new PojoParameterVisibilityConfigurator$CompositeVisibilityFilter$ChildFilterObserver(this));
		}
	}

	@Override
	protected boolean isConditionMet() {
		return allVisible(filters);
	}

	private static boolean allVisible(Set<ParameterVisibilitySource> filters) {

		// An empty set keeps this initial true, so a composite with no children counts as all
		// visible; the loop stops at the first child that is not VISIBLE.
		boolean allVisible = true;

		for (ParameterVisibilitySource filter : filters) {
			allVisible = filter.getVisibility() == ParameterVisibility.VISIBLE;
			if (!allVisible) {
				break;
			}
		}

		return allVisible;
	}
}
