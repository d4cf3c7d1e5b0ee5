/*
 * Dagger binding that builds Header from four dependencies. attach requests the ApplicationStatus,
 * UserSelectionParameter, WeldingMachineInformation and WeldingSimulator bindings, and
 * getDependencies reports them. newInstance passes their values to the Header constructor in that
 * order. The binding is not a singleton, so each get call creates a new Header.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.session.UserSelectionParameter;
import com.welsatix.core.welddata.WeldingSimulator;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Header$$InjectAdapter extends Binding<Header> implements Provider<Header> {
  private Binding<ApplicationStatus> applicationStatus;
  private Binding<UserSelectionParameter> userSelectionParameter;
  private Binding<WeldingMachineInformation> weldingMachineInformation;
  private Binding<WeldingSimulator> weldingSimulator;

  @Override
  public Header get() {
    return newInstance();
  }

  public Header$$InjectAdapter() {
    // The false flag leaves Header unscoped, unlike the ApplicationStatus and BackupList bindings,
    // which pass true.
    super("com.welsatix.arcmobilecontrol.models.Header", "members/com.welsatix.arcmobilecontrol.models.Header", false, Header.class);
  }

  /**
   * Used internally to initialize the bindings that this binding depends on.
   */
  @Override
  public void attach(Linker linker) {
    // attach must run before get, since the four dependency fields stay null until the linker
    // fills them here.
    applicationStatus = (Binding<ApplicationStatus>) linker.requestBinding("com.welsatix.arcmobilecontrol.models.ApplicationStatus", Header.class, getClass().getClassLoader());
    userSelectionParameter = (Binding<UserSelectionParameter>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.UserSelectionParameter", Header.class, getClass().getClassLoader());
    weldingMachineInformation = (Binding<WeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", Header.class, getClass().getClassLoader());
    weldingSimulator = (Binding<WeldingSimulator>) linker.requestBinding("com.welsatix.core.welddata.WeldingSimulator", Header.class, getClass().getClassLoader());
  }

  /**
   * Used internally to provide the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    injectMembersBindings.add(applicationStatus);
    injectMembersBindings.add(userSelectionParameter);
    injectMembersBindings.add(weldingMachineInformation);
    injectMembersBindings.add(weldingSimulator);
  }

  public Header newInstance() {
    // The argument order must match the Header constructor parameters: status, user selection,
    // machine information, then simulator.
    return new Header(applicationStatus.get(), userSelectionParameter.get(), weldingMachineInformation.get(), weldingSimulator.get());
  }

}
