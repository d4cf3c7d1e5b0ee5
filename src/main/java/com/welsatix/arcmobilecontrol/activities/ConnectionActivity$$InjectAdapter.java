/*
 * Supplies and fills ConnectionActivity's injected fields for Dagger's runtime graph. The linker
 * first calls attach, which looks up one binding per injected field plus the BaseActivity members
 * binding, each by a string key. getDependencies then reports those bindings so the graph can link
 * them together. After linking, get builds a new activity with the no-argument constructor and
 * passes it to injectMembers, which copies one value from each binding into the matching field and
 * finally runs the BaseActivity injection. The binding fields are usable only after attach has
 * run.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.Header;
import com.welsatix.arcmobilecontrol.session.ModeSelectionParameter;
import com.welsatix.arcmobilecontrol.session.SetupSession;
import com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter;
import com.welsatix.connection.CanConnectionFactory;
import com.welsatix.core.can.CanConnectionControl;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.time.RelativeTimeSource;
import com.welsatix.core.welddata.WeldDataProvider;
import com.welsatix.core.weldingmachine.WeldingMachineConfiguration;
import com.welsatix.view.Alerts;
import com.welsatix.view.Toasts;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger binding that injects the members of {@link ConnectionActivity}.
 */
public final class ConnectionActivity$$InjectAdapter extends Binding<ConnectionActivity> implements Provider<ConnectionActivity>, MembersInjector<ConnectionActivity> {
  private Binding<Header> headerBinding;
  private Binding<BackupList> backupListBinding;
  private Binding<SetupSession> setupSessionBinding;
  private Binding<ModeSelectionParameter> modeSelectionBinding;
  private Binding<SubsystemSelectionParameter> subsystemSelectionBinding;
  private Binding<CanInterface> canInterfaceBinding;
  private Binding<CanConnectionFactory> connectionFactoryBinding;
  private Binding<CanConnectionControl> connectionControlBinding;
  private Binding<WeldingMachineConfiguration> machineConfigurationBinding;
  private Binding<ConfigBackupStorage> backupStorageBinding;
  private Binding<ConfigBackupOperations> backupOperationsBinding;
  private Binding<WeldDataProvider> weldDataProviderBinding;
  private Binding<Executor> executorBinding;
  private Binding<RelativeTimeSource> timeSourceBinding;
  private Binding<Toasts> toastsBinding;
  private Binding<Alerts> alertsBinding;
  /**
   * Injects the fields ConnectionActivity inherits from BaseActivity. It is only ever used through
   * injectMembers and never asked for an instance.
   */
  private Binding<BaseActivity> baseActivityBinding;

