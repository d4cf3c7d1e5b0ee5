/*
 * Implements Parameter$Observer by holding one OptionNameFilter from its constructor and calling
 * that filter's update method on every onChanged notification it receives.
 */
package com.welsatix.core.parameter;

/**
 * Recomputes the option match whenever the watched parameter changes.
 */
class PojoParameterVisibilityConfigurator$OptionNameFilter$WatchedParameterObserver
			implements
				Parameter$Observer {

			@Override
			public void onChanged() {
				filter.update();
			}

			final PojoParameterVisibilityConfigurator$OptionNameFilter filter;

			PojoParameterVisibilityConfigurator$OptionNameFilter$WatchedParameterObserver(
					PojoParameterVisibilityConfigurator$OptionNameFilter filter) {
				this.filter = filter;
			}
		}
