/*
 * Dagger binding that builds ApplicationControl. The linker first calls attach, which looks up the
 * three set bindings by their string keys; getDependencies then reports them for graph checking,
 * and get passes their current values to the constructor. get relies on attach having run, since
 * the binding fields start out null. The keys must match exactly the ones CoreModule's adapter
 * registers its set contributions under.
 */
package com.welsatix.core;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ApplicationControl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the keys "com.welsatix.core.ApplicationControl"
 * and "members/com.welsatix.core.ApplicationControl"
 * <li>Return bindings for their dependencies
 * <li>Call the {@link com.welsatix.core.ApplicationControl} constructor to create instances.
 * </ul>
 */
public final class ApplicationControl$$InjectAdapter extends Binding<ApplicationControl> implements Provider<ApplicationControl> {
  private Binding<Set<Instantiable>> instantiablesBinding;
  private Binding<Set<Startable>> startablesBinding;
  private Binding<Set<Stoppable>> stoppablesBinding;

  public ApplicationControl$$InjectAdapter() {
    // The two strings are the provide key and members-injection key this binding answers to, and
    // ApplicationControl.class is recorded as the requester.
    super("com.welsatix.core.ApplicationControl", "members/com.welsatix.core.ApplicationControl", true, ApplicationControl.class);
  }

  @Override
  public void attach(Linker linker) {
    instantiablesBinding = (Binding<Set<Instantiable>>) linker.requestBinding("java.util.Set<com.welsatix.core.Instantiable>", ApplicationControl.class, getClass().getClassLoader());
    startablesBinding = (Binding<Set<Startable>>) linker.requestBinding("java.util.Set<com.welsatix.core.Startable>", ApplicationControl.class, getClass().getClassLoader());
    stoppablesBinding = (Binding<Set<Stoppable>>) linker.requestBinding("java.util.Set<com.welsatix.core.Stoppable>", ApplicationControl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    bindings.add(instantiablesBinding);
    bindings.add(startablesBinding);
    bindings.add(stoppablesBinding);
  }

  @Override
  public ApplicationControl get() {
    // Each set binding's get returns the merged contributions of all modules for that key;
    // CoreModule adds only empty sets, so a set has elements only if another module adds them.
    ApplicationControl result = new ApplicationControl(instantiablesBinding.get(), startablesBinding.get(), stoppablesBinding.get());
    return result;
  }

}
