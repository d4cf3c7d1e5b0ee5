/*
 * Binds Files to its RealFiles implementation as one shared singleton.
 */
package com.welsatix.core.file;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, library = true)
public class FileModule {
  @Provides @Singleton Files provideFiles(RealFiles imp) {
    return imp;
  }
}
