/*
 * Dagger 1 binding that builds LicenseProviderImpl through its injecting constructor, keyed by the
 * class name for provision and by a separate members key. The linker calls attach first, which
 * resolves one binding per constructor parameter. getDependencies then reports those bindings so
 * the graph can validate and link them. get, which works only after attach, pulls a value from
 * each binding and calls the constructor. The binding is flagged as a singleton.
 */
package com.welsatix.core.license;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.weldingmachine.DatabaseDeviceMonitor;
import com.welsatix.core.weldingmachine.LicenseFileChangeMonitor;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding of {@code com.welsatix.core.license.LicenseProviderImpl}.
 * Note that this implements {@link Provider}.
 */
public final class LicenseProviderImpl$$InjectAdapter extends Binding<LicenseProviderImpl>
    implements Provider<LicenseProviderImpl> {
  /**
   * Each of these is filled by attach, one per constructor parameter, and stays null until then,
   * so calling get before attach fails with a NullPointerException.
   */
  private Binding<KeFS> keFSBinding;
  private Binding<KeFSFiles> keFSFilesBinding;
  private Binding<LicenseCollections> licenseCollectionsBinding;
  private Binding<WeldingMachineInformation> weldingMachineInformationBinding;
  private Binding<DatabaseDeviceMonitor> databaseDeviceMonitorBinding;
  private Binding<LicenseFileChangeMonitor> licenseFileChangeMonitorBinding;

  public LicenseProviderImpl$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, true to mark the binding
    // singleton, and the class reported as the requiring type when linking fails.
    super("com.welsatix.core.license.LicenseProviderImpl", "members/com.welsatix.core.license.LicenseProviderImpl", true, LicenseProviderImpl.class);
  }
  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and LicenseProviderImpl is passed as the
    // requester. The class loader is the one the linker uses to look up adapters for that key.
    keFSBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", LicenseProviderImpl.class, getClass().getClassLoader());
    keFSFilesBinding = (Binding<KeFSFiles>) linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", LicenseProviderImpl.class, getClass().getClassLoader());
    licenseCollectionsBinding = (Binding<LicenseCollections>) linker.requestBinding("com.welsatix.core.license.LicenseCollections", LicenseProviderImpl.class, getClass().getClassLoader());
    weldingMachineInformationBinding = (Binding<WeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", LicenseProviderImpl.class, getClass().getClassLoader());
    databaseDeviceMonitorBinding = (Binding<DatabaseDeviceMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseDeviceMonitor", LicenseProviderImpl.class, getClass().getClassLoader());
    licenseFileChangeMonitorBinding = (Binding<LicenseFileChangeMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.LicenseFileChangeMonitor", LicenseProviderImpl.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
    getBindings.add(keFSFilesBinding);
    getBindings.add(licenseCollectionsBinding);
    getBindings.add(weldingMachineInformationBinding);
    getBindings.add(databaseDeviceMonitorBinding);
    getBindings.add(licenseFileChangeMonitorBinding);
  }
  @Override
  public LicenseProviderImpl get() {
    // The argument order must match the constructor's parameter order. Each get() may itself build
    // a new dependency unless that dependency's binding is a singleton.
    return new LicenseProviderImpl(keFSBinding.get(), keFSFilesBinding.get(), licenseCollectionsBinding.get(), weldingMachineInformationBinding.get(), databaseDeviceMonitorBinding.get(), licenseFileChangeMonitorBinding.get());
  }
}
