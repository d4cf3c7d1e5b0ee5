/*
 * Dagger binding that builds PojoParameterLicenseConfigurator. attach asks the linker for the
 * LicenseProvider binding, and getDependencies reports that binding as a get-time dependency. get
 * then calls the constructor with that binding's current value. The linker must call attach before
 * get, because the binding field stays null until attach runs.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.license.LicenseProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PojoParameterLicenseConfigurator$$InjectAdapter extends Binding<PojoParameterLicenseConfigurator> implements Provider<PojoParameterLicenseConfigurator> {
  private Binding<LicenseProvider> licenseProviderBinding;

  public PojoParameterLicenseConfigurator$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // configurator.
    super("com.welsatix.core.parameter.PojoParameterLicenseConfigurator", "members/com.welsatix.core.parameter.PojoParameterLicenseConfigurator", false, PojoParameterLicenseConfigurator.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string must match the key under which LicenseProvider is bound, and the configurator
    // class is passed as the requester.
    licenseProviderBinding = (Binding<LicenseProvider>) linker.requestBinding("com.welsatix.core.license.LicenseProvider", PojoParameterLicenseConfigurator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(licenseProviderBinding);
  }

  @Override
  public PojoParameterLicenseConfigurator get() {
    PojoParameterLicenseConfigurator result = new PojoParameterLicenseConfigurator(licenseProviderBinding.get());
    return result;
  }

}