  public ConnectionActivity$$InjectAdapter() {
    // The first key is the provide key and the second the members key under which this adapter is
    // registered. The false flag means get builds a fresh activity on each call rather than
    // sharing one.
    super("com.welsatix.arcmobilecontrol.activities.ConnectionActivity", "members/com.welsatix.arcmobilecontrol.activities.ConnectionActivity", false, ConnectionActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names. Renaming or moving one of these types without updating
    // its string leaves that binding unresolved. ConnectionActivity is passed as the requester,
    // and this class's loader is used to find the bindings.
    headerBinding = (Binding<Header>) linker.requestBinding("com.welsatix.arcmobilecontrol.models.Header", ConnectionActivity.class, getClass().getClassLoader());
    backupListBinding = (Binding<BackupList>) linker.requestBinding("com.welsatix.arcmobilecontrol.models.BackupList", ConnectionActivity.class, getClass().getClassLoader());
    setupSessionBinding = (Binding<SetupSession>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SetupSession", ConnectionActivity.class, getClass().getClassLoader());
    modeSelectionBinding = (Binding<ModeSelectionParameter>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.ModeSelectionParameter", ConnectionActivity.class, getClass().getClassLoader());
    subsystemSelectionBinding = (Binding<SubsystemSelectionParameter>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SubsystemSelectionParameter", ConnectionActivity.class, getClass().getClassLoader());
    canInterfaceBinding = (Binding<CanInterface>) linker.requestBinding("com.welsatix.core.can.CanInterface", ConnectionActivity.class, getClass().getClassLoader());
    connectionFactoryBinding = (Binding<CanConnectionFactory>) linker.requestBinding("com.welsatix.connection.CanConnectionFactory", ConnectionActivity.class, getClass().getClassLoader());
    connectionControlBinding = (Binding<CanConnectionControl>) linker.requestBinding("com.welsatix.core.can.CanConnectionControl", ConnectionActivity.class, getClass().getClassLoader());
    machineConfigurationBinding = (Binding<WeldingMachineConfiguration>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineConfiguration", ConnectionActivity.class, getClass().getClassLoader());
    backupStorageBinding = (Binding<ConfigBackupStorage>) linker.requestBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", ConnectionActivity.class, getClass().getClassLoader());
    backupOperationsBinding = (Binding<ConfigBackupOperations>) linker.requestBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations", ConnectionActivity.class, getClass().getClassLoader());
    weldDataProviderBinding = (Binding<WeldDataProvider>) linker.requestBinding("com.welsatix.core.welddata.WeldDataProvider", ConnectionActivity.class, getClass().getClassLoader());
    executorBinding = (Binding<Executor>) linker.requestBinding("java.util.concurrent.Executor", ConnectionActivity.class, getClass().getClassLoader());
    timeSourceBinding = (Binding<RelativeTimeSource>) linker.requestBinding("com.welsatix.core.time.RelativeTimeSource", ConnectionActivity.class, getClass().getClassLoader());
    toastsBinding = (Binding<Toasts>) linker.requestBinding("com.welsatix.view.Toasts", ConnectionActivity.class, getClass().getClassLoader());
    alertsBinding = (Binding<Alerts>) linker.requestBinding("com.welsatix.view.Alerts", ConnectionActivity.class, getClass().getClassLoader());
    // BaseActivity is requested under its members/ key, so the linker supplies a binding that
    // fills the fields of an existing object instead of constructing one.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.welsatix.arcmobilecontrol.activities.BaseActivity", ConnectionActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    // Only the dependencies set is filled. injectableBindings is left untouched because the
    // activity takes nothing through its constructor. Every binding requested in attach is listed
    // here, so the graph sees each binding this adapter will read.
    dependencies.add(headerBinding);
    dependencies.add(backupListBinding);
    dependencies.add(setupSessionBinding);
    dependencies.add(modeSelectionBinding);
    dependencies.add(subsystemSelectionBinding);
    dependencies.add(canInterfaceBinding);
    dependencies.add(connectionFactoryBinding);
    dependencies.add(connectionControlBinding);
    dependencies.add(machineConfigurationBinding);
    dependencies.add(backupStorageBinding);
    dependencies.add(backupOperationsBinding);
    dependencies.add(weldDataProviderBinding);
    dependencies.add(executorBinding);
    dependencies.add(timeSourceBinding);
    dependencies.add(toastsBinding);
    dependencies.add(alertsBinding);
    dependencies.add(baseActivityBinding);
  }

  @Override
  public ConnectionActivity get() {
    // Used when the graph is asked directly for a ConnectionActivity. The activity is built empty
    // and then filled by the same injectMembers path that ObjectGraph.inject uses.
    ConnectionActivity result = new ConnectionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectionActivity object) {
    // Each assignment calls get on its binding at injection time, so the value follows that
    // binding's scoping. The fields are protected, which lets this same-package adapter write them
    // directly.
    object.header = headerBinding.get();
    object.backupList = backupListBinding.get();
    object.setupSession = setupSessionBinding.get();
    object.modeSelection = modeSelectionBinding.get();
    object.subsystemSelection = subsystemSelectionBinding.get();
    object.canInterface = canInterfaceBinding.get();
    object.connectionFactory = connectionFactoryBinding.get();
    object.connectionControl = connectionControlBinding.get();
    object.machineConfiguration = machineConfigurationBinding.get();
    object.backupStorage = backupStorageBinding.get();
    object.backupOperations = backupOperationsBinding.get();
    object.weldDataProvider = weldDataProviderBinding.get();
    object.executor = executorBinding.get();
    object.timeSource = timeSourceBinding.get();
    object.toasts = toastsBinding.get();
    object.alerts = alertsBinding.get();
    // The superclass injection runs last, after every ConnectionActivity field has been set.
    baseActivityBinding.injectMembers(object);
  }
}
