/*
 * Registers the panel settings module with the dependency injection runtime. It lists the two
 * classes the module can inject and contributes a single provides binding for
 * PanelSettingsFactory.
 */
package com.welsatix.core.panelsettings;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @dagger.Module} class members in the root module.
 */
public final class PanelSettingsModule$$ModuleAdapter extends ModuleAdapter<PanelSettingsModule> {
  private static final String[] INJECTS = { "members/com.welsatix.core.panelsettings.SystemConfigHolderFactory", "members/com.welsatix.core.panelsettings.KeFSPanelSettingsLoader", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public PanelSettingsModule$$ModuleAdapter() {
    // The boolean flags mean no overrides, not complete and library, matching the annotation on
    // PanelSettingsModule.
    super(PanelSettingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public PanelSettingsModule newModule() {
    return new PanelSettingsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, PanelSettingsModule module) {
    // Each module instance gets its own provides adapter wrapping it.
    map.contributeProvidesBinding("com.welsatix.core.panelsettings.PanelSettingsFactory", new PanelSettingsModule$$ModuleAdapter$ProvidePanelSettingsFactoryProvidesAdapter(module));
  }
}
