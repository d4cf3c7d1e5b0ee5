/*
 * Dagger binding for the single BackupList. attach requests the ConfigBackupStorage and Executor
 * bindings from the linker, and getDependencies reports both. newInstance passes their values to
 * the BackupList constructor in that order. attach must run before get or newInstance, because
 * both fields are null until then.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BackupList$$InjectAdapter extends Binding<BackupList> implements Provider<BackupList> {
  private Binding<ConfigBackupStorage> storage;
  private Binding<Executor> executor;

  @Override
  public BackupList get() {
    return newInstance();
  }

  public BackupList$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching the @Singleton scope on
    // BackupList.
    super("com.welsatix.arcmobilecontrol.models.BackupList", "members/com.welsatix.arcmobilecontrol.models.BackupList", true, BackupList.class);
  }

  /**
   * Used internally to initialize the bindings that this binding depends on.
   */
  @Override
  public void attach(Linker linker) {
    storage = (Binding<ConfigBackupStorage>) linker.requestBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", BackupList.class, getClass().getClassLoader());
    // Keyed by the plain Executor type, so whichever Executor the object graph binds is the one
    // that runs the group refreshes in BackupList.
    executor = (Binding<Executor>) linker.requestBinding("java.util.concurrent.Executor", BackupList.class, getClass().getClassLoader());
  }

  /**
   * Used internally to provide the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    injectMembersBindings.add(storage);
    injectMembersBindings.add(executor);
  }

  public BackupList newInstance() {
    return new BackupList(storage.get(), executor.get());
  }

}
