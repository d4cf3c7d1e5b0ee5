/*
 * Exposes ParameterTableWeldDataProvider and ParameterTableWeldingSimulator to the graph. Both
 * join Set<Stoppable>, and the simulator also backs WeldingSimulator.
 */
package com.welsatix.core.welddata;

import static dagger.Provides.Type.SET;

import com.welsatix.core.Stoppable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    library = true,
    complete = false
)
public class WeldDataModule {

	/**
	 * type = SET makes the result one element of Set<Stoppable> rather than the only Stoppable
	 * binding.
	 */
	@Provides(type = SET) @Singleton
	Stoppable provideStoppableWeldDataProvider(ParameterTableWeldDataProvider provider) {
		return provider;
	}

	@Provides @Singleton
	WeldingSimulator provideWeldingSimulator(ParameterTableWeldingSimulator simulator) {
		return simulator;
	}

	@Provides(type = SET) @Singleton
	Stoppable provideStoppableWeldingSimulator(ParameterTableWeldingSimulator simulator) {
		return simulator;
	}
}
