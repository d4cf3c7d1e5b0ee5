/*
 * Dagger module that exposes HandoverManager as the one NfcListener instance per graph.
 */
package com.welsatix.connection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
	complete = false,
	library = true,
	injects = {
		NfcListener.class
	}
)
public class NfcModule {
	
	@Singleton
	@Provides
	NfcListener provideHandoverListener(final HandoverManager manager) {
		return manager;
	}
	
}
