/*
 * Creates KeFSWeldingCurveProvider through its injected constructor for the Dagger runtime. attach
 * resolves KeFS, KeFSFiles and CurveParameterAccess, and getDependencies reports all three. get
 * passes their current values to the constructor.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFiles;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSWeldingCurveProvider$$InjectAdapter extends Binding<KeFSWeldingCurveProvider> implements Provider<KeFSWeldingCurveProvider> {
  private Binding<KeFS> keFSBinding;

  private Binding<KeFSFiles> keFSFilesBinding;

  private Binding<CurveParameterAccess> parameterAccessBinding;

  public KeFSWeldingCurveProvider$$InjectAdapter() {
    // The true flag matches @Singleton on the class, so the graph keeps one provider and the
    // WeldingCurveProvider and resettable-set bindings share it.
    super("com.welsatix.core.curve.KeFSWeldingCurveProvider", "members/com.welsatix.core.curve.KeFSWeldingCurveProvider", true, KeFSWeldingCurveProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    keFSBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", KeFSWeldingCurveProvider.class, getClass().getClassLoader());
    keFSFilesBinding = (Binding<KeFSFiles>) linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", KeFSWeldingCurveProvider.class, getClass().getClassLoader());
    parameterAccessBinding = (Binding<CurveParameterAccess>) linker.requestBinding("com.welsatix.core.curve.CurveParameterAccess", KeFSWeldingCurveProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
    getBindings.add(keFSFilesBinding);
    getBindings.add(parameterAccessBinding);
  }

  @Override
  public KeFSWeldingCurveProvider get() {
    // CurveParameterAccess resolves through CurveModule's provides binding, which returns a
    // CurveParameterAccessImpl.
    KeFSWeldingCurveProvider result = new KeFSWeldingCurveProvider(keFSBinding.get(), keFSFilesBinding.get(), parameterAccessBinding.get());
    return result;
  }
}
