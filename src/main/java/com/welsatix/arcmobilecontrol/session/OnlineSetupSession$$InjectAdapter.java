/*
 * Dagger binding that builds the singleton OnlineSetupSession. The linker first calls attach,
 * which looks up a binding for each of the seven constructor dependencies by its key string.
 * getDependencies then reports those bindings to the graph. get builds the session from their
 * values. get relies on attach having run first; before that, every dependency field is still
 * null.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.can.CanInterface;
import com.welsatix.core.memorychannel.MemoryChannelHolderFactory;
import com.welsatix.core.panelsettings.SystemConfigHolderFactory;
import com.welsatix.core.weldingmachine.ChannelSelection;
import com.welsatix.core.weldingmachine.DatabaseDeviceMonitor;
import com.welsatix.core.weldingmachine.ModeSelection;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates OnlineSetupSession with its injected dependencies.
 */
public final class OnlineSetupSession$$InjectAdapter extends Binding implements Provider {
  private Binding<CanInterface> canInterface;
  private Binding<SetupSaver> setupSaver;
  private Binding<ModeSelection> modeSelection;
  private Binding<ChannelSelection> channelSelection;
  private Binding<SystemConfigHolderFactory> systemConfigHolderFactory;
  private Binding<MemoryChannelHolderFactory> memoryChannelHolderFactory;
  private Binding<DatabaseDeviceMonitor> deviceMonitor;

  public OnlineSetupSession$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key; true marks the
    // binding as a singleton, to match @Singleton on the class.
    super("com.welsatix.arcmobilecontrol.session.OnlineSetupSession", "members/com.welsatix.arcmobilecontrol.session.OnlineSetupSession", true, OnlineSetupSession.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup names OnlineSetupSession as the requester and uses this adapter's class loader.
    // The cast is unchecked, so the key string must name the same type as the field.
    canInterface = (Binding<CanInterface>) linker.requestBinding("com.welsatix.core.can.CanInterface", OnlineSetupSession.class, getClass().getClassLoader());
    setupSaver = (Binding<SetupSaver>) linker.requestBinding("com.welsatix.arcmobilecontrol.session.SetupSaver", OnlineSetupSession.class, getClass().getClassLoader());
    modeSelection = (Binding<ModeSelection>) linker.requestBinding("com.welsatix.core.weldingmachine.ModeSelection", OnlineSetupSession.class, getClass().getClassLoader());
    channelSelection = (Binding<ChannelSelection>) linker.requestBinding("com.welsatix.core.weldingmachine.ChannelSelection", OnlineSetupSession.class, getClass().getClassLoader());
    systemConfigHolderFactory = (Binding<SystemConfigHolderFactory>) linker.requestBinding("com.welsatix.core.panelsettings.SystemConfigHolderFactory", OnlineSetupSession.class, getClass().getClassLoader());
    memoryChannelHolderFactory = (Binding<MemoryChannelHolderFactory>) linker.requestBinding("com.welsatix.core.memorychannel.MemoryChannelHolderFactory", OnlineSetupSession.class, getClass().getClassLoader());
    deviceMonitor = (Binding<DatabaseDeviceMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.DatabaseDeviceMonitor", OnlineSetupSession.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Only the constructor dependencies are reported; nothing goes into injectMembersBindings,
    // because the session receives everything through its constructor.
    getBindings.add(canInterface);
    getBindings.add(setupSaver);
    getBindings.add(modeSelection);
    getBindings.add(channelSelection);
    getBindings.add(systemConfigHolderFactory);
    getBindings.add(memoryChannelHolderFactory);
    getBindings.add(deviceMonitor);
  }

  @Override
  public OnlineSetupSession get() {
    // The arguments follow the constructor's parameter order: CAN interface, saver, mode
    // selection, channel selection, then the two holder factories and the device monitor.
    return new OnlineSetupSession(canInterface.get(), setupSaver.get(), modeSelection.get(), channelSelection.get(), systemConfigHolderFactory.get(), memoryChannelHolderFactory.get(), deviceMonitor.get());
  }

}
