/*
 * Registers WeldDataModule's three provides methods with Dagger. Two of them add elements to the
 * Set<Stoppable> multibinding and one binds WeldingSimulator. INJECTS is empty, so the module
 * declares no entry points of its own.
 */
package com.welsatix.core.welddata;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of types included in the transitive closure of {@link WeldDataModule}.
 */
public final class WeldDataModule$$ModuleAdapter extends ModuleAdapter<WeldDataModule> {

  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public WeldDataModule$$ModuleAdapter() {
    // The flags in order are not overriding, not complete and library, matching the @Module
    // attributes.
    super(
        WeldDataModule.class,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        true);
  }

  @Override
  public void getBindings(BindingsGroup map, WeldDataModule module) {
    // Both Stoppable contributions use the same set key, so the set holds the data provider and
    // the simulator.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new WeldDataModule$$ModuleAdapter$ProvideStoppableWeldDataProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.welddata.WeldingSimulator", new WeldDataModule$$ModuleAdapter$ProvideWeldingSimulatorProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new WeldDataModule$$ModuleAdapter$ProvideStoppableWeldingSimulatorProvidesAdapter(module));
  }

  @Override
  public WeldDataModule newModule() {
    return new WeldDataModule();
  }
}
