/*
 * Dagger 1 adapter for PreferencesModule. getBindings registers two provides bindings under string
 * keys: one returns the module's Context, and the other builds PreferencesProvider from a
 * PreferencesProviderImpl binding. The Linker must attach that second binding before get or
 * getDependencies is called, because its dependency field stays null until attach runs.
 */
package com.welsatix.preferences;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PreferencesModule}.
 */
public final class PreferencesModule$$ModuleAdapter extends ModuleAdapter<PreferencesModule> {
  /**
   * Keys here match the injects entry of the module's annotation and are fully qualified class
   * names.
   */
  private static final String[] INJECTS = { "com.welsatix.preferences.PreferencesProvider", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public PreferencesModule$$ModuleAdapter() {
    // The trailing flags mirror @Module: no overrides, complete = false, library = true.
    super(PreferencesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, PreferencesModule module) {
    // These key strings must equal the keys that requesters use, because Dagger 1 looks bindings
    // up by string.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.preferences.PreferencesProvider", new ProvidePreferencesProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which obtains its instance from
   * {@link PreferencesModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<android.content.Context>
      implements Provider<android.content.Context> {
    private final PreferencesModule module;

    public ProvideContextProvidesAdapter(PreferencesModule module) {
      // false marks this binding as not singleton, so each get calls provideContext again.
      super("android.content.Context", false, "com.welsatix.preferences.PreferencesModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<PreferencesProvider>} which obtains its instance from
   * {@link PreferencesModule#providePreferencesProvider(PreferencesProviderImpl)}.
   */
  public static final class ProvidePreferencesProviderProvidesAdapter extends ProvidesBinding<PreferencesProvider>
      implements Provider<PreferencesProvider> {
    private final PreferencesModule module;
    private Binding<PreferencesProviderImpl> preferences;

    public ProvidePreferencesProviderProvidesAdapter(PreferencesModule module) {
      // true marks the binding as singleton, matching @Singleton on providePreferencesProvider.
      super("com.welsatix.preferences.PreferencesProvider", true, "com.welsatix.preferences.PreferencesModule", "providePreferencesProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Resolves the implementation's binding by key and names PreferencesModule as the requester;
      // the result is kept for getDependencies and get.
      preferences = (Binding<PreferencesProviderImpl>) linker.requestBinding("com.welsatix.preferences.PreferencesProviderImpl", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph link and validate it along with this binding.
      getBindings.add(preferences);
    }

    @Override
    public PreferencesProvider get() {
      // Asks the linked binding for an implementation instance and passes it to the module method.
      return module.providePreferencesProvider(preferences.get());
    }
  }
}
