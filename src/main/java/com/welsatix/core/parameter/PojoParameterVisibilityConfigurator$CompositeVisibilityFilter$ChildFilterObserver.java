/*
 * Observer that a composite filter attaches to each of its child sources. Any child change makes
 * the composite recompute its own condition through update, whatever visibility that child now
 * reports.
 */
package com.welsatix.core.parameter;

class PojoParameterVisibilityConfigurator$CompositeVisibilityFilter$ChildFilterObserver
			implements
				ParameterVisibilitySource.Observer {

			@Override
			public void onVisibilityChanged(ParameterVisibility visibility) {
				filter.update();
			}

			final PojoParameterVisibilityConfigurator$CompositeVisibilityFilter filter;

			PojoParameterVisibilityConfigurator$CompositeVisibilityFilter$ChildFilterObserver(
					PojoParameterVisibilityConfigurator$CompositeVisibilityFilter filter) {
				this.filter = filter;
			}
		}
