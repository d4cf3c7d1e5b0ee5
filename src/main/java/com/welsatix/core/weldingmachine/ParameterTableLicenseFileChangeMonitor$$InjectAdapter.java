/*
 * Supplies ParameterTableLicenseFileChangeMonitor instances to the Dagger graph. attach resolves
 * the ParameterTableAccess binding, getDependencies reports it, and get hands off to create for a
 * new monitor on each call. attach must come first, because create reads the binding field.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parametertable.ParameterTableAccess;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link ParameterTableLicenseFileChangeMonitor}.
 * 
 */
public final class ParameterTableLicenseFileChangeMonitor$$InjectAdapter extends Binding implements Provider
{
  private Binding<ParameterTableAccess> parameterTableBinding;

  @Override
  public Object get()
  {
    return create();
  }

  public ParameterTableLicenseFileChangeMonitor$$InjectAdapter()
  {
    super("com.welsatix.core.weldingmachine.ParameterTableLicenseFileChangeMonitor", "members/com.welsatix.core.weldingmachine.ParameterTableLicenseFileChangeMonitor", false, ParameterTableLicenseFileChangeMonitor.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // Requested by fully qualified type name, with the monitor class recorded as the type that
    // needs it.
    parameterTableBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableLicenseFileChangeMonitor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    getBindings.add(parameterTableBinding);
  }

  public ParameterTableLicenseFileChangeMonitor create()
  {
    // Each new monitor registers its own change monitors on every subsystem in its constructor.
    return new ParameterTableLicenseFileChangeMonitor(parameterTableBinding.get());
  }

}
