/*
 * Wraps KeBusModule.provideKeBusProtocol as the KeBusProtocol binding. attach requests the
 * KeBusProtocolImpl binding, which its own inject adapter builds with the no-argument constructor.
 * get then passes that instance through the module so callers receive it typed as the interface.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KeBusProtocol>} created from {@link KeBusModule#provideKeBusProtocol(KeBusProtocolImpl)}.
 */
public final class KeBusModule$$ModuleAdapter$ProvideKeBusProtocolProvidesAdapter
    extends ProvidesBinding<KeBusProtocol>
    implements Provider<KeBusProtocol> {
  private final KeBusModule module;
  private Binding<KeBusProtocolImpl> implBinding;

  public KeBusModule$$ModuleAdapter$ProvideKeBusProtocolProvidesAdapter(KeBusModule module) {
    // Marked singleton so one KeBusProtocolImpl serves all KeBusProtocol requests, even though the
    // Impl binding itself is not singleton.
    super("com.welsatix.core.kebus.KeBusProtocol", true, "com.welsatix.core.kebus.KeBusModule", "provideKeBusProtocol");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    implBinding = (Binding<KeBusProtocolImpl>) linker.requestBinding("com.welsatix.core.kebus.KeBusProtocolImpl", KeBusModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implBinding);
  }

  @Override
  public KeBusProtocol get() {
    // Every call resolves the Impl binding anew. Caching to a single instance comes from the
    // singleton flag.
    return module.provideKeBusProtocol(implBinding.get());
  }
}
