package com.welsatix.core.can;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of {@code Provides} methods in {@link CanModule}.
 */
public final class CanModule$$ModuleAdapter extends ModuleAdapter<CanModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CanModule$$ModuleAdapter() {
    // These flags must stay in step with the @Module annotation on CanModule.
    super(CanModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public CanModule newModule() {
    return new CanModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CanModule module) {
    // Each key string must equal the key other bindings request, or linking cannot find the
    // binding.
    map.contributeProvidesBinding("com.welsatix.core.can.CanInterface", new CanModule$$ModuleAdapter$ProvideCanInterfaceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.can.CanConnectionControl", new CanModule$$ModuleAdapter$ProvideCanConnectionControlProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new CanModule$$ModuleAdapter$ProvideStoppableProvidesAdapter(module));
  }
}
