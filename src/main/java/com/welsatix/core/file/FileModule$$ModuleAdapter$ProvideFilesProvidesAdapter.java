/*
 * Dagger binding for Files that first looks up the RealFiles binding and then passes a RealFiles
 * instance to FileModule.provideFiles. attach must run before get, because realFilesBinding stays
 * null until then.
 */
package com.welsatix.core.file;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<Files>} which knows how to construct instances through
 * invoking its {@code @Provides} method {@link FileModule#provideFiles}.
 */
public final class FileModule$$ModuleAdapter$ProvideFilesProvidesAdapter extends ProvidesBinding<Files> implements Provider<Files> {
  private final FileModule module;
  private Binding<RealFiles> realFilesBinding;

  public FileModule$$ModuleAdapter$ProvideFilesProvidesAdapter(FileModule module) {
    super("com.welsatix.core.file.Files", true, "com.welsatix.core.file.FileModule", "provideFiles");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    realFilesBinding = (Binding<RealFiles>) linker.requestBinding("com.welsatix.core.file.RealFiles", FileModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the RealFiles binding lets the graph check and link it together with this one.
    getBindings.add(realFilesBinding);
  }

  @Override
  public Files get() {
    // Each call pulls a RealFiles from its binding and returns it as the Files implementation.
    return module.provideFiles(realFilesBinding.get());
  }
}
