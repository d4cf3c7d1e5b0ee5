/*
 * Supplies ParameterTableDatabaseChangeNotifier instances to the Dagger graph. attach resolves the
 * single ParameterTableAccess binding, getDependencies reports it, and get hands off to create,
 * which builds a new notifier from that binding on each call. attach has to run first, because
 * create dereferences the binding field.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parametertable.ParameterTableAccess;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link ParameterTableDatabaseChangeNotifier}.
 * 
 */
public final class ParameterTableDatabaseChangeNotifier$$InjectAdapter extends Binding implements Provider
{
  private Binding<ParameterTableAccess> parameterTableBinding;

  @Override
  public Object get()
  {
    return create();
  }

  public ParameterTableDatabaseChangeNotifier$$InjectAdapter()
  {
    super("com.welsatix.core.weldingmachine.ParameterTableDatabaseChangeNotifier", "members/com.welsatix.core.weldingmachine.ParameterTableDatabaseChangeNotifier", false, ParameterTableDatabaseChangeNotifier.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // Requested by fully qualified type name, with the notifier class recorded as the type that
    // needs it.
    parameterTableBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableDatabaseChangeNotifier.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    getBindings.add(parameterTableBinding);
  }

  public ParameterTableDatabaseChangeNotifier create()
  {
    return new ParameterTableDatabaseChangeNotifier(parameterTableBinding.get());
  }

}
