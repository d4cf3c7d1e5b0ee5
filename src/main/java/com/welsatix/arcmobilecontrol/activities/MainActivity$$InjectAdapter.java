/*
 * Dagger 1 binding that creates MainActivity instances and fills their injected fields. attach
 * asks the linker for one binding per injected field plus the members binding of BaseActivity, and
 * getDependencies reports all seven as members-injection dependencies. injectMembers reads each
 * binding's value into the matching field, then hands the object to the BaseActivity binding.
 * attach must run before get or injectMembers: until then every binding field is null, so the
 * first get() call throws a NullPointerException.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.connection.DeviceScanner;
import com.welsatix.connection.NfcListener;
import com.welsatix.core.welddata.WeldDataProvider;
import com.welsatix.integrator.ConnectionMaster;
import com.welsatix.view.Toasts;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<NfcListener> nfcListener;
  private Binding<DeviceScanner> deviceScanner;
  private Binding<ConnectionMaster> connectionMaster;
  private Binding<Toasts> toasts;
  private Binding<BackupList> backupList;
  private Binding<WeldDataProvider> weldDataProvider;
  private Binding<BaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // The first key serves provision requests and the second, with the members/ prefix, serves
    // field-only injection; NOT_SINGLETON makes every get() build a new activity.
    super("com.welsatix.arcmobilecontrol.activities.MainActivity", "members/com.welsatix.arcmobilecontrol.activities.MainActivity", NOT_SINGLETON, MainActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    nfcListener = (Binding<NfcListener>) linker.requestBinding("com.welsatix.connection.NfcListener", MainActivity.class, getClass().getClassLoader());
    deviceScanner = (Binding<DeviceScanner>) linker.requestBinding("com.welsatix.connection.DeviceScanner", MainActivity.class, getClass().getClassLoader());
    connectionMaster = (Binding<ConnectionMaster>) linker.requestBinding("com.welsatix.integrator.ConnectionMaster", MainActivity.class, getClass().getClassLoader());
    toasts = (Binding<Toasts>) linker.requestBinding("com.welsatix.view.Toasts", MainActivity.class, getClass().getClassLoader());
    backupList = (Binding<BackupList>) linker.requestBinding("com.welsatix.arcmobilecontrol.models.BackupList", MainActivity.class, getClass().getClassLoader());
    weldDataProvider = (Binding<WeldDataProvider>) linker.requestBinding("com.welsatix.core.welddata.WeldDataProvider", MainActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's field injection, not for a way to construct a
    // BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welsatix.arcmobilecontrol.activities.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the activity is built through its no-argument
    // constructor, so the only dependencies are those used when injecting fields.
    injectMembersBindings.add(nfcListener);
    injectMembersBindings.add(deviceScanner);
    injectMembersBindings.add(connectionMaster);
    injectMembersBindings.add(toasts);
    injectMembersBindings.add(backupList);
    injectMembersBindings.add(weldDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.nfcListener = nfcListener.get();
    object.deviceScanner = deviceScanner.get();
    object.connectionMaster = connectionMaster.get();
    object.toasts = toasts.get();
    object.backupList = backupList.get();
    object.weldDataProvider = weldDataProvider.get();
    // Fields declared on BaseActivity are set by its own binding, after this class's six fields.
    supertype.injectMembers(object);
  }
}
