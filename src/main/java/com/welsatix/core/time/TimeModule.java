package com.welsatix.core.time;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Object graph module.
 * 
 * <p>
 * Provides the {@link RelativeTimeSource}.
 * 
 */
@dagger.Module(complete = false, library = true)
public class TimeModule {

    @Provides
    @Singleton
    RelativeTimeSource provideRelativeTimeSource(NanoTimeRelativeTimeSource source) {
        return source;
    }
}
