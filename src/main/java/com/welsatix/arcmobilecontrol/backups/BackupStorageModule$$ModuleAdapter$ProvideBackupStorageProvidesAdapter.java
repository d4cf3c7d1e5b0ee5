/*
 * Dagger 1 binding for the ConfigBackupStorage key. attach requests the Files binding from the
 * linker, getDependencies reports it, and get hands its instance to provideBackupStorage on the
 * module instance this binding was built with. get works only after attach, since filesBinding
 * starts null.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.file.Files;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider} for {@link BackupStorageModule#provideBackupStorage(Files)}.
 */
public final class BackupStorageModule$$ModuleAdapter$ProvideBackupStorageProvidesAdapter
    extends ProvidesBinding<ConfigBackupStorage> implements Provider<ConfigBackupStorage> {
  private final BackupStorageModule module;
  private Binding<Files> filesBinding;

  public BackupStorageModule$$ModuleAdapter$ProvideBackupStorageProvidesAdapter(
      BackupStorageModule module) {
    // Marks the binding as a singleton from BackupStorageModule.provideBackupStorage; setLibrary
    // mirrors library = true.
    super("com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", true, "com.welsatix.arcmobilecontrol.backups.BackupStorageModule", "provideBackupStorage");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    filesBinding = (Binding<Files>) linker.requestBinding("com.welsatix.core.file.Files", BackupStorageModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(filesBinding);
  }

  @Override
  public ConfigBackupStorage get() {
    return module.provideBackupStorage(filesBinding.get());
  }
}
