/*
 * Dagger module binding DeviceInfoProvider to the injected KeFSDeviceInfoProvider, kept as one
 * shared singleton instance.
 */
package com.welsatix.core.deviceinfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
  injects = DeviceInfoProvider.class,
  library = true,
  complete = false
)
public class DeviceInfoModule {
  @Provides
  @Singleton
  DeviceInfoProvider provideDeviceInfoProvider(KeFSDeviceInfoProvider provider) {
    return provider;
  }
}
