/*
 * Lets Dagger build KeFSPanelSettingsLoader through its constructor. attach looks up bindings for
 * KeFS, KeFSFiles, KeFSMonitor and PanelSettingsFactory, getDependencies reports them, and get
 * calls the constructor with one instance from each. attach must run first, because the four
 * binding fields are null until then.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.KeFSMonitor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injector for KeFSPanelSettingsLoader.
 */
public final class KeFSPanelSettingsLoader$$InjectAdapter extends Binding<KeFSPanelSettingsLoader> implements Provider<KeFSPanelSettingsLoader> {
  private Binding<KeFS> keFSBinding;
  private Binding<KeFSFiles> keFSFilesBinding;
  private Binding<KeFSMonitor> keFSMonitorBinding;
  private Binding<PanelSettingsFactory> panelSettingsFactoryBinding;

  public KeFSPanelSettingsLoader$$InjectAdapter() {
    // The arguments give the provide key, the members key, singleton = true to match @Singleton on
    // the class, and the class that requires these bindings.
    super("com.welsatix.core.panelsettings.KeFSPanelSettingsLoader", "members/com.welsatix.core.panelsettings.KeFSPanelSettingsLoader", true, KeFSPanelSettingsLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    keFSBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", KeFSPanelSettingsLoader.class, getClass().getClassLoader());
    keFSFilesBinding = (Binding<KeFSFiles>) linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", KeFSPanelSettingsLoader.class, getClass().getClassLoader());
    keFSMonitorBinding = (Binding<KeFSMonitor>) linker.requestBinding("com.welsatix.core.kefs.KeFSMonitor", KeFSPanelSettingsLoader.class, getClass().getClassLoader());
    panelSettingsFactoryBinding = (Binding<PanelSettingsFactory>) linker.requestBinding("com.welsatix.core.panelsettings.PanelSettingsFactory", KeFSPanelSettingsLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four dependencies go into getBindings because they are constructor arguments.
    // injectMembersBindings is left untouched, since the class has no injected fields or methods.
    getBindings.add(keFSBinding);
    getBindings.add(keFSFilesBinding);
    getBindings.add(keFSMonitorBinding);
    getBindings.add(panelSettingsFactoryBinding);
  }

  @Override
  public KeFSPanelSettingsLoader get() {
    // Instances are passed in the constructor's parameter order; each get call builds a new loader
    // from the current dependency instances.
    KeFSPanelSettingsLoader result = new KeFSPanelSettingsLoader(keFSBinding.get(), keFSFilesBinding.get(), keFSMonitorBinding.get(), panelSettingsFactoryBinding.get());
    return result;
  }
}
