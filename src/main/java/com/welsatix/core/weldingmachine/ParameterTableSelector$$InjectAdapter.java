/*
 * Supplies ParameterTableSelector instances to the Dagger object graph through constructor
 * injection. The linker first calls attach, which resolves the bindings for the table access and
 * weld data dependencies. getDependencies then reports both so the graph can be checked, and get
 * builds a selector from their current values. attach must therefore run before get.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.welddata.WeldDataProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ParameterTableSelector}
 */
public final class ParameterTableSelector$$InjectAdapter extends Binding<ParameterTableSelector>
    implements Provider<ParameterTableSelector> {
  /**
   * Stays null until attach resolves it, so get fails if called first.
   */
  private Binding<ParameterTableAccess> tableAccessBinding;
  private Binding<WeldDataProvider> weldDataBinding;


  /**
   * Creates a binding for {@link ParameterTableSelector}.
   */
  public ParameterTableSelector$$InjectAdapter() {
    // The true flag marks this binding as singleton, in line with the @Singleton annotation on the
    // selector.
    super("com.welsatix.core.weldingmachine.ParameterTableSelector", "members/com.welsatix.core.weldingmachine.ParameterTableSelector", true, ParameterTableSelector.class);
  }

  /**
   * Links the bindings using the specified linker.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    tableAccessBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableSelector.class, getClass().getClassLoader());
    weldDataBinding = (Binding<WeldDataProvider>) linker.requestBinding("com.welsatix.core.welddata.WeldDataProvider", ParameterTableSelector.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the specified set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(tableAccessBinding);
    getBindings.add(weldDataBinding);
  }

  @Override public ParameterTableSelector get() {
    // The argument order must match the selector constructor: table access first, weld data
    // second.
    ParameterTableSelector result = new ParameterTableSelector(tableAccessBinding.get(), weldDataBinding.get());
    return result;
  }

}
