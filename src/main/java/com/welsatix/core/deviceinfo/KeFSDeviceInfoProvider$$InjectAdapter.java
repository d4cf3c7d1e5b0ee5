/*
 * Dagger binding that builds KeFSDeviceInfoProvider through its injectable constructor, passing in
 * the KeFS and KeFSFiles instances. The linker calls attach to look up both bindings,
 * getDependencies reports them, and get creates a provider from their current values.
 */
package com.welsatix.core.deviceinfo;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<T>} implementation which satisfies JIT injections of public classes with
 * injectable members.
 */
public final class KeFSDeviceInfoProvider$$InjectAdapter extends Binding<com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider> implements Provider<com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider> {
  private Binding<com.welsatix.core.kefs.KeFS> keFSBinding;
  private Binding<com.welsatix.core.kefs.KeFSFiles> keFSFilesBinding;

  public KeFSDeviceInfoProvider$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so each get constructs a new instance; sharing
    // for DeviceInfoProvider comes from the @Singleton provide method.
    super("com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider", "members/com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider", false, KeFSDeviceInfoProvider.class);
  }

  @Override public void attach(Linker linker) {
    keFSBinding = (Binding<com.welsatix.core.kefs.KeFS>)linker.requestBinding("com.welsatix.core.kefs.KeFS", com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider.class, getClass().getClassLoader());
    keFSFilesBinding = (Binding<com.welsatix.core.kefs.KeFSFiles>)linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
    getBindings.add(keFSFilesBinding);
  }

  @Override public com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider get() {
    // Both bindings are set only in attach, so get relies on linking having run first.
    return new com.welsatix.core.deviceinfo.KeFSDeviceInfoProvider(keFSBinding.get(), keFSFilesBinding.get());
  }

}
