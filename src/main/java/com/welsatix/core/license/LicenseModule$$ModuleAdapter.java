/*
 * Tells Dagger how to build LicenseModule and which bindings it offers. getBindings registers five
 * adapters: LicenseProvider, DemoGunMonitor and LicenseCollections as plain provides bindings, and
 * ResettableBySubsystem and Stoppable as elements of their Set keys.
 */
package com.welsatix.core.license;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

public final class LicenseModule$$ModuleAdapter extends ModuleAdapter<LicenseModule> {
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public LicenseModule$$ModuleAdapter() {
    // The empty arrays mean the module names no injection entry points, static injections or
    // included modules. The flags are overrides = false, complete = false and library = true,
    // matching the @Module attributes.
    super(LicenseModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LicenseModule newModule() {
    return new LicenseModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LicenseModule module) {
    map.contributeProvidesBinding("com.welsatix.core.license.LicenseProvider", new LicenseModule$$ModuleAdapter$ProvideLicenseProviderProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", new LicenseModule$$ModuleAdapter$ProvideResettableLicenseProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.license.DemoGunMonitor", new LicenseModule$$ModuleAdapter$ProvideDemoGunMonitorProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new LicenseModule$$ModuleAdapter$ProvideStoppableDemoGunMonitorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.license.LicenseCollections", new LicenseModule$$ModuleAdapter$ProvideLicenseCollectionsProvidesAdapter(module));
  }
}
