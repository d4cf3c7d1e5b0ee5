/*
 * Dagger binding that builds DatabaseDeviceSubsystemResetter through its constructor. attach must
 * run first to resolve the monitor and resetter-set bindings by key. getDependencies then reports
 * those bindings to the graph, and get constructs the instance from their current values.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DatabaseDeviceSubsystemResetter$$InjectAdapter extends Binding<DatabaseDeviceSubsystemResetter> implements Provider<DatabaseDeviceSubsystemResetter> {
  private Binding<DatabaseDeviceMonitor> monitorBinding;
  private Binding<Set<ResettableBySubsystem>> resettersBinding;

  public DatabaseDeviceSubsystemResetter$$InjectAdapter() {
    // Passes the provide key, the members-injection key, a singleton flag of true that matches the
    // class's @Singleton, and the class as the requester.
    super("com.welsatix.core.weldingmachine.DatabaseDeviceSubsystemResetter", "members/com.welsatix.core.weldingmachine.DatabaseDeviceSubsystemResetter", true, DatabaseDeviceSubsystemResetter.class);
  }

  @Override
  public void attach(Linker linker) {
    monitorBinding = (Binding<DatabaseDeviceMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseDeviceMonitor", DatabaseDeviceSubsystemResetter.class, getClass().getClassLoader());
    // The key spells out the full generic type, so it resolves the Set binding rather than a
    // single ResettableBySubsystem.
    resettersBinding = (Binding<Set<ResettableBySubsystem>>) linker.requestBinding("java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", DatabaseDeviceSubsystemResetter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(monitorBinding);
    getBindings.add(resettersBinding);
  }

  @Override
  public DatabaseDeviceSubsystemResetter get() {
    // Reads both fields that attach filled in, so attach has to have run before this.
    DatabaseDeviceSubsystemResetter result = new DatabaseDeviceSubsystemResetter(monitorBinding.get(), resettersBinding.get());
    return result;
  }
}
