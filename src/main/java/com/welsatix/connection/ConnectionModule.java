/*
 * Dagger module exposing CanConnectionFactoryImpl as the one CanConnectionFactory per graph;
 * complete = false lets it leave LegacyBluetoothProvider to another module.
 */
package com.welsatix.connection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
	complete = false,
	library = true,
	injects = {
		CanConnectionFactoryImpl.class
	}
)
public class ConnectionModule {

	@Singleton
	@Provides
	CanConnectionFactory provideCanConnectionFactory(CanConnectionFactoryImpl impl) {
		return impl;
	}
	
}
