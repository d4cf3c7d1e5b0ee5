/*
 * Maps the SetupSession and SetupSaver interfaces to their concrete implementations; the session
 * is a singleton, while a new saver is built for each injection.
 */
package com.welsatix.arcmobilecontrol.session;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {
        SetupSession.class,
        UserSelectionParameter.class,
        ModeSelectionParameter.class,
        SubsystemSelectionParameter.class
},
        complete = false,
        library = true)
public class SetupSessionModule
{
    @Provides
    @Singleton
    SetupSession provideSetupSession(OnlineSetupSession onlineSetupSession)
    {
        return onlineSetupSession;
    }

    @Provides
    SetupSaver provideSetupSaver(PeriodicOnlineSetupSaver onlineSetupSaver)
    {
        return onlineSetupSaver;
    }
}
