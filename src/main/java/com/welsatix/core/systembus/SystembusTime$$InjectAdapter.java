/*
 * Builds SystembusTime instances through constructor injection. attach asks the linker for
 * bindings of the three KeBus collaborators, getDependencies reports them so the graph can check
 * they exist, and get calls the constructor with a value from each in the constructor's parameter
 * order. The KeBus types are not bound by SystembusModule, so another module must supply them.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusMessageTransmitter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.SystembusTime}
 * for injection.
 */
public final class SystembusTime$$InjectAdapter extends Binding<com.welsatix.core.systembus.SystembusTime> implements Provider<com.welsatix.core.systembus.SystembusTime> {
  /**
   * All three fields stay null until attach runs.
   */
  private Binding<com.welsatix.core.kebus.KeBusMessageSource> messageSourceBinding;
  private Binding<com.welsatix.core.kebus.KeBusMessageTransmitter> transmitterBinding;
  private Binding<com.welsatix.core.kebus.KeBusDeviceIds> deviceIdsBinding;

  public SystembusTime$$InjectAdapter() {
    // The false argument leaves this binding unscoped, so each direct request builds a new
    // SystembusTime; sharing comes only from the module's singleton TimeAccess provider.
    super("com.welsatix.core.systembus.SystembusTime", "members/com.welsatix.core.systembus.SystembusTime", false, com.welsatix.core.systembus.SystembusTime.class);
  }

  @Override
  public void attach(Linker linker) {
    // SystembusTime.class is recorded as the requester, which the linker uses when reporting a
    // missing binding.
    messageSourceBinding = (Binding<com.welsatix.core.kebus.KeBusMessageSource>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", SystembusTime.class, getClass().getClassLoader());
    transmitterBinding = (Binding<com.welsatix.core.kebus.KeBusMessageTransmitter>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageTransmitter", SystembusTime.class, getClass().getClassLoader());
    deviceIdsBinding = (Binding<com.welsatix.core.kebus.KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", SystembusTime.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported as get dependencies, because SystembusTime receives them through its constructor
    // rather than through fields.
    getBindings.add(messageSourceBinding);
    getBindings.add(transmitterBinding);
    getBindings.add(deviceIdsBinding);
  }

  @Override
  public com.welsatix.core.systembus.SystembusTime get() {
    // The constructor registers the new object as a message sink, so each call adds another
    // subscriber to the message source.
    com.welsatix.core.systembus.SystembusTime result = new SystembusTime(messageSourceBinding.get(), transmitterBinding.get(), deviceIdsBinding.get());
    return result;
  }
}
