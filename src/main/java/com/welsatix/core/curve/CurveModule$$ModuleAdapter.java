/*
 * Describes CurveModule to the Dagger 1 runtime: its entry-point list, its flags and a factory for
 * the module instance. getBindings registers three provides adapters that all share the module
 * instance passed in. Two of them are plain keys and one is a set contribution.
 */
package com.welsatix.core.curve;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

public final class CurveModule$$ModuleAdapter extends ModuleAdapter<CurveModule> {
  private static final String[] INJECTS = { "com.welsatix.core.curve.WeldingCurveProvider", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public CurveModule$$ModuleAdapter() {
    // The arguments mirror the @Module annotation: no static injections, not overriding, no
    // includes, complete false and library true.
    super(CurveModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CurveModule newModule() {
    return new CurveModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CurveModule module) {
    map.contributeProvidesBinding("com.welsatix.core.curve.WeldingCurveProvider", new CurveModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", new CurveModule$$ModuleAdapter$ProvideResettableCurveproviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.curve.CurveParameterAccess", new CurveModule$$ModuleAdapter$ProvideCurveParameterAccessProvidesAdapter(module));
  }
}
