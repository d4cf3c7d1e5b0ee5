/*
 * Declares how the translation and locale services are built. Translations come from the
 * application singleton, and the locale service is the LocaleProviderImpl the graph constructs,
 * each kept once per graph.
 */
package com.welsatix.internationalization;

import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Setting complete to false lets LocaleProviderImpl's PreferencesProvider come from another
 * module.
 */
@Module(
    library = true,
    complete = false,
    injects = {
        TranslationProvider.class,
        LocaleProvider.class
    }
)
public class InternationalizationModule {
    @Provides
    @Singleton
    TranslationProvider provideTranslationProvider() {
        return getApplication();
    }

    @Provides
    @Singleton
    LocaleProvider provideLocaleProvider(LocaleProviderImpl localeProvider) {
        return localeProvider;
    }

    private ArcMobileControlApplication getApplication() {
        return ArcMobileControlApplication.getInstance();
    }
}
