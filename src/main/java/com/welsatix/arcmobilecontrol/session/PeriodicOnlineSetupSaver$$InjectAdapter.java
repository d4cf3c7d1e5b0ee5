/*
 * Lets the dependency injection graph build PeriodicOnlineSetupSaver through its constructor. The
 * linker first calls attach to look up the executor, time source and change notifier bindings by
 * key. getDependencies then reports those three for the graph's checks. get takes one instance
 * from each and passes them to the constructor in the order executor, time source, notifier.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.time.RelativeTimeSource;
import com.welsatix.core.weldingmachine.DatabaseChangeNotifier;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class PeriodicOnlineSetupSaver$$InjectAdapter extends Binding<PeriodicOnlineSetupSaver>
        implements Provider<PeriodicOnlineSetupSaver> {
  private Binding<ScheduledExecutorService> executor;
  private Binding<RelativeTimeSource> timeSource;
  private Binding<DatabaseChangeNotifier> notifier;

  public PeriodicOnlineSetupSaver$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call builds a new saver.
    super("com.welsatix.arcmobilecontrol.session.PeriodicOnlineSetupSaver", "members/com.welsatix.arcmobilecontrol.session.PeriodicOnlineSetupSaver", false, PeriodicOnlineSetupSaver.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    executor = (Binding<ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", PeriodicOnlineSetupSaver.class, getClass().getClassLoader());
    timeSource = (Binding<RelativeTimeSource>) linker.requestBinding("com.welsatix.core.time.RelativeTimeSource", PeriodicOnlineSetupSaver.class, getClass().getClassLoader());
    notifier = (Binding<DatabaseChangeNotifier>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseChangeNotifier", PeriodicOnlineSetupSaver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(executor);
    getBindings.add(timeSource);
    getBindings.add(notifier);
  }

  @Override
  public PeriodicOnlineSetupSaver get() {
    // Works only after attach has run, since the three binding fields stay null until then.
    return new PeriodicOnlineSetupSaver(executor.get(), timeSource.get(), notifier.get());
  }
}
