/*
 * Supplies one ParameterTableAccess per object graph, built as a ParameterTable over the KeBus
 * message source, transmitter, device ids, time source and scheduled executor. The same instance
 * is also added to the set of ResettableBySubsystem objects. The zeroInitialized flag chosen when
 * the module is constructed is passed unchanged to every table the module builds.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.time.RelativeTimeSource;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * Module for providing services through the parameter table.
 */
@Module(injects = ParameterTableAccess.class, complete = false, library = true)
public class ParameterTableModule {

    /**
     * This flag is fixed at construction and is forwarded as the last ParameterTable constructor
     * argument.
     */
    private final boolean zeroInitialized;

    public ParameterTableModule() {
        // The no-argument constructor, which ParameterTableModule$$ModuleAdapter.newModule uses,
        // leaves zero initialization off.
        this(false);
    }

    public ParameterTableModule(boolean zeroInitialized) {
        this.zeroInitialized = zeroInitialized;
    }

    @Provides @Singleton
    ParameterTableAccess provideParameterTable(KeBusMessageSource messageSource,
                                               KeBusMessageTransmitter transmitter,
                                               KeBusDeviceIds deviceIds,
                                               RelativeTimeSource timeSource,
                                               ScheduledExecutorService executor) {
        return new ParameterTable(messageSource, transmitter, deviceIds, timeSource, executor, zeroInitialized);
    }

    @Provides(type = Provides.Type.SET) @Singleton
    ResettableBySubsystem provideResettableParameterTable(ParameterTableAccess access) {
        // The cast only succeeds when the bound access object also implements
        // ResettableBySubsystem; otherwise a ClassCastException is thrown the first time the set
        // is built.
        return (ResettableBySubsystem) access;
    }

}
