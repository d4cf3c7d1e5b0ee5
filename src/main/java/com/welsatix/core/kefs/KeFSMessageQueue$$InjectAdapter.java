/*
 * Dagger binding that builds a KeFSMessageQueue through its four-argument constructor, which gives
 * the queue its default capacity. The linker first calls attach, which looks up the bindings for
 * the bus message source, protocol, time source and device ids by their key strings.
 * getDependencies reports those four so the graph can link and check them. get runs only after
 * linking: it asks each binding for an instance and passes them in constructor order.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.time.RelativeTimeSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSMessageQueue$$InjectAdapter extends Binding<KeFSMessageQueue> implements Provider<KeFSMessageQueue> {
  private Binding<KeBusMessageSource> source;
  private Binding<KeFSProtocol> protocol;
  private Binding<RelativeTimeSource> timeSource;
  private Binding<KeBusDeviceIds> ids;

  public KeFSMessageQueue$$InjectAdapter() {
    // The false flag makes this binding not a singleton, so each get builds a new queue, and that
    // queue registers itself as a sink again.
    super("com.welsatix.core.kefs.KeFSMessageQueue", "members/com.welsatix.core.kefs.KeFSMessageQueue", false, KeFSMessageQueue.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    source = (Binding<KeBusMessageSource>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", KeFSMessageQueue.class, getClass().getClassLoader());
    protocol = (Binding<KeFSProtocol>) linker.requestBinding("com.welsatix.core.kefs.KeFSProtocol", KeFSMessageQueue.class, getClass().getClassLoader());
    timeSource = (Binding<RelativeTimeSource>) linker.requestBinding("com.welsatix.core.time.RelativeTimeSource", KeFSMessageQueue.class, getClass().getClassLoader());
    ids = (Binding<KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", KeFSMessageQueue.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(source);
    getBindings.add(protocol);
    getBindings.add(timeSource);
    getBindings.add(ids);
  }

  @Override
  public KeFSMessageQueue get() {
    // Argument order must match the injected constructor: source, protocol, time source, ids.
    return new KeFSMessageQueue(source.get(), protocol.get(), timeSource.get(), ids.get());
  }

}
