/*
 * Binds WeldDataProvider to the singleton WeldDataCache, so every injection of the interface
 * receives that one cache.
 */
package com.welsatix.core.welddata;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    injects = WeldDataProvider.class,
    library = true,
    complete = false
)
public class WeldDataCacheModule {

	@Provides @Singleton
	WeldDataProvider provideWeldDataProvider(WeldDataCache cache) {
		return cache;
	}
}
