/*
 * Dagger binding for constructing `KeFSCacher`. It resolves four dependency bindings when the
 * graph is linked, reports them as dependencies, and builds the object from their values when
 * asked. `attach` has to run before `get` or `createInstance`, because until then the binding
 * fields are null.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.kefs.KeFSDirect;
import com.welsatix.core.kefs.KeFSMonitor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing constructor injection in KeFSCacher.
 * Overrides the Constructor's Binding's abstract inject methods with
 * actual calls to that constructor.
 */
public final class KeFSCacher$$InjectAdapter extends Binding<KeFSCacher>
        implements Provider<KeFSCacher> {

  // Injected binding(s)...
  private Binding<KeFSDirect> directBinding;

  // Injected binding 2...
  private Binding<KeFSDirect> secondDirectBinding;

  // Injected binding 3...
  private Binding<KeFSMonitor> monitorBinding;

  // Injected binding 4...
  private Binding<KeFSCachePersister> persisterBinding;

  // Provider...

  @Override public KeFSCacher get() {
    return createInstance();
  }

  public KeFSCacher$$InjectAdapter() {
      // The arguments are the provide key, the members-injection key, the singleton flag, and the
      // class that requires this binding.
      super("com.welsatix.core.kefs.cache.KeFSCacher", "members/com.welsatix.core.kefs.cache.KeFSCacher", true, KeFSCacher.class);
  }

  @Override public void attach(Linker linker) {
    // Inject the Constructor's deps
    directBinding = (Binding<KeFSDirect>) linker.requestBinding("com.welsatix.core.kefs.KeFSDirect", KeFSCacher.class, getClass().getClassLoader());
    // This requests the same `KeFSDirect` key a second time and keeps it in its own field. It
    // fills the constructor's second parameter.
    secondDirectBinding = (Binding<KeFSDirect>) linker.requestBinding("com.welsatix.core.kefs.KeFSDirect", KeFSCacher.class, getClass().getClassLoader());
    monitorBinding = (Binding<KeFSMonitor>) linker.requestBinding("com.welsatix.core.kefs.KeFSMonitor", KeFSCacher.class, getClass().getClassLoader());
    persisterBinding = (Binding<KeFSCachePersister>) linker.requestBinding("com.welsatix.core.kefs.cache.KeFSCachePersister", KeFSCacher.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding requested in `attach` is listed here as a get-dependency so the linker can
    // check and prepare them.
    getBindings.add(directBinding);
    getBindings.add(secondDirectBinding);
    getBindings.add(monitorBinding);
    getBindings.add(persisterBinding);
  }

  public KeFSCacher createInstance() {
    // The argument order has to match the constructor: direct, directReader, monitor, persister.
    KeFSCacher result = new KeFSCacher(directBinding.get(), secondDirectBinding.get(), monitorBinding.get(), persisterBinding.get());
    return result;
  }
}
