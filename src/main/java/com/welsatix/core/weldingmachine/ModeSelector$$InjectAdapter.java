/*
 * Supplies ModeSelector instances to the Dagger object graph. attach looks up the bindings of its
 * four constructor dependencies, getDependencies reports them to the graph, and get builds a new
 * ModeSelector from their current values through create. attach must run before create, because
 * the binding fields stay null until attach fills them.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parametertable.ParameterTableAccess;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link ModeSelector}.
 * 
 */
public final class ModeSelector$$InjectAdapter extends Binding implements Provider
{
  /**
   * Filled by attach; each field feeds the matching constructor argument in create, in this order.
   */
  private Binding<ChannelSelection> channelSelectionBinding;
  private Binding<WeldingMachineInformation> machineInformationBinding;
  private Binding<ParameterTableAccess> parameterTableBinding;
  private Binding<DatabaseChangeNotifier> changeNotifierBinding;

  @Override
  public Object get()
  {
    return create();
  }

  public ModeSelector$$InjectAdapter()
  {
    super("com.welsatix.core.weldingmachine.ModeSelector", "members/com.welsatix.core.weldingmachine.ModeSelector", false, ModeSelector.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // Each dependency is requested by its fully qualified type name, with ModeSelector recorded as
    // the type that needs it.
    channelSelectionBinding = (Binding<ChannelSelection>) linker.requestBinding("com.welsatix.core.weldingmachine.ChannelSelection", ModeSelector.class, getClass().getClassLoader());
    machineInformationBinding = (Binding<WeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", ModeSelector.class, getClass().getClassLoader());
    parameterTableBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ModeSelector.class, getClass().getClassLoader());
    changeNotifierBinding = (Binding<DatabaseChangeNotifier>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseChangeNotifier", ModeSelector.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    getBindings.add(channelSelectionBinding);
    getBindings.add(machineInformationBinding);
    getBindings.add(parameterTableBinding);
    getBindings.add(changeNotifierBinding);
  }

  public ModeSelector create()
  {
    // Every call builds a fresh ModeSelector, so each instance registers its own CCCVModeOn change
    // monitors in its constructor.
    return new ModeSelector(channelSelectionBinding.get(), machineInformationBinding.get(), parameterTableBinding.get(), changeNotifierBinding.get());
  }

}
