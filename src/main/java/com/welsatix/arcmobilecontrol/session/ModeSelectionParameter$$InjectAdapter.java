/*
 * Implements the Dagger 1 binding that builds and injects ModeSelectionParameter. attach resolves
 * a binding for SetupSession and a members binding for AbstractSelectionParameter. get constructs
 * the parameter with the session and then injects members through the superclass binding.
 * getDependencies reports both bindings so the linker can validate and order them.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ModeSelectionParameter$$InjectAdapter extends Binding<ModeSelectionParameter> implements MembersInjector<ModeSelectionParameter>, Provider<ModeSelectionParameter> {
  private Binding<SetupSession> sessionBinding;
  private Binding<AbstractSelectionParameter> selectionBinding;

  public ModeSelectionParameter$$InjectAdapter() {
    // The third argument marks the binding as singleton, matching the class's @Singleton
    // annotation.
    super("com.welsatix.arcmobilecontrol.session.ModeSelectionParameter", "members/com.welsatix.arcmobilecontrol.session.ModeSelectionParameter", true, ModeSelectionParameter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sessionBinding = (Binding<SetupSession>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SetupSession", ModeSelectionParameter.class, getClass().getClassLoader());
    selectionBinding = (Binding<AbstractSelectionParameter>) linker.requestBinding("members/com.welsatix.arcmobilecontrol.session.AbstractSelectionParameter", ModeSelectionParameter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sessionBinding);
    injectMembersBindings.add(selectionBinding);
  }

  @Override
  public ModeSelectionParameter get() {
    ModeSelectionParameter result = new ModeSelectionParameter(sessionBinding.get());
    // Member injection always follows construction, so injected superclass members are set only
    // after the constructor has run.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ModeSelectionParameter object) {
    selectionBinding.injectMembers(object);
  }

}
