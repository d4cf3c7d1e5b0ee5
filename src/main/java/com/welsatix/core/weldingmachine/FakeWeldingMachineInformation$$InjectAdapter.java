/*
 * Dagger binding that creates a new FakeWeldingMachineInformation through its no-argument
 * constructor; it has no dependencies, and its singleton flag is false.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FakeWeldingMachineInformation$$InjectAdapter extends Binding<FakeWeldingMachineInformation> implements Provider<FakeWeldingMachineInformation> {

  public FakeWeldingMachineInformation$$InjectAdapter() {
    super("com.welsatix.core.weldingmachine.FakeWeldingMachineInformation", "members/com.welsatix.core.weldingmachine.FakeWeldingMachineInformation", false, FakeWeldingMachineInformation.class);
  }

  @Override
  public FakeWeldingMachineInformation get() {
    FakeWeldingMachineInformation result = new FakeWeldingMachineInformation();
    return result;
  }
}
