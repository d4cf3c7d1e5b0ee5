/*
 * Adds a DatabaseDeviceSubsystemResetter as one element of the Set of Instantiable. The module
 * adapter registers this adapter through SetBinding rather than as a standalone key. attach
 * resolves the resetter binding, and get passes its instance through the module's
 * createSubsystemResetter. Other modules can contribute elements to the same set key.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.Instantiable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding contributed to the {@code Set<Instantiable>} binding which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideInstantiableSubsystemResetterProvidesAdapter extends ProvidesBinding<Instantiable> implements Provider<Instantiable> {
  private final WeldingMachineModule module;
  private Binding<DatabaseDeviceSubsystemResetter> resetterBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideInstantiableSubsystemResetterProvidesAdapter(WeldingMachineModule module) {
    // The key is Instantiable, and true marks the element binding as singleton, so this
    // contribution yields one instance per graph.
    super("com.welsatix.core.Instantiable", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideInstantiableSubsystemResetter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    resetterBinding = (Binding<DatabaseDeviceSubsystemResetter>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseDeviceSubsystemResetter", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(resetterBinding);
  }

  @Override
  public Instantiable get() {
    // The returned object becomes a single element of the set; it is not a value for a standalone
    // Instantiable key.
    return module.createSubsystemResetter(resetterBinding.get());
  }
}
