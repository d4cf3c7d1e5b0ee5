/*
 * Implements Parameter$Observer by holding one ProcessFilter from its constructor and calling that
 * filter's update method on every onChanged notification it receives.
 */
package com.welsatix.core.parameter;

/**
 * Recomputes the process match whenever the welding process parameter changes.
 */
class PojoParameterVisibilityConfigurator$ProcessFilter$ProcessParameterObserver
			implements
				Parameter$Observer {

			@Override
			public void onChanged() {
				filter.update();
			}

			final PojoParameterVisibilityConfigurator$ProcessFilter filter;

			PojoParameterVisibilityConfigurator$ProcessFilter$ProcessParameterObserver(
					PojoParameterVisibilityConfigurator$ProcessFilter filter) {
				this.filter = filter;
			}
		}
