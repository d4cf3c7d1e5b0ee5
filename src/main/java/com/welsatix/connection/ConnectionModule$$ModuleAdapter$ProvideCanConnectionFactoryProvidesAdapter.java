/*
 * Dagger provides-binding for CanConnectionFactory. attach links the CanConnectionFactoryImpl
 * binding, and get hands that instance to ConnectionModule.provideCanConnectionFactory, which
 * returns it as the interface.
 */
package com.welsatix.connection;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionModule$$ModuleAdapter$ProvideCanConnectionFactoryProvidesAdapter extends ProvidesBinding<CanConnectionFactory> implements Provider<CanConnectionFactory> {
  private final ConnectionModule module;
  private Binding<CanConnectionFactoryImpl> implBinding;

  public ConnectionModule$$ModuleAdapter$ProvideCanConnectionFactoryProvidesAdapter(ConnectionModule module) {
    // The true flag marks this binding as singleton, matching @Singleton, so the graph caches the
    // first factory; setLibrary keeps Dagger from reporting it as unused.
    super("com.welsatix.connection.CanConnectionFactory", true, "com.welsatix.connection.ConnectionModule", "provideCanConnectionFactory");
    this.module = module;
    setLibrary(true);
  }
  @Override public void attach(Linker linker) {
    implBinding = (Binding<CanConnectionFactoryImpl>) linker.requestBinding("com.welsatix.connection.CanConnectionFactoryImpl", ConnectionModule.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implBinding);
  }
  @Override public CanConnectionFactory get() {
    // implBinding is null until attach runs.
    CanConnectionFactory result = module.provideCanConnectionFactory(implBinding.get());
    return result;
  }
}
