/*
 * Builds the KeBusMessageTransmitter binding from KeBusModule.provideKeBusMessageTransmitter. It
 * follows the same attach, getDependencies and get order as the other provider adapters. Its
 * dependency is the same KeBusMessageRouter key used for KeBusMessageSource.
 * KeBusMessageTransmitter is the module's listed entry point, so this binding is where graph
 * lookups for the module start.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KeBusMessageTransmitter>} created from {@link KeBusModule#provideKeBusMessageTransmitter(KeBusMessageRouter)}.
 */
public final class KeBusModule$$ModuleAdapter$ProvideKeBusMessageTransmitterProvidesAdapter
    extends ProvidesBinding<KeBusMessageTransmitter>
    implements Provider<KeBusMessageTransmitter> {
  private final KeBusModule module;
  private Binding<KeBusMessageRouter> routerBinding;

  public KeBusModule$$ModuleAdapter$ProvideKeBusMessageTransmitterProvidesAdapter(KeBusModule module) {
    // Singleton flag set, matching the module method's @Singleton annotation.
    super("com.welsatix.core.kebus.KeBusMessageTransmitter", true, "com.welsatix.core.kebus.KeBusModule", "provideKeBusMessageTransmitter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    routerBinding = (Binding<KeBusMessageRouter>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageRouter", KeBusModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only get-time dependencies are reported, and no member injections are added to the second
    // set.
    getBindings.add(routerBinding);
  }

  @Override
  public KeBusMessageTransmitter get() {
    // Returns whatever the module returns, which is the resolved router itself.
    return module.provideKeBusMessageTransmitter(routerBinding.get());
  }
}
