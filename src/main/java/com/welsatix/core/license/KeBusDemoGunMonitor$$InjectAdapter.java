/*
 * Dagger binding that builds the demo gun monitor through its injected constructor. The linker
 * first calls attach to resolve the message source, the device ids and the scheduled executor.
 * getDependencies reports those three bindings. get then asks each binding for its value and
 * passes them to the constructor.
 */
package com.welsatix.core.license;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A {@code Binding<KeBusDemoGunMonitor>} implementation which satisfies
 * Dagger's infrastructure requirements including: </p><ul> <li>Injected
 * constructor</li> </ul> 
 */
public final class KeBusDemoGunMonitor$$InjectAdapter extends Binding<KeBusDemoGunMonitor>
            implements Provider<KeBusDemoGunMonitor>{
    /**
     * Null until attach runs, so get must not be called before linking.
     */
    private Binding<KeBusMessageSource> sourceBinding;
    private Binding<KeBusDeviceIds> idsBinding;
    private Binding<ScheduledExecutorService> executorBinding;


    /**
     * Constructor, which initializes a {@code Binding<KeBusDemoGunMonitor>} to support
     * injection of a {@link KeBusDemoGunMonitor} instance.
     */
    public KeBusDemoGunMonitor$$InjectAdapter() {
        // Both keys are the monitor's fully qualified class name, and the true flag marks the
        // binding as a singleton, matching the class's @Singleton annotation.
        super("com.welsatix.core.license.KeBusDemoGunMonitor", "members/com.welsatix.core.license.KeBusDemoGunMonitor", true, KeBusDemoGunMonitor.class);
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public void attach(Linker linker) {
        // The keys are fully qualified type names, and the unchecked cast relies on the linker
        // returning a binding of that type.
        sourceBinding = (Binding<KeBusMessageSource>)linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", KeBusDemoGunMonitor.class, getClass().getClassLoader());
        idsBinding = (Binding<KeBusDeviceIds>)linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", KeBusDemoGunMonitor.class, getClass().getClassLoader());
        executorBinding = (Binding<ScheduledExecutorService>)linker.requestBinding("java.util.concurrent.ScheduledExecutorService", KeBusDemoGunMonitor.class, getClass().getClassLoader());
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only getBindings is filled, because the monitor is built purely through its constructor
        // with no member injection.
        getBindings.add(sourceBinding);
        getBindings.add(idsBinding);
        getBindings.add(executorBinding);
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public KeBusDemoGunMonitor get() {
        // Argument order must match the constructor: source, ids, scheduler.
        return new KeBusDemoGunMonitor(sourceBinding.get(), idsBinding.get(), executorBinding.get());
    }
}
