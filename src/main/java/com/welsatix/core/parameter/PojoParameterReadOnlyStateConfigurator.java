/*
 * Attaches read-only state sources to the wire feed speed and fine tuning parameters of memory
 * channel lists, so that these parameters turn read-only while a connected remote potentiometer
 * controls them. configureReadOnlyState checks the list type, and configureMonitors creates a new
 * monitor for each matching parameter. Each monitor registers with the shared control state when
 * it is built and recomputes its flag when its own subsystem changes. It notifies observers only
 * when the flag flips, and destroy() unregisters it from the control state.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.exceptions.NotImplementedException;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.weldingmachine.WeldingMachineControlState;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import com.welsatix.core.weldingmachine.WeldingMachineControlState$Observer;

public class PojoParameterReadOnlyStateConfigurator implements ParameterReadOnlyStateConfigurator {

    /**
     * Read-only source that follows the control state of one subsystem and
     * notifies its observers whenever the computed read-only state changes.
     */
    private abstract class AbstractPotMonitor implements ParameterReadOnlyStateSource,
            WeldingMachineControlState$Observer {

        protected final KeBusSubsystem subsystem;
        private final Set<ParameterReadOnlyStateSource.Observer> observers = new HashSet<>();
        private final Object lock = new Object();
        /**
         * Starts false, so the refresh in the constructor notifies only when the first computation
         * gives true. At that moment no observers are registered yet, so observers added later
         * must read isReadOnly() to get the current value.
         */
        private boolean readOnly;

        public AbstractPotMonitor(KeBusSubsystem subsystem) {
            this.subsystem = subsystem;
            // This runs in the superclass constructor, before the subclass body. computeReadOnly
            // works here only because it reads the subsystem field assigned above and the outer
            // controlState.
            controlState.addObserver(this);
            refresh();
        }

        @Override
        public void addObserver(Observer observer) {
            // Adding and notifying use the same lock, so an observer added during a notification
            // cannot change the set while it is being iterated.
            synchronized (lock) {
                observers.add(observer);
            }
        }

        @Override
        public boolean isReadOnly() {
            return readOnly;
        }

        @Override
        public void destroy() {
            controlState.removeObserver(this);
        }

        @Override
        public void onControlStateChanged(KeBusSubsystem subsystem) {
            // React only to changes of the monitored subsystem.
            if (subsystem == this.subsystem) {
                refresh();
            }
        }

        protected abstract boolean computeReadOnly();

        private void refresh() {

            boolean newReadOnlyState = computeReadOnly();
            // Example: a monitor that is already read-only gets a change that still computes true,
            // so it sends no notification. A later change that computes false sets the flag and
            // notifies with false.
            if (newReadOnlyState != readOnly) {
                readOnly = newReadOnlyState;
                notifyObservers(readOnly);
            }
        }

        private void notifyObservers(boolean readOnly) {

            synchronized (lock) {
                for (Observer observer : this.observers) {
                    observer.onReadOnlyStateChanged(readOnly);
                }
            }
        }
    }

    private class WfsPotMonitor extends AbstractPotMonitor {
        public WfsPotMonitor(KeBusSubsystem subsystem) {
            super(subsystem);
        }

        @Override
        protected boolean computeReadOnly() {

            ControlMode mode = controlState.getControlMode(subsystem);

            // Read-only in GUN mode with remote pot 1 connected, or in REMOTE mode with remote pot
            // 2 connected. For example, REMOTE mode with only pot 1 connected gives false.
            return ( (mode == ControlMode.GUN) && controlState.isRemotePot1Connected(subsystem) ||
                     (mode == ControlMode.REMOTE) && controlState.isRemotePot2Connected(subsystem));
        }
    }

    private class FineTuningPotMonitor extends AbstractPotMonitor {
        public FineTuningPotMonitor(KeBusSubsystem subsystem) {
            super(subsystem);
        }

        @Override
        protected boolean computeReadOnly() {
            // Fine tuning becomes read-only only in REMOTE mode with remote pot 3 connected.
            return controlState.getControlMode(subsystem) == ControlMode.REMOTE &&
                   controlState.isRemotePot3Connected(subsystem);
        }
    }

    final WeldingMachineControlState controlState;

    @Inject
    public PojoParameterReadOnlyStateConfigurator(WeldingMachineControlState controlState) {
        this.controlState = controlState;
    }

    @Override
    public void configureReadOnlyState(KeBusSubsystem subsystem, ParameterListType type, final ParameterList list) {
        // The MIG and MMA memory channel lists get monitors, SYSTEM_CONFIG is left as it is, and
        // any other list type throws NotImplementedException.
        if (type == ParameterListType.MEMORY_CHANNEL_MIG || type == ParameterListType.MEMORY_CHANNEL_MMA) {
            configureMonitors(subsystem, list);
        } else if (type != ParameterListType.SYSTEM_CONFIG) {
            // The system configuration list needs no read-only configuration.
            throw new NotImplementedException(String.format(
                    "Read only state configuration not implemented for %s.", type));
        }
    }

    private void configureMonitors(KeBusSubsystem subsystem, ParameterList list) {
        // Parameters with other names keep their read-only source, and each call creates new
        // monitors for the matching parameters.
        for (Parameter p : list.getParameters()) {

            ParameterName name = p.getName();

            if (name.equals(ParameterNameMinMax.UserWireFeedSpeed)) {
                p.setReadOnlySource(new WfsPotMonitor(subsystem));
            }
            else if (name.equals(ParameterNameMinMax.FineTuning)) {
                p.setReadOnlySource(new FineTuningPotMonitor(subsystem));
            }
        }
    }
}
