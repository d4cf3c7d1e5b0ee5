/*
 * Dagger binding for FakeDevices that is not a singleton, needs no other bindings and builds a new
 * instance on each get.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FakeDevices$$InjectAdapter extends Binding<FakeDevices> implements Provider<FakeDevices> {
  public FakeDevices$$InjectAdapter() {
    super("com.welsatix.core.systembus.FakeDevices", "members/com.welsatix.core.systembus.FakeDevices", false, FakeDevices.class);
  }

  @Override
  public FakeDevices get() {
    return new FakeDevices();
  }
}
