/*
 * Supplies the application object as the injectable font provider, toast shower and alert shower,
 * each as a singleton. It reads ArcMobileControlApplication.getInstance(), so it yields a non-null
 * value only after the application constructor has run. complete = false lets this module rely on
 * bindings from the other modules in the same graph.
 */
package com.welsatix.arcmobilecontrol;

import com.welsatix.arcmobilecontrol.activities.HelpActivity_;
import com.welsatix.arcmobilecontrol.activities.LastWeldDataActivity_;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.text.FontProvider;
import com.welsatix.view.Alerts;
import com.welsatix.view.Toasts;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = {
        FontProvider.class,
        Toasts.class,
        Alerts.class,
        BackupList.class,
        HelpActivity_.class,
        LastWeldDataActivity_.class })
public class UiModule {
    @Provides
    @Singleton
    FontProvider provideFontProvider() {
        return getApplication();
    }

    @Provides
    @Singleton
    Toasts provideToasts() {
        return getApplication();
    }

    @Provides
    @Singleton
    Alerts provideAlerts() {
        return getApplication();
    }

    // All three providers return this one object, so every injected FontProvider, Toasts and
    // Alerts is the same application instance.
    private ArcMobileControlApplication getApplication() {
        return ArcMobileControlApplication.getInstance();
    }
}
