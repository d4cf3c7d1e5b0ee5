package com.welsatix.arcmobilecontrol;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

/**
 * Binds what an activity graph adds to the application graph: the application context (the
 * device scanner's receivers must outlive the activity that built the graph) and the activity's
 * fragment manager.
 */
@Module(library = true, complete = false)
public class ActivityModule {
    private final Context context;
    private final FragmentManager fragmentManager;

    public ActivityModule(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Provides
    Context provideContext() {
        return context.getApplicationContext();
    }

    @Provides
    FragmentManager provideFragmentManager() {
        return fragmentManager;
    }
}
