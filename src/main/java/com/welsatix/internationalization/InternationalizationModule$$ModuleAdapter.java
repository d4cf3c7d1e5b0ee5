/*
 * Describes InternationalizationModule to the dependency framework: the keys it injects, that it
 * includes nothing, and how to build it. getBindings registers one provides-binding per @Provides
 * method. Both bindings share the one module instance passed in.
 */
package com.welsatix.internationalization;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link InternationalizationModule}.
 */
public final class InternationalizationModule$$ModuleAdapter extends ModuleAdapter<InternationalizationModule> {
  private static final String[] INJECTS = { "com.welsatix.internationalization.TranslationProvider", "com.welsatix.internationalization.LocaleProvider" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InternationalizationModule$$ModuleAdapter() {
    // The three flags mirror the annotation: the module does not override, is not complete, and is
    // a library.
    super(InternationalizationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public InternationalizationModule newModule() {
    return new InternationalizationModule();
  }

  @Override public void getBindings(
      BindingsGroup map, InternationalizationModule module) {
    map.contributeProvidesBinding("com.welsatix.internationalization.TranslationProvider",
        new InternationalizationModule$$ModuleAdapter$ProvideTranslationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.internationalization.LocaleProvider",
        new InternationalizationModule$$ModuleAdapter$ProvideLocaleProviderProvidesAdapter(module));
  }
}
