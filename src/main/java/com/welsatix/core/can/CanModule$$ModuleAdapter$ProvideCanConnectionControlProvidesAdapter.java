/*
 * Supplies the graph's CanConnectionControl by calling CanModule with the CanConnectionController
 * from a linked binding. The linker calls attach to resolve that binding, getDependencies to
 * report it and get to build the value, in that order. Before attach the binding field is null.
 */
package com.welsatix.core.can;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CanConnectionControl>} created from {@link CanModule#provideCanConnectionControl(CanConnectionController)}.
 */
public final class CanModule$$ModuleAdapter$ProvideCanConnectionControlProvidesAdapter
    extends ProvidesBinding<CanConnectionControl>
    implements Provider<CanConnectionControl> {
  private final CanModule module;
  private Binding<CanConnectionController> controllerBinding;

  public CanModule$$ModuleAdapter$ProvideCanConnectionControlProvidesAdapter(CanModule module) {
    // The first argument is the key the graph looks up. True marks the binding singleton, so the
    // control is built once per graph.
    super("com.welsatix.core.can.CanConnectionControl", true, "com.welsatix.core.can.CanModule", "provideCanConnectionControl");
    this.module = module;
    // This matches library = true on CanModule, so the binding is not flagged when nothing in the
    // graph injects it.
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both CanModule adapters request the same controller key, so CanInterface and
    // CanConnectionControl resolve to one singleton controller.
    controllerBinding = (Binding<CanConnectionController>) linker.requestBinding("com.welsatix.core.can.CanConnectionController", CanModule.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the controller binding lets the graph check and link it together with this one.
    getBindings.add(controllerBinding);
  }

  @Override
  public CanConnectionControl get() {
    return module.provideCanConnectionControl(controllerBinding.get());
  }
}
