/*
 * Binds CurveParameterAccess in the Dagger object graph by passing a CurveParameterAccessImpl
 * instance to CurveModule.provideCurveParameterAccess. The linker must call attach first to
 * resolve the implementation binding. getDependencies then reports that binding to the graph, and
 * get hands its value to the module method.
 */
package com.welsatix.core.curve;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CurveModule$$ModuleAdapter$ProvideCurveParameterAccessProvidesAdapter extends ProvidesBinding<CurveParameterAccess> implements Provider<CurveParameterAccess> {
  private final CurveModule module;

  private Binding<CurveParameterAccessImpl> implBinding;

  public CurveModule$$ModuleAdapter$ProvideCurveParameterAccessProvidesAdapter(CurveModule module) {
    // The true flag marks this provision as a singleton, matching the @Singleton on the module
    // method.
    super("com.welsatix.core.curve.CurveParameterAccess", true, "com.welsatix.core.curve.CurveModule", "provideCurveParameterAccess");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    implBinding = (Binding<CurveParameterAccessImpl>) linker.requestBinding("com.welsatix.core.curve.CurveParameterAccessImpl", CurveModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implBinding);
  }

  @Override
  public CurveParameterAccess get() {
    return module.provideCurveParameterAccess(implBinding.get());
  }
}
