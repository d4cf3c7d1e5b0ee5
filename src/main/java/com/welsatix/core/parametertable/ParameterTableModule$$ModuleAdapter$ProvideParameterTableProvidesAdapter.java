/*
 * Provides the ParameterTableAccess binding for the Dagger 1 linker. attach resolves the five
 * KeBus, time and executor bindings that the module method needs, and getDependencies reports them
 * for graph checks. get passes their current values to ParameterTableModule.provideParameterTable.
 * attach must run before get or getDependencies, because the dependency fields stay null until
 * then.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.time.RelativeTimeSource;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A binding that links the dependencies of
 * {@link ParameterTableModule#provideParameterTable(KeBusMessageSource, KeBusMessageTransmitter, KeBusDeviceIds,
 * RelativeTimeSource, ScheduledExecutorService)} and provides its result.
 */
public final class ParameterTableModule$$ModuleAdapter$ProvideParameterTableProvidesAdapter
    extends ProvidesBinding<com.welsatix.core.parametertable.ParameterTableAccess>
    implements Provider<com.welsatix.core.parametertable.ParameterTableAccess> {
    /**
     * This is the module instance whose zeroInitialized setting every table built here inherits;
     * getBindings gives the same instance to the sibling adapter.
     */
    private final ParameterTableModule module;
    /**
     * Each binding field is filled only by attach, so calling get before linking would fail with a
     * NullPointerException.
     */
    private Binding<com.welsatix.core.kebus.KeBusMessageSource> messageSourceBinding;
    private Binding<com.welsatix.core.kebus.KeBusMessageTransmitter> transmitterBinding;
    private Binding<com.welsatix.core.kebus.KeBusDeviceIds> deviceIdsBinding;
    private Binding<com.welsatix.core.time.RelativeTimeSource> timeSourceBinding;
    private Binding<java.util.concurrent.ScheduledExecutorService> executorBinding;

    public ParameterTableModule$$ModuleAdapter$ProvideParameterTableProvidesAdapter(ParameterTableModule module) {
        // The key is ParameterTableAccess, and the true flag marks the binding as a singleton,
        // matching @Singleton on the module method; the last two arguments name the providing
        // module and method.
        super("com.welsatix.core.parametertable.ParameterTableAccess", true, "com.welsatix.core.parametertable.ParameterTableModule", "provideParameterTable");
        this.module = module;
        // This matches library = true on the module, so this binding is not treated as an error
        // when nothing in the graph uses it.
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // Every request names ParameterTableModule as the requiring class and uses this class's
        // loader. The order of the requests does not matter, since get reads each field by name.
        messageSourceBinding =
            (Binding<com.welsatix.core.kebus.KeBusMessageSource>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", ParameterTableModule.class, getClass().getClassLoader());
        transmitterBinding =
            (Binding<com.welsatix.core.kebus.KeBusMessageTransmitter>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageTransmitter", ParameterTableModule.class, getClass().getClassLoader());
        deviceIdsBinding =
            (Binding<com.welsatix.core.kebus.KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", ParameterTableModule.class, getClass().getClassLoader());
        timeSourceBinding =
            (Binding<com.welsatix.core.time.RelativeTimeSource>) linker.requestBinding("com.welsatix.core.time.RelativeTimeSource", ParameterTableModule.class, getClass().getClassLoader());
        executorBinding =
            (Binding<java.util.concurrent.ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", ParameterTableModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into getBindings so the linker can check that each one is
        // satisfied; injectMembersBindings stays empty because the module method receives
        // everything as parameters.
        getBindings.add(messageSourceBinding);
        getBindings.add(transmitterBinding);
        getBindings.add(deviceIdsBinding);
        getBindings.add(timeSourceBinding);
        getBindings.add(executorBinding);
    }

    @Override
    public com.welsatix.core.parametertable.ParameterTableAccess get() {
        // The argument order must follow the module method's signature: message source,
        // transmitter, device ids, time source, executor.
        return module.provideParameterTable(messageSourceBinding.get(), transmitterBinding.get(), deviceIdsBinding.get(), timeSourceBinding.get(), executorBinding.get());
    }

}
