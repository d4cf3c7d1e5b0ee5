/*
 * Maps welding-machine interfaces to the concrete objects that implement them. Every provider
 * method except createMachineInformation returns its single argument unchanged.
 * createMachineInformation uses the useFakeInformation flag fixed at construction to choose
 * between the real and fake information sources. The module holds no other state. Its
 * dependencies, such as ParameterTableSelector, come from elsewhere in the graph, which is why the
 * module is declared incomplete.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.Instantiable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete false lets these methods depend on types this module does not bind, and library true
 * permits bindings that nothing in the graph consumes.
 */
@Module(complete = false, library = true, injects = {ChannelSelection.class,WeldingMachineConfiguration.class,WeldingMachineInformation.class,DeviceInfoMonitor.class,DatabaseChangeNotifier.class,LicenseFileChangeMonitor.class,WeldingMachineControlState.class})
public class WeldingMachineModule {

    // This flag is read only by createMachineInformation and cannot change after construction.
    private final boolean useFakeInformation;

    public WeldingMachineModule () {
        this(false);
    }

    public WeldingMachineModule (boolean useFakeInformation) {
        this.useFakeInformation = useFakeInformation;
    }

    // Each of these three methods caches its own result. ProcessSelection, ChannelSelection and
    // WeldingMachineControlState resolve to one shared object only if the ParameterTableSelector
    // binding is itself a singleton.
    @Provides @Singleton ProcessSelection createProcessSelector (ParameterTableSelector selector) {
        return selector;
    }

    @Provides @Singleton ChannelSelection createChannelSelector (ParameterTableSelector selector) {
        return selector;
    }

    @Provides @Singleton WeldingMachineControlState createControlState (ParameterTableSelector selector) {
        return selector;
    }

    @Provides @Singleton ModeSelection createModeSelector (ModeSelector selection) {
        return selection;
    }

    @Provides @Singleton WeldingMachineConfiguration createMachineConfigurer (WeldingMachineConfigurer configurable) {
        return configurable;
    }

    // Both sources are injected whatever the flag says. For example, with useFakeInformation true,
    // the real provider is still built, but the fake one is returned.
    @Provides @Singleton WeldingMachineInformation createMachineInformation (WeldingMachineInformationProvider provider, FakeWeldingMachineInformation fakeProvider) {
        if (useFakeInformation) {
            return fakeProvider;
        } else {
            return provider;
        }
    }

    @Provides @Singleton DatabaseDeviceMonitor createDatabaseDeviceMonitor (DeviceInfoMonitor deviceInfoMonitor) {
        return deviceInfoMonitor;
    }

    // The SET type adds this resetter as one element of the Set of Instantiable instead of binding
    // Instantiable directly.
    @Provides(type = Provides.Type.SET) @Singleton Instantiable createSubsystemResetter (DatabaseDeviceSubsystemResetter subsystemResetter) {
        return subsystemResetter;
    }

    @Provides @Singleton DatabaseChangeNotifier createDatabaseChangeNotifier (ParameterTableDatabaseChangeNotifier databaseChangeNotifier) {
        return databaseChangeNotifier;
    }

    @Provides @Singleton LicenseFileChangeMonitor createLicenseFileChangeMonitor (ParameterTableLicenseFileChangeMonitor licenseFileChangeMonitor) {
        return licenseFileChangeMonitor;
    }

}
