/*
 * Adapts KeBusModule.provideKeBusDeviceIds to Dagger's Binding contract under the KeBusDeviceIds
 * key. The linker must call attach before get. attach looks up the KeBusDeviceIdsImpl binding,
 * getDependencies reports that binding for graph validation, and get resolves the implementation
 * and passes it to the module method.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KeBusDeviceIds>} created from {@link KeBusModule#provideKeBusDeviceIds(KeBusDeviceIdsImpl)}.
 */
public final class KeBusModule$$ModuleAdapter$ProvideKeBusDeviceIdsProvidesAdapter
    extends ProvidesBinding<KeBusDeviceIds>
    implements Provider<KeBusDeviceIds> {
  private final KeBusModule module;
  private Binding<KeBusDeviceIdsImpl> deviceIdsImplBinding;

  public KeBusModule$$ModuleAdapter$ProvideKeBusDeviceIdsProvidesAdapter(KeBusModule module) {
    // true marks the binding as singleton, mirroring @Singleton on the module method, so the
    // linker keeps a single KeBusDeviceIds instance.
    super("com.welsatix.core.kebus.KeBusDeviceIds", true, "com.welsatix.core.kebus.KeBusModule", "provideKeBusDeviceIds");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Until attach runs this field is null, and get would then fail with a NullPointerException.
    deviceIdsImplBinding = (Binding<KeBusDeviceIdsImpl>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIdsImpl", KeBusModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Omitting this entry would hide the dependency from Dagger's graph checks, although get would
    // still use it.
    getBindings.add(deviceIdsImplBinding);
  }

  @Override
  public KeBusDeviceIds get() {
    return module.provideKeBusDeviceIds(deviceIdsImplBinding.get());
  }
}
