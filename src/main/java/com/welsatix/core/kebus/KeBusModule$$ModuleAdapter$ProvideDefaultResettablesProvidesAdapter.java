/*
 * Supplies KeBusModule's provideDefaultResettables contribution to the Set<ResettableBySubsystem>
 * multibinding. It has no dependencies, so there is no attach step, and get calls the module
 * method directly.
 */
package com.welsatix.core.kebus;

import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<Set<ResettableBySubsystem>>} created from {@link KeBusModule#provideDefaultResettables()}.
 */
public final class KeBusModule$$ModuleAdapter$ProvideDefaultResettablesProvidesAdapter
    extends ProvidesBinding<Set<ResettableBySubsystem>>
    implements Provider<Set<ResettableBySubsystem>> {
  private final KeBusModule module;

  public KeBusModule$$ModuleAdapter$ProvideDefaultResettablesProvidesAdapter(KeBusModule module) {
    // The false flag marks the binding as non-singleton, so every get call reaches the module
    // method again, which matches the method having no @Singleton annotation.
    super("java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", false, "com.welsatix.core.kebus.KeBusModule", "provideDefaultResettables");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Set<ResettableBySubsystem> get() {
    // The module returns an empty set here, so on its own this contribution adds no elements to
    // the combined set.
    return module.provideDefaultResettables();
  }
}
