/*
 * Supplies WeldingMachineConfigurer instances through constructor injection. attach resolves six
 * bindings: KeFS, KeFSFiles, channel selection, process selection, the database change notifier
 * and the panel settings loader. getDependencies reports all six so the graph can be checked, and
 * get passes their values to the constructor in its parameter order. attach must run before get,
 * since the fields stay null until then.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.panelsettings.KeFSPanelSettingsLoader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link WeldingMachineConfigurer}
 */
public final class WeldingMachineConfigurer$$InjectAdapter extends Binding<WeldingMachineConfigurer>
    implements Provider<WeldingMachineConfigurer> {
  /**
   * Each field holds a binding that attach resolves from the linker, keyed by a fully qualified
   * type name.
   */
  private Binding<KeFS> kefsBinding;
  private Binding<KeFSFiles> kefsFilesBinding;
  private Binding<ChannelSelection> channelSelectionBinding;
  private Binding<ProcessSelection> processSelectionBinding;
  private Binding<DatabaseChangeNotifier> changeNotifierBinding;
  private Binding<KeFSPanelSettingsLoader> panelSettingsLoaderBinding;


  /**
   * Creates a binding for {@link WeldingMachineConfigurer}.
   */
  public WeldingMachineConfigurer$$InjectAdapter() {
    // The false flag means this binding is not marked as singleton, unlike the selector adapter.
    super("com.welsatix.core.weldingmachine.WeldingMachineConfigurer", "members/com.welsatix.core.weldingmachine.WeldingMachineConfigurer", false, WeldingMachineConfigurer.class);
  }

  /**
   * Links the bindings using the specified linker.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    kefsBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", WeldingMachineConfigurer.class, getClass().getClassLoader());
    kefsFilesBinding = (Binding<KeFSFiles>) linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", WeldingMachineConfigurer.class, getClass().getClassLoader());
    // Requested by interface type, so the graph's binding for ChannelSelection is used; the same
    // holds for ProcessSelection below.
    channelSelectionBinding = (Binding<ChannelSelection>) linker.requestBinding("com.welsatix.core.weldingmachine.ChannelSelection", WeldingMachineConfigurer.class, getClass().getClassLoader());
    processSelectionBinding = (Binding<ProcessSelection>) linker.requestBinding("com.welsatix.core.weldingmachine.ProcessSelection", WeldingMachineConfigurer.class, getClass().getClassLoader());
    changeNotifierBinding = (Binding<DatabaseChangeNotifier>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseChangeNotifier", WeldingMachineConfigurer.class, getClass().getClassLoader());
    panelSettingsLoaderBinding = (Binding<KeFSPanelSettingsLoader>) linker.requestBinding("com.welsatix.core.panelsettings.KeFSPanelSettingsLoader", WeldingMachineConfigurer.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the specified set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled, and injectMembersBindings stays untouched, because the
    // configurer receives everything through its constructor.
    getBindings.add(kefsBinding);
    getBindings.add(kefsFilesBinding);
    getBindings.add(channelSelectionBinding);
    getBindings.add(processSelectionBinding);
    getBindings.add(changeNotifierBinding);
    getBindings.add(panelSettingsLoaderBinding);
  }

  @Override public WeldingMachineConfigurer get() {
    // The argument order must match the constructor exactly; swapping two bindings of different
    // types fails to compile.
    WeldingMachineConfigurer result = new WeldingMachineConfigurer(kefsBinding.get(), kefsFilesBinding.get(), channelSelectionBinding.get(), processSelectionBinding.get(), changeNotifierBinding.get(), panelSettingsLoaderBinding.get());
    return result;
  }

}
