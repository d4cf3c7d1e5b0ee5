/*
 * Builds RemoteKeFSMonitor instances for the Dagger 1 object graph by constructor injection. In
 * attach the linker hands it bindings for the four constructor arguments. getDependencies reports
 * those same bindings so the graph can validate them, and get resolves each one and passes them to
 * the constructor in argument order. attach must run before get, because the binding fields stay
 * null until then.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RemoteKeFSMonitor$$InjectAdapter extends Binding<RemoteKeFSMonitor> implements Provider<RemoteKeFSMonitor> {
  private Binding<KeBusMessageSource> sourceBinding;
  private Binding<KeBusDeviceIds> deviceIdsBinding;
  private Binding<KeFSProtocol> protocolBinding;
  private Binding<Executor> executorBinding;

  public RemoteKeFSMonitor$$InjectAdapter() {
    // The true flag marks the binding as a singleton, so the graph keeps the first instance that
    // get returns; the last argument is the class reported as requiring it.
    super("com.welsatix.core.kefs.RemoteKeFSMonitor", "members/com.welsatix.core.kefs.RemoteKeFSMonitor", true, RemoteKeFSMonitor.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sourceBinding = (Binding<KeBusMessageSource>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", RemoteKeFSMonitor.class, getClass().getClassLoader());
    deviceIdsBinding = (Binding<KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", RemoteKeFSMonitor.class, getClass().getClassLoader());
    protocolBinding = (Binding<KeFSProtocol>) linker.requestBinding("com.welsatix.core.kefs.KeFSProtocol", RemoteKeFSMonitor.class, getClass().getClassLoader());
    executorBinding = (Binding<Executor>) linker.requestBinding("java.util.concurrent.Executor", RemoteKeFSMonitor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectBindings) {
    bindings.add(sourceBinding);
    bindings.add(deviceIdsBinding);
    bindings.add(protocolBinding);
    bindings.add(executorBinding);
  }

  @Override
  public RemoteKeFSMonitor get() {
    return new RemoteKeFSMonitor(sourceBinding.get(), deviceIdsBinding.get(), protocolBinding.get(), executorBinding.get());
  }

}
