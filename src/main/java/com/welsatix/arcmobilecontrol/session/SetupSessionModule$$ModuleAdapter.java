/*
 * Describes SetupSessionModule to the injection graph: the keys it lets callers inject, the fact
 * that it includes no other modules and has no static injections, and how to create it.
 * getBindings registers one provides adapter for each provides method, and both adapters hold the
 * same module instance passed in.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SetupSessionModule$$ModuleAdapter extends ModuleAdapter<SetupSessionModule> {
  /**
   * Plain keys ask for an instance, while keys with the members/ prefix ask for field injection
   * into the three selection parameter types.
   */
  private static final String[] INJECTS = { "com.welsatix.arcmobilecontrol.session.SetupSession", "members/com.welsatix.arcmobilecontrol.session.UserSelectionParameter", "members/com.welsatix.arcmobilecontrol.session.ModeSelectionParameter", "members/com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };
  public SetupSessionModule$$ModuleAdapter() {
    // The three trailing flags match the module annotation: no overrides, not complete, and
    // library.
    super(SetupSessionModule.class,
          INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public SetupSessionModule newModule() {
    return new SetupSessionModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SetupSessionModule module) {
    map.contributeProvidesBinding("com.welsatix.arcmobilecontrol.session.SetupSaver", new SetupSessionModule$$ModuleAdapter$ProvideSetupSaverProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.arcmobilecontrol.session.SetupSession", new SetupSessionModule$$ModuleAdapter$ProvideSetupSessionProvidesAdapter(module));
  }
}
