package com.welsatix.core.can;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Injector adapter for {@link CanConnectionController}.
 */
public final class CanConnectionController$$InjectAdapter extends Binding<CanConnectionController> implements Provider<CanConnectionController> {

  public CanConnectionController$$InjectAdapter() {
    // The controller is marked @Singleton, and super is passed true, so Dagger caches one
    // instance per graph.
    super("com.welsatix.core.can.CanConnectionController", "members/com.welsatix.core.can.CanConnectionController", true, CanConnectionController.class);
  }

  @Override
  public CanConnectionController get() {
    CanConnectionController result = new CanConnectionController();
    return result;
  }
}
