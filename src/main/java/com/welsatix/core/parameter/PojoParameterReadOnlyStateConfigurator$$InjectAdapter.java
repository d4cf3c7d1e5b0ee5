/*
 * Dagger binding that builds PojoParameterReadOnlyStateConfigurator through its constructor. The
 * Linker calls attach first to resolve the WeldingMachineControlState binding, and getDependencies
 * reports that binding as a dependency. Each get() then asks that binding for a state object and
 * passes it to the constructor, so attach must have run before get.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.weldingmachine.WeldingMachineControlState;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PojoParameterReadOnlyStateConfigurator$$InjectAdapter extends Binding<PojoParameterReadOnlyStateConfigurator> implements Provider<PojoParameterReadOnlyStateConfigurator> {
  private Binding<WeldingMachineControlState> controlStateBinding;

  public PojoParameterReadOnlyStateConfigurator$$InjectAdapter() {
    // The two strings are the provider key and the members-injection key for the class, and false
    // marks the binding as not a singleton.
    super("com.welsatix.core.parameter.PojoParameterReadOnlyStateConfigurator", "members/com.welsatix.core.parameter.PojoParameterReadOnlyStateConfigurator", false, PojoParameterReadOnlyStateConfigurator.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The binding is looked up by the fully qualified type name; the requesting class and its
    // class loader go along with the request.
    controlStateBinding = (Binding<WeldingMachineControlState>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineControlState", PojoParameterReadOnlyStateConfigurator.class, getClass().getClassLoader());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Only the constructor dependency is listed, since the class has no injected fields.
    getBindings.add(controlStateBinding);
  }

  @Override
  public PojoParameterReadOnlyStateConfigurator get() {
    // Each call builds a new configurator rather than reusing one.
    return new PojoParameterReadOnlyStateConfigurator(controlStateBinding.get());
  }
}
