/*
 * Dagger binding that builds KeFSMemoryChannelLoader through its four-argument constructor. The
 * linker first calls attach, which resolves a binding for each constructor dependency.
 * getDependencies then reports those bindings so the graph can be checked and linked. get asks
 * each binding for its instance and calls the constructor, so it relies on attach having run,
 * because the binding fields start out null.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.KeFSMonitor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for {@link com.welsatix.core.memorychannel.KeFSMemoryChannelLoader}.
 */
public final class KeFSMemoryChannelLoader$$InjectAdapter extends Binding<KeFSMemoryChannelLoader> implements Provider<KeFSMemoryChannelLoader> {
  private Binding<KeFS> keFSBinding;
  private Binding<KeFSFiles> keFSFilesBinding;
  private Binding<KeFSMonitor> keFSMonitorBinding;
  private Binding<MemoryChannelFactory> channelFactoryBinding;
  public KeFSMemoryChannelLoader$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton on the class, so the
    // graph reuses one loader.
    super("com.welsatix.core.memorychannel.KeFSMemoryChannelLoader", "members/com.welsatix.core.memorychannel.KeFSMemoryChannelLoader", true, KeFSMemoryChannelLoader.class);
  }
@SuppressWarnings("unchecked")  public void attach(Linker linker) {
    keFSBinding = (Binding<KeFS>) linker.requestBinding("com.welsatix.core.kefs.KeFS", KeFSMemoryChannelLoader.class, getClass().getClassLoader());
    keFSFilesBinding = (Binding<KeFSFiles>) linker.requestBinding("com.welsatix.core.kefs.KeFSFiles", KeFSMemoryChannelLoader.class, getClass().getClassLoader());
    keFSMonitorBinding = (Binding<KeFSMonitor>) linker.requestBinding("com.welsatix.core.kefs.KeFSMonitor", KeFSMemoryChannelLoader.class, getClass().getClassLoader());
    channelFactoryBinding = (Binding<MemoryChannelFactory>) linker.requestBinding("com.welsatix.core.memorychannel.MemoryChannelFactory", KeFSMemoryChannelLoader.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(keFSBinding);
    getBindings.add(keFSFilesBinding);
    getBindings.add(keFSMonitorBinding);
    getBindings.add(channelFactoryBinding);
  }
  @Override
  public KeFSMemoryChannelLoader get() {
    return new KeFSMemoryChannelLoader(keFSBinding.get(), keFSFilesBinding.get(), keFSMonitorBinding.get(), channelFactoryBinding.get());
  }
}
