/*
 * Registers ActivityModule's two provider methods with the Dagger graph, keyed by the fully
 * qualified names of the types they return. getBindings creates one binding per method, and each
 * binding holds the module instance and forwards every get() to the matching module method. No
 * value is cached in this code.
 */
package com.welsatix.arcmobilecontrol;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * All three arrays are empty, so the module names no injection targets, static injections or
   * included modules.
   */
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ActivityModule$$ModuleAdapter() {
    // The trailing flags mirror @Module: no overrides, complete = false, library = true.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityModule module) {
    // These keys carry no qualifier, so they must equal the key strings consumers request for
    // Context and FragmentManager, or that type stays unbound.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which obtains its instance from
   * {@link ActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<android.content.Context>
      implements Provider<android.content.Context> {
    private final ActivityModule module;

    public ProvideContextProvidesAdapter(ActivityModule module) {
      // The key must match the one given in getBindings, and the last two strings name the module
      // method this binding calls.
      super("android.content.Context", false, "com.welsatix.arcmobilecontrol.ActivityModule", "provideContext");
      this.module = module;
      // Mirrors the module's library = true flag.
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      // Asks the module on every call, and the module hands out the application context rather
      // than the activity.
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<FragmentManager>} which obtains its instance from
   * {@link ActivityModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<android.support.v4.app.FragmentManager>
      implements Provider<android.support.v4.app.FragmentManager> {
    private final ActivityModule module;

    public ProvideFragmentManagerProvidesAdapter(ActivityModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.welsatix.arcmobilecontrol.ActivityModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.support.v4.app.FragmentManager get() {
      // Returns the fragment manager the module was constructed with, the same instance on each
      // call.
      return module.provideFragmentManager();
    }
  }
}
