/*
 * Builds one value-access table for the general namespace and one for each subsystem, all sending
 * outgoing data through a shared writer. A single reader routes incoming bus messages to these
 * tables. The reader is registered as a sink for the getWguiId id, the getAllId id and each
 * subsystem's getAllIdFor id. Once construction finishes, a scheduled task drains the change
 * queues, handling one change per table on each tick. Resets address either the general table or a
 * single subsystem table.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.time.RelativeTimeSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parameter table giving value access to the general namespace and to each
 * subsystem, and periodically processing their value change queues.
 */
class ParameterTable implements ResettableBySubsystem, ParameterTableAccess, Runnable {

    private static final Logger logger = LoggerFactory.getLogger(ParameterTable.class);

    private final Map<KeBusSubsystem, ParameterTableSubsystem> subsystems
            = CollectionFactory.newHashMap();

    private final ParameterTableWriter writer;
    private final ParameterTableSubsystem generalSubsystem;
    private final ParameterTableReader reader;

    public ParameterTable(
            KeBusMessageSource messageSource, KeBusMessageTransmitter messageTransmitter,
            KeBusDeviceIds deviceIds,
            RelativeTimeSource timeSource,
            ScheduledExecutorService executor,
            boolean initializeEmptyData) {

        writer = new ParameterTableWriter(messageTransmitter, deviceIds);

        generalSubsystem = new ParameterTableSubsystem(
                KeBusSubsystem.GENERAL, ParameterTableConfigurationFactory.createGeneralConfiguration(),
                timeSource, executor, initializeEmptyData);
        generalSubsystem.setDataSink(writer);

        // Subsystem ids run from SUBSYSTEM_FIRST to SUBSYSTEM_LAST inclusive, and the general
        // table is held separately in generalSubsystem.
        for (int id = KeBusSubsystem.SUBSYSTEM_FIRST.getValue(); id <= KeBusSubsystem.SUBSYSTEM_LAST.getValue(); ++id) {
            KeBusSubsystem subsystem = KeBusSubsystem.fromValue(id);

            ParameterTableSubsystem subsystemTable =
                            new ParameterTableSubsystem(
                                    subsystem, ParameterTableConfigurationFactory
                                    .createSubsystemConfiguration(),
                                    timeSource, executor, initializeEmptyData);
            subsystemTable.setDataSink(writer);
            subsystems.put(subsystem, subsystemTable);
        }

        // The reader is built after all tables exist, so it receives the complete map.
        reader = new ParameterTableReader(generalSubsystem, subsystems);

        //register listeners
        messageSource.addSink(deviceIds.getWguiId(), reader);
        messageSource.addSink(deviceIds.getAllId(), reader);

        for (int id = KeBusSubsystem.SUBSYSTEM_FIRST.getValue(); id <= KeBusSubsystem.SUBSYSTEM_LAST.getValue(); ++id) {
            KeBusSubsystem subsystem = KeBusSubsystem.fromValue(id);
            messageSource.addSink(deviceIds.getAllIdFor(subsystem), reader);
        }

        // Scheduling comes last because it hands this object to another thread, and by now every
        // field is assigned.
        schedulePolling(executor);
    }

    @Override
    public ParameterTableValueAccess getGeneralAccess() {
        return generalSubsystem;
    }

    @Override
    public ParameterTableValueAccess getAccess(KeBusSubsystem subsystem) {
        // Any subsystem outside the constructed range is rejected, and the general table is
        // reached through getGeneralAccess instead.
        if (!subsystems.containsKey(subsystem)) {
            throw new IllegalArgumentException(String.format("Invalid subsystem (%s).", subsystem));
        }
        return subsystems.get(subsystem);
    }

    @Override
    public List<ParameterTableValueAccess> getAllAccess() {
        // Each call builds a new list that excludes the general table, and its order follows the
        // hash map, so it is not fixed.
        List<ParameterTableValueAccess> access = CollectionFactory.newArrayList();

        for (ParameterTableValueAccess a: subsystems.values()) {
            access.add(a);
        }

        return access;
    }

    @Override
    public void reset(KeBusSubsystem subsystem) {
        if (subsystem.equals(KeBusSubsystem.GENERAL)) {
            generalSubsystem.resetData();

        } else if (subsystems.containsKey(subsystem)) {
            subsystems.get(subsystem).resetData();

        }
    }

    private void schedulePolling(ScheduledExecutorService executor) {
        // The first run starts after 50 ms and each later run starts 50 ms after the previous one
        // finishes, so runs never overlap.
        executor.scheduleWithFixedDelay(this, 50, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        // Exceptions are caught because a scheduled task that throws is not run again. A failure
        // still skips the remaining tables for this tick.
        try {
            generalSubsystem.processNextChange();
            for (ParameterTableSubsystem subsystem: subsystems.values()) {
                subsystem.processNextChange();
            }
        } catch (Exception e) {
            logger.warn("Unexpected error in parameter table value change queue handling.", e);
        }
    }
}
