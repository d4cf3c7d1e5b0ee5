/*
 * Dagger 1 binding that builds RemoteKeFS through its four-argument injected constructor. attach
 * must run before get or create, because it fills the four binding fields that create reads.
 * getDependencies reports those same bindings to the linker. Each get call builds a new
 * RemoteKeFS, so each one also reserves its own pooled local handle.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.time.RelativeTimeSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * An injection adapter for {@link RemoteKeFS}.
 */
public final  class RemoteKeFS$$InjectAdapter extends Binding<RemoteKeFS> implements Provider<RemoteKeFS> {
  private Binding<KeFSProtocol> protocolBinding;
  private Binding<KeFSMessageSource> messageSourceBinding;
  private Binding<KeBusMessageTransmitter> transmitterBinding;
  private Binding<RelativeTimeSource> timeSourceBinding;

  public RemoteKeFS$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag and the
    // class that needs the binding; false means a fresh instance on every get.
    super("com.welsatix.core.kefs.RemoteKeFS", "members/com.welsatix.core.kefs.RemoteKeFS", false, RemoteKeFS.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are the fully qualified type names; passing RemoteKeFS.class names the requester when a
    // binding cannot be resolved.
    protocolBinding = (Binding<KeFSProtocol>) linker.requestBinding("com.welsatix.core.kefs.KeFSProtocol", RemoteKeFS.class, getClass().getClassLoader());
    messageSourceBinding = (Binding<KeFSMessageSource>) linker.requestBinding("com.welsatix.core.kefs.KeFSMessageSource", RemoteKeFS.class, getClass().getClassLoader());
    transmitterBinding = (Binding<KeBusMessageTransmitter>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageTransmitter", RemoteKeFS.class, getClass().getClassLoader());
    timeSourceBinding = (Binding<RelativeTimeSource>) linker.requestBinding("com.welsatix.core.time.RelativeTimeSource", RemoteKeFS.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies.
   * Objects returned in {@code getDependencies} will also be injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(protocolBinding);
    getBindings.add(messageSourceBinding);
    getBindings.add(transmitterBinding);
    getBindings.add(timeSourceBinding);
  }

  /**
   * Return the fully provisioned value for this binding.
   */
  @Override
  public RemoteKeFS get() {
    return create();
  }

public RemoteKeFS create() {
      // The argument order must match the constructor's parameter order; the fields are null until
      // attach has run.
      return new RemoteKeFS(protocolBinding.get(), messageSourceBinding.get(), transmitterBinding.get(), timeSourceBinding.get());
    }

}
