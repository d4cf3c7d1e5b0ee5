/*
 * Adds the shared KeFSWeldingCurveProvider to the Set<ResettableBySubsystem> multibinding, so
 * whatever injects that set can reset its cached curve collections. attach resolves the provider
 * binding and getDependencies reports it to the graph. get passes the resolved instance through
 * CurveModule.provideResettableCurveprovider.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CurveModule$$ModuleAdapter$ProvideResettableCurveproviderProvidesAdapter extends ProvidesBinding<ResettableBySubsystem> implements Provider<ResettableBySubsystem> {
  private final CurveModule module;

  private Binding<KeFSWeldingCurveProvider> keFSBinding;

  public CurveModule$$ModuleAdapter$ProvideResettableCurveproviderProvidesAdapter(CurveModule module) {
    // The key is the element type, while CurveModule$$ModuleAdapter registers this binding under
    // the set key through SetBinding.add.
    super("com.welsatix.core.kebus.ResettableBySubsystem", true, "com.welsatix.core.curve.CurveModule", "provideResettableCurveprovider");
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
  public ResettableBySubsystem get() {
    return module.provideResettableCurveprovider(keFSBinding.get());
  }
}
