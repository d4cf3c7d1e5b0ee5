/*
 * Dagger binding that builds a new ParameterListBuilderImpl on each request, passing its
 * constructor the eight collaborators it resolves by key. The linker calls attach first, which
 * fills the eight binding fields. getDependencies then reports those fields for graph checks, and
 * get and newInstance read them, so both need attach to have run; otherwise they would add nulls
 * or fail with a NullPointerException.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.curve.WeldingCurveProvider;
import com.welsatix.core.license.LicenseProvider;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ParameterListBuilderImpl$$InjectAdapter extends Binding<ParameterListBuilderImpl>
    implements Provider<ParameterListBuilderImpl> {
  /**
   * One binding per constructor parameter, in the same order as the constructor; each is requested
   * by the dependency type's fully qualified name.
   */
  private Binding<ParameterDescriptionProvider> descriptionProvider;
  private Binding<ParameterListConfigurationProvider> listConfigurationProvider;
  private Binding<ParameterVisibilityConfigurator> visibilityConfigurator;
  private Binding<ParameterLicenseConfigurator> licenseConfigurator;
  private Binding<ParameterReadOnlyStateConfigurator> readOnlyStateConfigurator;
  private Binding<WeldingCurveProvider> weldingCurveProvider;
  private Binding<LicenseProvider> licenseProvider;
  private Binding<WeldingMachineInformation> weldingMachineInformation;

  public ParameterListBuilderImpl$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key. false marks the
    // binding as not a singleton, so every get() yields a fresh builder.
    super("com.welsatix.core.parameter.ParameterListBuilderImpl", "members/com.welsatix.core.parameter.ParameterListBuilderImpl", false, ParameterListBuilderImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names ParameterListBuilderImpl as the class that needs the binding and resolves
    // it through this adapter's class loader; the casts are unchecked, hence the suppression.
    descriptionProvider = (Binding<ParameterDescriptionProvider>) linker.requestBinding("com.welsatix.core.parameter.ParameterDescriptionProvider", ParameterListBuilderImpl.class, getClass().getClassLoader());
    listConfigurationProvider = (Binding<ParameterListConfigurationProvider>) linker.requestBinding("com.welsatix.core.parameter.ParameterListConfigurationProvider", ParameterListBuilderImpl.class, getClass().getClassLoader());
    visibilityConfigurator = (Binding<ParameterVisibilityConfigurator>) linker.requestBinding("com.welsatix.core.parameter.ParameterVisibilityConfigurator", ParameterListBuilderImpl.class, getClass().getClassLoader());
    licenseConfigurator = (Binding<ParameterLicenseConfigurator>) linker.requestBinding("com.welsatix.core.parameter.ParameterLicenseConfigurator", ParameterListBuilderImpl.class, getClass().getClassLoader());
    readOnlyStateConfigurator = (Binding<ParameterReadOnlyStateConfigurator>) linker.requestBinding("com.welsatix.core.parameter.ParameterReadOnlyStateConfigurator", ParameterListBuilderImpl.class, getClass().getClassLoader());
    weldingCurveProvider = (Binding<WeldingCurveProvider>) linker.requestBinding("com.welsatix.core.curve.WeldingCurveProvider", ParameterListBuilderImpl.class, getClass().getClassLoader());
    licenseProvider = (Binding<LicenseProvider>) linker.requestBinding("com.welsatix.core.license.LicenseProvider", ParameterListBuilderImpl.class, getClass().getClassLoader());
    weldingMachineInformation = (Binding<WeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", ParameterListBuilderImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into getBindings because they are constructor arguments; injectMembersBindings
    // stays untouched because this adapter injects no fields or methods.
    getBindings.add(descriptionProvider);
    getBindings.add(listConfigurationProvider);
    getBindings.add(visibilityConfigurator);
    getBindings.add(licenseConfigurator);
    getBindings.add(readOnlyStateConfigurator);
    getBindings.add(weldingCurveProvider);
    getBindings.add(licenseProvider);
    getBindings.add(weldingMachineInformation);
  }

  @Override
  public ParameterListBuilderImpl get() {
    return newInstance();
  }

  /**
   * Creates a new instance of {@code ParameterListBuilderImpl}, injecting
   * its dependencies.
   */
  public ParameterListBuilderImpl newInstance() {
    // Each dependency's get() is called anew, in constructor argument order; whether it returns a
    // shared instance depends on that dependency's own binding.
    return new ParameterListBuilderImpl(descriptionProvider.get(), listConfigurationProvider.get(), visibilityConfigurator.get(), licenseConfigurator.get(), readOnlyStateConfigurator.get(), weldingCurveProvider.get(), licenseProvider.get(), weldingMachineInformation.get());
  }

}
