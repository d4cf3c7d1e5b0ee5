/*
 * Dagger binding that builds MemoryChannelHolderFactory from an Executor, the
 * KeFSMemoryChannelLoader and a WeldingCurveProvider. attach resolves the three keys, and
 * getDependencies reports them as constructor dependencies. get reads each binding and calls the
 * constructor, so attach must run before get.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurveProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * A Dagger adapter for {@link com.welsatix.core.memorychannel.MemoryChannelHolderFactory}.
 */
public final class MemoryChannelHolderFactory$$InjectAdapter extends Binding<MemoryChannelHolderFactory> implements Provider<MemoryChannelHolderFactory> {
  private Binding<Executor> executorBinding;
  private Binding<KeFSMemoryChannelLoader> loaderBinding;
  private Binding<WeldingCurveProvider> curveProviderBinding;
  public MemoryChannelHolderFactory$$InjectAdapter() {
    // The true flag makes the binding a singleton, matching @Singleton on the class.
    super("com.welsatix.core.memorychannel.MemoryChannelHolderFactory", "members/com.welsatix.core.memorychannel.MemoryChannelHolderFactory", true, MemoryChannelHolderFactory.class);
  }
@SuppressWarnings("unchecked")  public void attach(Linker linker) {
    executorBinding = (Binding<Executor>) linker.requestBinding("java.util.concurrent.Executor", MemoryChannelHolderFactory.class, getClass().getClassLoader());
    // The loader binding is itself a singleton, so every holder created downstream shares one
    // loader.
    loaderBinding = (Binding<KeFSMemoryChannelLoader>) linker.requestBinding("com.welsatix.core.memorychannel.KeFSMemoryChannelLoader", MemoryChannelHolderFactory.class, getClass().getClassLoader());
    curveProviderBinding = (Binding<WeldingCurveProvider>) linker.requestBinding("com.welsatix.core.curve.WeldingCurveProvider", MemoryChannelHolderFactory.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies exist, so injectMembersBindings stays empty.
    getBindings.add(executorBinding);
    getBindings.add(loaderBinding);
    getBindings.add(curveProviderBinding);
  }
  @Override
  public MemoryChannelHolderFactory get() {
    return new MemoryChannelHolderFactory(executorBinding.get(), loaderBinding.get(), curveProviderBinding.get());
  }
}
