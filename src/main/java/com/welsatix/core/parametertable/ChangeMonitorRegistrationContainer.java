/*
 * Keeps change monitors for each parameter name, each tied to a change source, and dispatches
 * value changes to the matching monitors through an executor. Registrations are appended to a list
 * per name, so registering the same monitor twice delivers each change twice. Every access to the
 * map runs under one private lock. notifyChange only submits tasks while holding it, and the
 * monitors are invoked on whatever thread the executor uses.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parametertable.ParameterTableValueAccess.ChangeMonitor;
import com.welsatix.core.parametertable.ParameterTableValueAccess.ChangeSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

class ChangeMonitorRegistrationContainer {

    private final Object lock = new Object();

    private final Map<ParameterName, List<MonitorRegistration<?>>> registrations
            = new HashMap<ParameterName, List<MonitorRegistration<?>>>();
    private final Executor executor;

    public ChangeMonitorRegistrationContainer(Executor executor) {
        this.executor = executor;
    }

    public <T> void register(
            ParameterName name, ChangeSource source, ChangeMonitor<T> monitor) {
        synchronized (lock) {
            // The list for a name is created on that name's first registration.
            if (!registrations.containsKey(name)) {
                registrations.put(name, new ArrayList<MonitorRegistration<?>>());
            }
            registrations.get(name).add(new MonitorRegistration<T>(source, monitor));
        }
    }

    // Returns whether a monitor is registered for the given name and source.
    public boolean unregister(ParameterName name, ChangeSource source) {
        synchronized (lock) {
            if (registrations.containsKey(name)) {
                for (MonitorRegistration<?> registration: registrations.get(name)) {
                    if (matches(registration, source)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public <T> void notifyChange(
            final KeBusSubsystem subsystem, final ParameterName name, final T value, ChangeSource source) {
        synchronized (lock) {
            if (registrations.containsKey(name)) {
                for (MonitorRegistration<?> registration: registrations.get(name)) {
                    if (matches(registration, source)) {
                        final ChangeMonitor<?> monitor = registration.getMonitor();

                        // The task captures subsystem, name and value, so the monitor sees the
                        // values passed to this call even if it runs later.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ((ChangeMonitor<T>) monitor).onValueChanged(subsystem, name, value);
                            }
                        });
                    }
                }
            }
        }
    }

    private static boolean matches(MonitorRegistration<?> registration, ChangeSource source) {
        // A registration made for ANY accepts changes from every source, and any other
        // registration accepts only an equal source.
        return registration.getSource().equals(source) || registration.getSource().equals(ChangeSource.ANY);
    }

    /**
     * Immutable pairing of a source filter with the monitor it calls.
     */
    static class MonitorRegistration<T> {

        private final ChangeSource source;
        private final ChangeMonitor<T> monitor;

        public MonitorRegistration(ChangeSource source, ChangeMonitor<T> monitor) {
            this.source = source;
            this.monitor = monitor;
        }

        public ChangeSource getSource() {
            return source;
        }

        public ChangeMonitor<T> getMonitor() {
            return monitor;
        }
    }
}
