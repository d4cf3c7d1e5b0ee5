/*
 * Registers WeldingMachineModule's provider methods with a BindingsGroup. The constructor passes
 * the module's metadata to ModuleAdapter, newModule supplies a default instance, and getBindings
 * creates one adapter per provider method. Each adapter receives the same module object, so they
 * all share its useFakeInformation setting. Nine keys are added with contributeProvidesBinding,
 * and the subsystem resetter is added through SetBinding instead.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of {@code @Provides} methods in {@link WeldingMachineModule},
 * plus the module dependency metadata.
 */
public final class WeldingMachineModule$$ModuleAdapter extends ModuleAdapter<WeldingMachineModule> {
  /**
   * These are the module's entry points. The members/ prefix on DeviceInfoMonitor requests members
   * injection for that class rather than a provided instance. ModeSelection, ProcessSelection and
   * DatabaseDeviceMonitor are bound but not listed here.
   */
  private static final String[] INJECTS = { "com.welsatix.core.weldingmachine.ChannelSelection", "com.welsatix.core.weldingmachine.WeldingMachineConfiguration", "com.welsatix.core.weldingmachine.WeldingMachineInformation", "members/com.welsatix.core.weldingmachine.DeviceInfoMonitor", "com.welsatix.core.weldingmachine.DatabaseChangeNotifier", "com.welsatix.core.weldingmachine.LicenseFileChangeMonitor", "com.welsatix.core.weldingmachine.WeldingMachineControlState", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public WeldingMachineModule$$ModuleAdapter() {
    // The arguments are, in order: module class, entry points, static injections, overrides false,
    // includes, complete false and library true, matching the @Module annotation.
    super(com.welsatix.core.weldingmachine.WeldingMachineModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public WeldingMachineModule newModule() {
    // The no-argument constructor leaves useFakeInformation false, so a graph that lets the
    // adapter create the module serves the real information provider. To get the fake, a caller
    // must supply a module built with true.
    return new WeldingMachineModule();
  }

  @Override
  public void getBindings(BindingsGroup map, WeldingMachineModule module) {
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.ProcessSelection", new WeldingMachineModule$$ModuleAdapter$ProvideProcessSelectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.ChannelSelection", new WeldingMachineModule$$ModuleAdapter$ProvideChannelSelectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.WeldingMachineControlState", new WeldingMachineModule$$ModuleAdapter$ProvideControlStateProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.ModeSelection", new WeldingMachineModule$$ModuleAdapter$ProvideModeSelectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.WeldingMachineConfiguration", new WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineConfigurerProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", new WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineInformationProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.DatabaseDeviceMonitor", new WeldingMachineModule$$ModuleAdapter$ProvideDatabaseDeviceMonitorProvidesAdapter(module));
    // Adding through SetBinding places the resetter in a shared Set of Instantiable key, so other
    // modules' contributions merge into the same set instead of conflicting.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Instantiable>", new WeldingMachineModule$$ModuleAdapter$ProvideInstantiableSubsystemResetterProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.DatabaseChangeNotifier", new WeldingMachineModule$$ModuleAdapter$ProvideDatabaseChangeNotifierProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.weldingmachine.LicenseFileChangeMonitor", new WeldingMachineModule$$ModuleAdapter$ProvideLicenseFileChangeMonitorProvidesAdapter(module));
  }
}
