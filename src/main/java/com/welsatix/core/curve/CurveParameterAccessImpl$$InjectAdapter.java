/*
 * Creates CurveParameterAccessImpl through its injected constructor for the Dagger runtime. attach
 * resolves the KeFS binding and getDependencies reports it. get builds a new instance on each call
 * because this binding is not flagged singleton. The single instance comes from the module's
 * provides binding.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kefs.KeFS;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CurveParameterAccessImpl$$InjectAdapter extends Binding<CurveParameterAccessImpl> implements Provider<CurveParameterAccessImpl> {
  private Binding<KeFS> keFSBinding;

  public CurveParameterAccessImpl$$InjectAdapter() {
    // The false singleton flag follows from the class having no @Singleton annotation.
    super("com.welsatix.core.curve.CurveParameterAccessImpl", "members/com.welsatix.core.curve.CurveParameterAccessImpl", false, CurveParameterAccessImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    keFSBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", CurveParameterAccessImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
  }

  @Override
  public CurveParameterAccessImpl get() {
    CurveParameterAccessImpl result = new CurveParameterAccessImpl(keFSBinding.get());
    return result;
  }
}
