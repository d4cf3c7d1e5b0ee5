/*
 * Supplies the MemoryChannelFactory binding to the injection graph by calling
 * MemoryChannelModule.provideMemoryChannelFactory. attach looks up the MemoryChannelFactoryImpl
 * binding, getDependencies reports it for graph checks, and get asks it for an instance and hands
 * that to the module. attach must run before the other two methods, because implBinding stays null
 * until it does.
 */
package com.welsatix.core.memorychannel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class MemoryChannelModule$$ModuleAdapter$ProvideMemoryChannelFactoryProvidesAdapter extends ProvidesBinding<MemoryChannelFactory> implements Provider<MemoryChannelFactory> {
  private final MemoryChannelModule module;
  private Binding<MemoryChannelFactoryImpl> implBinding;

  public MemoryChannelModule$$ModuleAdapter$ProvideMemoryChannelFactoryProvidesAdapter(MemoryChannelModule module) {
    super("com.welsatix.core.memorychannel.MemoryChannelFactory", true, "com.welsatix.core.memorychannel.MemoryChannelModule", "provideMemoryChannelFactory");
    this.module = module;
    // Marks this as a library binding, matching library = true on the module.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    implBinding = (Binding<MemoryChannelFactoryImpl>)linker.requestBinding("com.welsatix.core.memorychannel.MemoryChannelFactoryImpl", MemoryChannelModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implBinding);
  }

  @Override
  public MemoryChannelFactory get() {
    return module.provideMemoryChannelFactory(implBinding.get());
  }
}
