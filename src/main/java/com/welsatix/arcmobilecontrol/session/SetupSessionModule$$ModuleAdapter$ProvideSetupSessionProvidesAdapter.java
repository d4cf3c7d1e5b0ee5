/*
 * Binds the SetupSession key by handing the instance from the OnlineSetupSession binding to
 * SetupSessionModule.provideSetupSession, which returns it unchanged. attach resolves that
 * binding, getDependencies reports it, and get must run after attach.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SetupSessionModule$$ModuleAdapter$ProvideSetupSessionProvidesAdapter extends ProvidesBinding<SetupSession>
    implements Provider<SetupSession> {
  private final SetupSessionModule module;
  private Binding<OnlineSetupSession> onlineSetupSession;

  public SetupSessionModule$$ModuleAdapter$ProvideSetupSessionProvidesAdapter(SetupSessionModule module) {
    // The true flag marks the result as a singleton, matching @Singleton on provideSetupSession,
    // so every consumer of SetupSession shares one session object.
    super("com.welsatix.arcmobilecontrol.session.SetupSession", true, "com.welsatix.arcmobilecontrol.session.SetupSessionModule", "provideSetupSession");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    onlineSetupSession = (Binding<OnlineSetupSession>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.OnlineSetupSession", SetupSessionModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(onlineSetupSession);
  }

  @Override
  public SetupSession get() {
    return module.provideSetupSession(onlineSetupSession.get());
  }
}
