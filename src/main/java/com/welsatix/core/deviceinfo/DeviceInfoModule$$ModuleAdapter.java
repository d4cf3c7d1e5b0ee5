/*
 * Registers DeviceInfoModule with Dagger: it names DeviceInfoProvider as the injectable type,
 * creates module instances, and contributes one provides binding under that key.
 */
package com.welsatix.core.deviceinfo;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class DeviceInfoModule$$ModuleAdapter extends ModuleAdapter<DeviceInfoModule> {
  private static final String[] INJECTS = { "com.welsatix.core.deviceinfo.DeviceInfoProvider", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DeviceInfoModule$$ModuleAdapter() {
    // The last two flags match complete = false and library = true on the module annotation.
    super(DeviceInfoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public DeviceInfoModule newModule() {
    return new DeviceInfoModule();
  }

  @Override public void getBindings(BindingsGroup map, DeviceInfoModule module) {
    map.contributeProvidesBinding("com.welsatix.core.deviceinfo.DeviceInfoProvider", new DeviceInfoModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter(module));
  }
}
