/*
 * Binds MemoryChannelFactory to MemoryChannelFactoryImpl as a singleton; complete = false lets the
 * impl's own dependencies come from other modules.
 */
package com.welsatix.core.memorychannel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { 
        MemoryChannelHolderFactory.class,
        KeFSMemoryChannelLoader.class })
public class MemoryChannelModule {

    @Provides
    @Singleton
    MemoryChannelFactory provideMemoryChannelFactory(MemoryChannelFactoryImpl impl) {
        return impl;
    }

}
