/*
 * Visibility source switched by hand. It reports VISIBLE while the stored flag is true, and
 * visibilityFor calls update only when the flag actually changes.
 */
package com.welsatix.core.parameter;

public class SimpleParameterVisibilityFilter extends AbstractVisibilityFilter {

	private boolean visible;

	public SimpleParameterVisibilityFilter(boolean initiallyVisible) {
		super(ParameterVisibility.VISIBLE, initiallyVisible);
		visible = initiallyVisible;
	}

	public void visibilityFor(boolean visible) {
		if (visible != this.visible) {
			this.visible = visible;
			update();
		}
	}

	@Override
	protected boolean isConditionMet() {
		return visible;
	}
}
