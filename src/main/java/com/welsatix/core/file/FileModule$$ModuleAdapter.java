/*
 * Lists FileModule's one binding, the Files key, with no entry points of its own. Unlike
 * ExecutorModule's adapter, it can build the module itself through newModule, because FileModule
 * has a no-argument constructor.
 */
package com.welsatix.core.file;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code Binding}s provided by {@link FileModule}.
 */
public final class FileModule$$ModuleAdapter extends ModuleAdapter<FileModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FileModule$$ModuleAdapter() {
    super(FileModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public FileModule newModule() {
    return new FileModule();
  }

  @Override
  public void getBindings(BindingsGroup map, FileModule module) {
    map.contributeProvidesBinding("com.welsatix.core.file.Files", new FileModule$$ModuleAdapter$ProvideFilesProvidesAdapter(module));
  }
}
