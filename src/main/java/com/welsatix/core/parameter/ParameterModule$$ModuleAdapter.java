/*
 * Adapts ParameterModule for Dagger. The constructor passes empty inject, static-injection and
 * include lists together with flags that match the module annotation: no overrides, not complete,
 * library. getBindings registers one provides adapter per module method, six in all, each keyed by
 * the interface name it serves and each holding the same module instance. newModule creates that
 * instance with the no-argument constructor.
 */
package com.welsatix.core.parameter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of bindings that adapts the ParameterModule class for use by Dagger.
 */
public final class ParameterModule$$ModuleAdapter extends ModuleAdapter<ParameterModule> {
  /**
   * Left empty because the module declares no injects, so it contributes no entry-point classes.
   */
  private static final String[] INJECTS = { 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };

  public ParameterModule$$ModuleAdapter() {
    // complete false lets these bindings depend on types that this module does not provide.
    super(ParameterModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, ParameterModule module) {
    // Each key here must equal the key its adapter passes to its own constructor, so that requests
    // by interface name reach the right adapter.
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterDescriptionProvider", new ParameterModule$$ModuleAdapter$ProvideParameterDescriptionProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterListConfigurationProvider", new ParameterModule$$ModuleAdapter$ProvideParameterListConfigurationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterVisibilityConfigurator", new ParameterModule$$ModuleAdapter$ProvideParameterVisibilityConfiguratorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterLicenseConfigurator", new ParameterModule$$ModuleAdapter$ProvideParameterLicenseConfiguratorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterReadOnlyStateConfigurator", new ParameterModule$$ModuleAdapter$ProvideParameterReadOnlyStateConfiguratorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.parameter.ParameterListBuilder", new ParameterModule$$ModuleAdapter$ProvideParameterListBuilderProvidesAdapter(module));
  }

  @Override
  public ParameterModule newModule() {
    return new ParameterModule();
  }
}
