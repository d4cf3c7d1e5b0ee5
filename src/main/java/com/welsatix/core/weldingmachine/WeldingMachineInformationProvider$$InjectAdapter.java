package com.welsatix.core.weldingmachine;

import com.welsatix.core.deviceinfo.DeviceInfoProvider;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.systembus.DeviceMonitors;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link WeldingMachineInformationProvider}'s constructor.
 *
 * Dependencies:
 *
 *   - {@link ParameterTableAccess}
 *   - {@link DeviceInfoProvider}
 *   - {@link DeviceMonitors}
 */
public final class WeldingMachineInformationProvider$$InjectAdapter extends Binding<WeldingMachineInformationProvider> implements Provider<WeldingMachineInformationProvider> {
  /*
   * Bindings for the constructor dependencies.
   */
  private Binding<ParameterTableAccess> parameterTableAccess;
  private Binding<DeviceInfoProvider> deviceInfoProvider;
  private Binding<DeviceMonitors> deviceMonitors;

  public WeldingMachineInformationProvider$$InjectAdapter() {
    super("com.welsatix.core.weldingmachine.WeldingMachineInformationProvider", "members/com.welsatix.core.weldingmachine.WeldingMachineInformationProvider", true, WeldingMachineInformationProvider.class);
  }

  /**
   * Requests the dependency bindings from the linker.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Bindings of the constructor parameters
    parameterTableAccess = (Binding<ParameterTableAccess>) linker.requestBinding(
        "com.welsatix.core.parametertable.ParameterTableAccess", 
        WeldingMachineInformationProvider.class, 
        getClass().getClassLoader());
    // Each key is the fully qualified type name. The requesting class is passed so that linker
    // errors can name it.
    deviceInfoProvider = (Binding<DeviceInfoProvider>) linker.requestBinding(
        "com.welsatix.core.deviceinfo.DeviceInfoProvider", 
        WeldingMachineInformationProvider.class, 
        getClass().getClassLoader());
    deviceMonitors = (Binding<DeviceMonitors>) linker.requestBinding(
        "com.welsatix.core.systembus.DeviceMonitors", 
        WeldingMachineInformationProvider.class, 
        getClass().getClassLoader());
  }

  /**
   * Adds the constructor dependencies to the set of bindings needed by {@link #get()}.
   */
  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are listed, because the class has no injected fields.
    getBindings.add(parameterTableAccess);
    getBindings.add(deviceInfoProvider);
    getBindings.add(deviceMonitors);
  }

  /**
   * Returns a new instance of {@link WeldingMachineInformationProvider}
   * created with its injected constructor.
   */
  @Override
  public WeldingMachineInformationProvider get() {
    // Injection of the instance with its constructor.
    WeldingMachineInformationProvider result = new WeldingMachineInformationProvider(parameterTableAccess.get(),deviceInfoProvider.get(),deviceMonitors.get());
    // Each call builds a new instance from the linked bindings. Reuse of one instance depends on
    // the singleton flag.
    return result;
  }
}
