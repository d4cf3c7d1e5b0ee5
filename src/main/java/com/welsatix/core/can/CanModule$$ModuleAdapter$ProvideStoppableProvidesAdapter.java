/*
 * Puts the CanConnectionController into the graph's Set<Stoppable>. CanModule$$ModuleAdapter adds
 * this adapter through SetBinding under the set key. Like the other CanModule adapters, it
 * resolves the controller in attach and builds its value in get.
 */
package com.welsatix.core.can;

import com.welsatix.core.Stoppable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<Stoppable>} created from {@link CanModule#provideStoppable(CanConnectionController)}.
 */
public final class CanModule$$ModuleAdapter$ProvideStoppableProvidesAdapter
    extends ProvidesBinding<Stoppable>
    implements Provider<Stoppable> {
  private final CanModule module;
  private Binding<CanConnectionController> controllerBinding;

  public CanModule$$ModuleAdapter$ProvideStoppableProvidesAdapter(CanModule module) {
    // The key here is Stoppable on its own. SetBinding files the adapter under the Set<Stoppable>
    // key.
    super("com.welsatix.core.Stoppable", true, "com.welsatix.core.can.CanModule", "provideStoppable");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The same controller key as the other CanModule adapters, so the graph stops the controller
    // that holds its connection.
    controllerBinding = (Binding<CanConnectionController>) linker.requestBinding("com.welsatix.core.can.CanConnectionController", CanModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The controller dependency is reported here so it is linked before get is called.
    getBindings.add(controllerBinding);
  }

  @Override
  public Stoppable get() {
    // provideStoppable returns the controller, so stopping the set stops the controller that holds
    // the connection.
    return module.provideStoppable(controllerBinding.get());
  }
}
