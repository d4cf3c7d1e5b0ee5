/*
 * Seeds the Instantiable, Startable and Stoppable set bindings with empty contributions, so each
 * set can be injected even when no other module adds elements.
 */
package com.welsatix.core;

import dagger.Provides;

import java.util.Collections;
import java.util.Set;

@dagger.Module(injects = ApplicationControl.class, complete = false, library = true)
public class CoreModule {
	@Provides(type = Provides.Type.SET_VALUES)
	Set<Instantiable> provideDefaultInstantiables() {
		return Collections.emptySet();
	}

	@Provides(type = Provides.Type.SET_VALUES)
	Set<Startable> provideDefaultStartables() {
		return Collections.emptySet();
	}

	@Provides(type = Provides.Type.SET_VALUES)
	Set<Stoppable> provideDefaultStoppables() {
		return Collections.emptySet();
	}
}
