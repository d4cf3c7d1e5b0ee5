/*
 * Builds SubsystemSelectionParameter for the graph. get calls the constructor with the shared
 * SetupSession and then injects the fields of AbstractSelectionParameter through the supertype's
 * members binding. attach resolves both bindings, and getDependencies reports the session as a
 * constructor dependency and the supertype as a members dependency.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SubsystemSelectionParameter$$InjectAdapter extends Binding<SubsystemSelectionParameter>
    implements Provider<SubsystemSelectionParameter>, MembersInjector<SubsystemSelectionParameter> {
  private Binding<SetupSession> setupSession;
  private Binding<AbstractSelectionParameter> supertype;

  public SubsystemSelectionParameter$$InjectAdapter() {
    // The true flag makes this binding a singleton, matching @Singleton on the class.
    super("com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter", "members/com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter", true, SubsystemSelectionParameter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    setupSession = (Binding<SetupSession>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SetupSession", SubsystemSelectionParameter.class, getClass().getClassLoader());
    // The members/ key asks only for field injection into the superclass, not for a way to
    // construct it.
    supertype = (Binding<AbstractSelectionParameter>) linker.requestBinding("members/com.welsatix.arcmobilecontrol.session.AbstractSelectionParameter", SubsystemSelectionParameter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(setupSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SubsystemSelectionParameter get() {
    SubsystemSelectionParameter result = new SubsystemSelectionParameter(setupSession.get());
    // Members are injected after construction, so any field the base class receives this way is
    // still unset while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SubsystemSelectionParameter object) {
    supertype.injectMembers(object);
  }
}
