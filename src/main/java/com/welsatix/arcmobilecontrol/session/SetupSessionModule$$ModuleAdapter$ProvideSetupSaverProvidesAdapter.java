/*
 * Binds the SetupSaver key by passing a PeriodicOnlineSetupSaver to
 * SetupSessionModule.provideSetupSaver. attach resolves that one dependency and getDependencies
 * reports it. get, which must follow attach, hands the module method a fresh instance.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SetupSessionModule$$ModuleAdapter$ProvideSetupSaverProvidesAdapter extends ProvidesBinding<SetupSaver>
    implements Provider<SetupSaver> {
  private final SetupSessionModule module;
  private Binding<PeriodicOnlineSetupSaver> saver;

  public SetupSessionModule$$ModuleAdapter$ProvideSetupSaverProvidesAdapter(SetupSessionModule module) {
    // The false flag makes this provider non-singleton, matching the unscoped provides method, and
    // setLibrary mirrors library = true on the module.
    super("com.welsatix.arcmobilecontrol.session.SetupSaver", false, "com.welsatix.arcmobilecontrol.session.SetupSessionModule", "provideSetupSaver");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    saver = (Binding<PeriodicOnlineSetupSaver>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.PeriodicOnlineSetupSaver", SetupSessionModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(saver);
  }

  @Override
  public SetupSaver get() {
    return module.provideSetupSaver(saver.get());
  }
}
