/*
 * Exposes KeBusModule.provideKeBusMessageSource as the KeBusMessageSource binding. attach resolves
 * a KeBusMessageRouter binding, getDependencies lists it, and get hands the router to the module.
 * The module returns the router itself, so the message source is the router object seen through a
 * narrower interface.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<KeBusMessageSource>} created from {@link KeBusModule#provideKeBusMessageSource(KeBusMessageRouter)}.
 */
public final class KeBusModule$$ModuleAdapter$ProvideKeBusMessageSourceProvidesAdapter
    extends ProvidesBinding<KeBusMessageSource>
    implements Provider<KeBusMessageSource> {
  private final KeBusModule module;
  private Binding<KeBusMessageRouter> routerBinding;

  public KeBusModule$$ModuleAdapter$ProvideKeBusMessageSourceProvidesAdapter(KeBusModule module) {
    // Declared singleton, so repeated requests for KeBusMessageSource yield one instance.
    super("com.welsatix.core.kebus.KeBusMessageSource", true, "com.welsatix.core.kebus.KeBusModule", "provideKeBusMessageSource");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The router key requested here is the same one the transmitter adapter requests, so both
    // interfaces draw from one router binding.
    routerBinding = (Binding<KeBusMessageRouter>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageRouter", KeBusModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(routerBinding);
  }

  @Override
  public KeBusMessageSource get() {
    // get depends on attach having filled routerBinding first.
    return module.provideKeBusMessageSource(routerBinding.get());
  }
}
