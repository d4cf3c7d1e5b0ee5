/*
 * Dagger binding that supplies DeviceInfoProvider by calling
 * DeviceInfoModule.provideDeviceInfoProvider with a KeFSDeviceInfoProvider. The linker calls
 * attach first to resolve that dependency, getDependencies reports it for graph checks, and get
 * then delegates to the module.
 */
package com.welsatix.core.deviceinfo;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceInfoModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter extends ProvidesBinding<com.welsatix.core.deviceinfo.DeviceInfoProvider> implements Provider<com.welsatix.core.deviceinfo.DeviceInfoProvider> {
  private final DeviceInfoModule module;
  private Binding<com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider> keFSDeviceInfoProviderBinding;

  public DeviceInfoModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter(DeviceInfoModule module) {
    // The true flag marks the binding as singleton, matching @Singleton on the provide method, and
    // setLibrary(true) matches library = true on the module.
    super("com.welsatix.core.deviceinfo.DeviceInfoProvider", true, "com.welsatix.core.deviceinfo.DeviceInfoModule", "provideWeldingCurveProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    keFSDeviceInfoProviderBinding = (Binding<com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider>)linker.requestBinding("com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider", DeviceInfoModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSDeviceInfoProviderBinding);
  }

  @Override public DeviceInfoProvider get() {
    // The binding field stays null until attach has run, so get must not be called before linking.
    return module.provideDeviceInfoProvider(keFSDeviceInfoProviderBinding.get());
  }
}
