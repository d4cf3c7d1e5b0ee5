/*
 * Dagger binding that builds the single ApplicationStatus. attach resolves the CanInterface
 * binding through the linker, and getDependencies reports it. get and newInstance then pass the
 * resolved CanInterface to the constructor. attach must run before get, because canInterface stays
 * null until then.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.can.CanInterface;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ApplicationStatus$$InjectAdapter extends Binding<ApplicationStatus> implements Provider<ApplicationStatus> {
  private Binding<CanInterface> canInterface;

  @Override
  public ApplicationStatus get() {
    return newInstance();
  }

  public ApplicationStatus$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton scope on
    // ApplicationStatus.
    super("com.welsatix.arcmobilecontrol.models.ApplicationStatus", "members/com.welsatix.arcmobilecontrol.models.ApplicationStatus", true, ApplicationStatus.class);
  }

  /**
   * Used internally to initialize the bindings that this binding depends on.
   */
  @Override
  public void attach(Linker linker) {
    canInterface = (Binding<CanInterface>) linker.requestBinding("com.welsatix.core.can.CanInterface", ApplicationStatus.class, getClass().getClassLoader());
  }

  /**
   * Used internally to provide the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    injectMembersBindings.add(canInterface);
  }

  public ApplicationStatus newInstance() {
    return new ApplicationStatus(canInterface.get());
  }

}
