/*
 * Builds UserSelectionParameter for the graph. get calls the constructor with the shared
 * SetupSession and then injects the fields of AbstractSelectionParameter through the supertype's
 * members binding. attach resolves both bindings, and getDependencies lists the session under
 * constructor dependencies and the supertype under members dependencies.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserSelectionParameter$$InjectAdapter extends Binding<UserSelectionParameter>
    implements Provider<UserSelectionParameter>, MembersInjector<UserSelectionParameter> {
  private Binding<SetupSession> setupSession;
  private Binding<AbstractSelectionParameter> supertype;

  public UserSelectionParameter$$InjectAdapter() {
    // The true flag makes this binding a singleton, matching @Singleton on the class.
    super("com.welsatix.arcmobilecontrol.session.UserSelectionParameter", "members/com.welsatix.arcmobilecontrol.session.UserSelectionParameter", true, UserSelectionParameter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    setupSession = (Binding<SetupSession>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SetupSession", UserSelectionParameter.class, getClass().getClassLoader());
    // The members/ key asks only for field injection into the superclass, not for a way to
    // construct it.
    supertype = (Binding<AbstractSelectionParameter>) linker.requestBinding("members/com.welsatix.arcmobilecontrol.session.AbstractSelectionParameter", UserSelectionParameter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(setupSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserSelectionParameter get() {
    UserSelectionParameter result = new UserSelectionParameter(setupSession.get());
    // Members are injected after construction, so base class fields received this way are still
    // unset inside the constructor.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserSelectionParameter object) {
    supertype.injectMembers(object);
  }
}
