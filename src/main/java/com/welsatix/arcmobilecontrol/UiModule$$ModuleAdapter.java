/*
 * Lets Dagger 1 use UiModule. It lists the keys the module may inject, creates module instances
 * and registers one binding for each @Provides method. Each nested binding keeps the module and
 * calls the matching provide method when Dagger asks for an instance.
 */
package com.welsatix.arcmobilecontrol;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link UiModule}.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * Keys prefixed with members/ ask for field injection into that class, while plain keys name
   * provided types; together they mirror the injects list on UiModule.
   */
  private static final String[] INJECTS = { "com.welsatix.text.FontProvider", "com.welsatix.view.Toasts", "com.welsatix.view.Alerts", "members/com.welsatix.arcmobilecontrol.models.BackupList", "members/com.welsatix.arcmobilecontrol.activities.HelpActivity_", "members/com.welsatix.arcmobilecontrol.activities.LastWeldDataActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public UiModule$$ModuleAdapter() {
    // The trailing arguments are overrides false, complete false and library true, matching
    // UiModule's @Module annotation.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public UiModule newModule() {
    return new UiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UiModule module) {
    // Each binding is registered under the fully qualified type name, which is the key Dagger
    // matches injection requests against.
    map.contributeProvidesBinding("com.welsatix.text.FontProvider", new ProvideFontProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.view.Toasts", new ProvideToastsProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.view.Alerts", new ProvideAlertsProvidesAdapter(module));
  }

  /**
   * A {@code Binding<FontProvider>} which obtains its instance from
   * {@link com.welsatix.arcmobilecontrol.UiModule#provideFontProvider()}.
   */
  public static final class ProvideFontProviderProvidesAdapter extends ProvidesBinding<com.welsatix.text.FontProvider>
      implements Provider<com.welsatix.text.FontProvider> {
    private final UiModule module;

    public ProvideFontProviderProvidesAdapter(UiModule module) {
      // true marks the binding as a singleton, matching @Singleton, so Dagger caches the first
      // instance; the last two strings name the module and method for error messages.
      super("com.welsatix.text.FontProvider", true, "com.welsatix.arcmobilecontrol.UiModule", "provideFontProvider");
      this.module = module;
      // Marks this as a library binding, so Dagger does not report it as unused.
      setLibrary(true);
    }

    @Override
    public com.welsatix.text.FontProvider get() {
      return module.provideFontProvider();
    }
  }

  /**
   * A {@code Binding<Toasts>} which obtains its instance from
   * {@link com.welsatix.arcmobilecontrol.UiModule#provideToasts()}.
   */
  public static final class ProvideToastsProvidesAdapter extends ProvidesBinding<com.welsatix.view.Toasts>
      implements Provider<com.welsatix.view.Toasts> {
    private final UiModule module;

    public ProvideToastsProvidesAdapter(UiModule module) {
      // Follows the same pattern as the font binding, delegating to provideToasts.
      super("com.welsatix.view.Toasts", true, "com.welsatix.arcmobilecontrol.UiModule", "provideToasts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.welsatix.view.Toasts get() {
      return module.provideToasts();
    }
  }

  /**
   * A {@code Binding<Alerts>} which obtains its instance from
   * {@link com.welsatix.arcmobilecontrol.UiModule#provideAlerts()}.
   */
  public static final class ProvideAlertsProvidesAdapter extends ProvidesBinding<com.welsatix.view.Alerts>
      implements Provider<com.welsatix.view.Alerts> {
    private final UiModule module;

    public ProvideAlertsProvidesAdapter(UiModule module) {
      // Follows the same pattern as the font binding, delegating to provideAlerts.
      super("com.welsatix.view.Alerts", true, "com.welsatix.arcmobilecontrol.UiModule", "provideAlerts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.welsatix.view.Alerts get() {
      return module.provideAlerts();
    }
  }
}
