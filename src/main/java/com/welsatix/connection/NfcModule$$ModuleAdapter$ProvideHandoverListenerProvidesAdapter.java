/*
 * Dagger provides-binding for NfcListener. attach links the HandoverManager binding, and get
 * passes that instance to NfcModule.provideHandoverListener, which returns it unchanged.
 */
package com.welsatix.connection;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class NfcModule$$ModuleAdapter$ProvideHandoverListenerProvidesAdapter extends ProvidesBinding<NfcListener> implements Provider<NfcListener> {
  private final NfcModule module;
  private Binding<HandoverManager> managerBinding;

  public NfcModule$$ModuleAdapter$ProvideHandoverListenerProvidesAdapter(NfcModule module) {
    // Marked singleton to match @Singleton, so callers share one HandoverManager and the connector
    // set on it; setLibrary suppresses unused-binding reports.
    super("com.welsatix.connection.NfcListener", true, "com.welsatix.connection.NfcModule", "provideHandoverListener");
    this.module = module;
    setLibrary(true);
  }
  @Override public void attach(Linker linker) {
    managerBinding = (Binding<HandoverManager>) linker.requestBinding("com.welsatix.connection.HandoverManager", NfcModule.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(managerBinding);
  }
  @Override public NfcListener get() {
    // attach must precede get, since managerBinding starts null.
    NfcListener result = module.provideHandoverListener(managerBinding.get());
    return result;
  }
}
