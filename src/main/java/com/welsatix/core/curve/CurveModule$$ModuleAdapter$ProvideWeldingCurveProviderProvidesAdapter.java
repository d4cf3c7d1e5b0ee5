/*
 * Exposes KeFSWeldingCurveProvider as the WeldingCurveProvider binding by routing it through
 * CurveModule.provideWeldingCurveProvider. The linker calls attach to resolve the concrete
 * provider's binding before get is used. getDependencies lists that binding so graph validation
 * sees the edge.
 */
package com.welsatix.core.curve;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CurveModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter extends ProvidesBinding<WeldingCurveProvider> implements Provider<WeldingCurveProvider> {
  private final CurveModule module;

  private Binding<KeFSWeldingCurveProvider> keFSBinding;

  public CurveModule$$ModuleAdapter$ProvideWeldingCurveProviderProvidesAdapter(CurveModule module) {
    super("com.welsatix.core.curve.WeldingCurveProvider", true, "com.welsatix.core.curve.CurveModule", "provideWeldingCurveProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    keFSBinding = (Binding<KeFSWeldingCurveProvider>) linker.requestBinding("com.welsatix.core.curve.KeFSWeldingCurveProvider", CurveModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
  }

  @Override
  public WeldingCurveProvider get() {
    // The resettable set binding requests the same KeFSWeldingCurveProvider key, and that key is
    // registered as a singleton, so both keys share one instance.
    return module.provideWeldingCurveProvider(keFSBinding.get());
  }
}
