/*
 * Implements Parameter$Observer with no state beyond the OffFilter given at construction; each
 * onChanged notification is forwarded to that filter's update method.
 */
package com.welsatix.core.parameter;

/**
 * Recomputes the off state whenever the controlling parameter changes.
 */
class PojoParameterVisibilityConfigurator$OffFilter$ControllingParameterObserver
			implements
				Parameter$Observer {

			@Override
			public void onChanged() {
				filter.update();
			}

			final PojoParameterVisibilityConfigurator$OffFilter filter;

			PojoParameterVisibilityConfigurator$OffFilter$ControllingParameterObserver(
					PojoParameterVisibilityConfigurator$OffFilter filter) {
				this.filter = filter;
			}
		}
