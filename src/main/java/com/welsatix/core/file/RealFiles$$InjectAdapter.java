package com.welsatix.core.file;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding<RealFiles>} which implements constructor injection for @Inject annotated
 * constructors, {@link RealFiles#RealFiles()}.
 */
public final class RealFiles$$InjectAdapter extends Binding<RealFiles> implements Provider<RealFiles> {

  public RealFiles$$InjectAdapter() {
    // false means not a singleton, so each get builds a new RealFiles.
    super("com.welsatix.core.file.RealFiles", "members/com.welsatix.core.file.RealFiles", false, RealFiles.class);
  }

  @Override
  public RealFiles get() {
    return new RealFiles();
  }
}
