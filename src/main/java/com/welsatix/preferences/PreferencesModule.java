/*
 * Dagger module that returns the Context given at construction and exposes the injected
 * PreferencesProviderImpl as PreferencesProvider, one instance per graph; complete = false permits
 * dependencies it does not provide.
 */
package com.welsatix.preferences;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the application context and the preferences stored in it.
 */
@Module(library = true, complete = false, injects = PreferencesProvider.class)
public class PreferencesModule {
    private final Context context;

    public PreferencesModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    PreferencesProvider providePreferencesProvider(PreferencesProviderImpl preferences) {
        return preferences;
    }
}
