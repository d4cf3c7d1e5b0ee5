/*
 * Dagger binding that builds KeFSProtocolImpl. attach must run first to resolve the KeBusDeviceIds
 * binding, getDependencies reports that binding to the graph, and get hands its value to the
 * constructor, making a new instance on each call.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceIds;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@code KeFSProtocolImpl} and links its dependencies.
 */
public final class KeFSProtocolImpl$$InjectAdapter extends Binding<KeFSProtocolImpl>
    implements Provider<KeFSProtocolImpl> {
  private Binding<KeBusDeviceIds> deviceIds;

  public KeFSProtocolImpl$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, and the class literal names what
    // requires it.
    super("com.welsatix.core.kefs.KeFSProtocolImpl", "members/com.welsatix.core.kefs.KeFSProtocolImpl", false, KeFSProtocolImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    deviceIds = (Binding<KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", KeFSProtocolImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceIds);
  }

  @Override
  public KeFSProtocolImpl get() {
    return new KeFSProtocolImpl(deviceIds.get());
  }
}
