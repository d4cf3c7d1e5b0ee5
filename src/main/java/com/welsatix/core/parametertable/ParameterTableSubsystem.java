/*
 * Holds the current byte data of every parameter set for one KeBus subsystem and decodes values on
 * demand through the configuration's ParameterSetContainer for each set. Incoming data arrives
 * through accept. Local writes re-encode a whole set, pass it to the optional data sink, and only
 * then store it. Both paths compare old and new data and notify registered change monitors. Queued
 * writes wait in pendingChanges until processNextChange applies them. When a method needs both
 * locks, changeQueueLock is taken before dataLock.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.TargetByteBuffer;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.time.RelativeTimeSource;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handling of the parameter table data for subsystem and producing parameter values through {@link
 * ParameterTableValueAccess}. Change monitoring and value queuing are also supported.
 */
class ParameterTableSubsystem implements ParameterTableDataSink, ParameterTableValueAccess {

    private static final Logger LOG = LoggerFactory.getLogger(ParameterTableSubsystem.class);

    private final KeBusSubsystem subsystem;
    private final ParameterTableConfiguration configuration;
    private final RelativeTimeSource timeSource;
    /**
     * At most one pending change per parameter name is kept here, because queueValue removes older
     * entries for the same name before appending.
     */
    private final BlockingQueue<ValueChange<?>> pendingChanges = new LinkedBlockingQueue<ValueChange<?>>();
    /**
     * This lock guards the queue-then-write sequences; it is always taken outside dataLock, never
     * inside it.
     */
    private final Object changeQueueLock = new Object();
    /**
     * This lock guards dataContainer, dataSink and the lazy value cache in each set's data.
     */
    private final Object dataLock = new Object();
    private final boolean zeroInitialized;

    private final ChangeMonitorRegistrationContainer monitorRegistry;

    /**
     * The container is replaced, not cleared, by initializeData, so resetData discards every
     * stored set at once.
     */
    private ParameterSetDataContainer dataContainer;
    private ParameterTableDataSink dataSink = null;


    ParameterTableSubsystem(KeBusSubsystem subsystem, ParameterTableConfiguration configuration,
                            RelativeTimeSource timeSource, Executor executor, boolean zeroInitialized) {
        this.zeroInitialized = zeroInitialized;
        // Monitor callbacks are dispatched through the given executor by the registration
        // container.
        this.monitorRegistry = new ChangeMonitorRegistrationContainer(executor);
        this.subsystem = subsystem;
        this.configuration = configuration;
        this.timeSource = timeSource;
        // Zero filling, when enabled, needs the configuration field to be set, so this call must
        // come after the assignments.
        initializeData();
    }

    @Override
    public void accept(KeBusSubsystem subsystem, ParameterTableSetData newData) {
        // This is an identity comparison, so data for any other subsystem is rejected before any
        // lock is taken.
        if (subsystem != this.subsystem) {
            throw new IllegalArgumentException("Incorrect subsystem " + subsystem +
                    " for parameter table data, subsystem " + this.subsystem + " expected");
        }
        synchronized (dataLock) {
            // The previous data is captured before put replaces it, so notifyChanges can compare
            // the old and new bytes; the source is OTHER because this data came from outside.
            ParameterTableSetData oldData = getDataIfPresent(newData.getSetId());
            dataContainer.put(newData);
            notifyChanges(oldData, newData, ChangeSource.OTHER);
        }
    }

    @Override
    public <T> void registerChangeMonitor(ParameterName parameterName, ChangeSource source,
                                          ChangeMonitor<T> monitor, Class<T> parameterClass) {
        try {
            int setId = configuration.getSetNumber(parameterName);
            Class<?> parameterType = configuration.requireSetContainer(setId).getType(parameterName);
            // The types must match exactly: with a configured Integer, passing Number.class is
            // rejected, even though extractValue would accept it.
            if (!parameterClass.equals(parameterType)) {
                throw new IllegalArgumentException("Monitor type does not match parameter type.");
            }
            monitorRegistry.register(parameterName, source, monitor);
        }
        catch (ParameterTableException pte) {
            // An unconfigured parameter name surfaces here as an unchecked exception, unlike the
            // read and write methods, which throw ParameterTableException.
            throw new IllegalArgumentException("Parameter not configured.", pte);
        }
    }

    @Override
    public <T> T getValue(ParameterName parameterName, Class<T> parameterClass) throws ParameterTableException {
        try {
            return readValue(parameterName, parameterClass);
        }
        catch (ParameterTableException pte) {
            logReadFailure(parameterName, pte);
            // The failure is logged at debug level and then rethrown unchanged; a type mismatch
            // from extractValue is an IllegalArgumentException and is neither logged nor caught.
            throw pte;
        }
    }

    @Override
    public <T> T getValueOrDefault(ParameterName parameterName, Class<T> parameterClass, T defaultValue) {
        try {
            // The default is returned only when no data has arrived yet for the parameter's set.
            // With zero initialization every configured set has data, so a configured parameter
            // always yields its decoded value.
            return readValueOrDefault(parameterName, parameterClass, defaultValue);
        }
        catch (ParameterTableException pte) {
            logReadFailure(parameterName, pte);
            throw new IllegalArgumentException("Failed to read from parameter table.", pte);
        }
    }

    @Override
    public <T> T getValueWithTimeout(ParameterName parameterName, Class<T> parameterClass, long timeout)
            throws ParameterTableException {

        long startTime = timeSource.getRelativeTimeMillis();
        ParameterTableException exception = null;

        // A timeout of 0 or less never enters the loop and throws at once with a null cause. With
        // a timeout of 120, attempts run at about 0, 50 and 100 ms, and the loop exits at about
        // 150 ms.
        while (timeSource.getRelativeTimeMillis() - startTime < timeout) {
            try {
                return readValue(parameterName, parameterClass);
            }
            catch (ParameterTableException pte) {
                exception = pte;
                // If the thread is interrupted, the ParameterTableException raised by pauseBriefly
                // escapes from this catch block and ends the retries early.
                pauseBriefly();
            }
        }

        logReadFailure(parameterName, exception);
        throw new ParameterTableException(
                String.format("Timeout in getting %s value from parameter table.", parameterName), exception);
    }

    @Override
    public <T> void setValue(ParameterName parameterName, T value) throws ParameterTableException {
        try {
            writeValue(parameterName, value);
        }
        catch (ParameterTableException pte) {
            logWriteFailure(parameterName, pte);
            throw pte;
        }
    }

    @Override
    public <T> void setValueWithTimeout(ParameterName parameterName, T value, long timeout)
            throws ParameterTableException {

        long startTime = timeSource.getRelativeTimeMillis();
        ParameterTableException exception = null;

        // Retries follow the same timing as getValueWithTimeout. A data sink that keeps failing
        // makes each attempt fail, and the local data stays unchanged throughout.
        while (timeSource.getRelativeTimeMillis() - startTime < timeout) {
            try {
                writeValue(parameterName, value);
                return;
            }
            catch (ParameterTableException pte) {
                exception = pte;
                pauseBriefly();
            }
        }

        logWriteFailure(parameterName, exception);
        throw new ParameterTableException(
                String.format("Timeout in setting %s value to parameter table.", parameterName), exception);
    }

    @Override
    public <T> void queueValue(ParameterName parameterName, T value) {
        synchronized (changeQueueLock) {
            // The iterator scan and the append run under changeQueueLock, so processNextChange
            // cannot take an entry partway through. For example, queueing A=1, B=2 and then A=3
            // leaves B=2 followed by A=3.
            Iterator<ValueChange<?>> iterator = pendingChanges.iterator();
            while (iterator.hasNext()) {
                ValueChange<?> change = iterator.next();
                if (change.getName().equals(parameterName)) {
                    LOG.debug("Found older value change for {} in the queue, removing it.", parameterName);
                    iterator.remove();
                }
            }
            pendingChanges.add(new ValueChange<T>(parameterName, value));
        }
    }

    public void setDataSink(ParameterTableDataSink dataSink) {
        synchronized (dataLock) {
            if (this.dataSink != null) {
                throw new IllegalStateException("ParameterTableAccess supports only one data sink");
            }
            this.dataSink = dataSink;
        }
    }

    public void resetData() {
        // Both locks are held so that a queued change cannot be written into data that is being
        // replaced; the lock order matches processNextChange.
        synchronized (changeQueueLock) {
            synchronized (dataLock) {
                LOG.debug("Reset parameter table data for {}.", subsystem);
                initializeData();
                pendingChanges.clear();
            }
        }
    }

    public void processNextChange() {
        synchronized (changeQueueLock) {
            // Only the head of the queue is processed on each call, so callers must invoke this
            // repeatedly to drain the queue.
            ValueChange<?> change = pendingChanges.poll();

            if (change != null) {
                try {
                    writeValue(change.getName(), change.getValue());
                    LOG.debug("Enqueued parameter table value change for {} completed.", change.getName());
                }
                catch (ParameterTableException pte) {
                    LOG.trace("Failed to handle enqueued parameter table value change.", pte);
                    // A change whose write failed goes to the tail, so later queued changes for
                    // other names are applied before it is retried.
                    pendingChanges.add(change);
                }
                catch (Exception e) {
                    // Any other exception, such as a type mismatch from the set container, drops
                    // the change after logging it.
                    LOG.info("Unexpectedly failed to handle enqueued parameter table value change.", e);
                }
            }
        }
    }

    private void initializeData() {
        dataContainer = new ParameterSetDataContainer();
        if (zeroInitialized) {
            // Every configured set gets eight zero bytes, so reads succeed before any bus data
            // arrives and writes can re-encode a set that was never received.
            fillWithZeroData();
            LOG.debug("Parameter table subsystem initialized with zero data.");
        }
    }

    private void fillWithZeroData() {

        for (Integer setId : configuration.getSetNumbers()) {
            ParameterTableSetData zeroData = new ParameterTableSetData(setId, new byte[8]);
            dataContainer.put(zeroData);
        }
    }

    private ParameterTableSetData getDataIfPresent(int setId) {
        ParameterTableSetData oldData = null;
        if (dataContainer.contains(setId)) {
            try {
                oldData = dataContainer.get(setId);
            }
            catch (ParameterTableException pte) {
                // The set was reported as present one line earlier under the same lock, so a
                // failure here means the container broke its own contract.
                throw new IllegalStateException("Set data disappeared.");
            }
        }
        return oldData;
    }

    private <T> T readValue(ParameterName parameterName, Class<T> parameterClass) throws ParameterTableException {
        // The lock is needed because extractValue may parse bytes into the configuration's
        // container and cache the decoded values in the set data.
        synchronized (dataLock) {
            int setId = configuration.getSetNumber(parameterName);
            // If the set has no data yet, get throws ParameterTableException, which
            // getValueWithTimeout treats as a reason to retry.
            ParameterTableSetData parameterTableSetData = dataContainer.get(setId);
            return extractValue(parameterTableSetData, parameterName, parameterClass);
        }
    }

    private <T> T readValueOrDefault(ParameterName parameterName, Class<T> parameterClass, T defaultValue)
            throws ParameterTableException {
        synchronized (dataLock) {
            T result = defaultValue;
            int setId = configuration.getSetNumber(parameterName);
            if (dataContainer.contains(setId)) {
                result = extractValue(dataContainer.get(setId), parameterName, parameterClass);
            }
            return result;
        }
    }

    private <T> T extractValue(ParameterTableSetData parameterTableSetData, ParameterName parameterName,
                               Class<T> parameterClass) throws ParameterTableException {
        if (!parameterTableSetData.hasValues()) {
            // Decoding happens once per set data object; later reads of any parameter in the same
            // set use the cached map.
            parseContainer(parameterTableSetData);
        }
        Object value = parameterTableSetData.getValues().get(parameterName);
        // A null or wrongly typed value fails this check, so callers asking for Object.class still
        // get an exception when the decoded value is null.
        if (parameterClass.isInstance(value)) {
            return parameterClass.cast(value);
        }
        else {
            throw new IllegalArgumentException("Parameter " + parameterName.toString() + " is not of type " +
                    parameterClass.getName());
        }
    }

    private ParameterSetContainer parseContainer(ParameterTableSetData parameterTableSetData)
            throws ParameterTableException {
        ParameterSetContainer parameterSetContainer = configuration.requireSetContainer(
                parameterTableSetData.getSetId());
        parseBytes(parameterTableSetData.getData(), parameterSetContainer);
        populateValues(parameterTableSetData, parameterSetContainer);
        return parameterSetContainer;
    }

    private void populateValues(ParameterTableSetData parameterTableSetData,
                                ParameterSetContainer parameterSetContainer) {
        // Every name in the container is decoded, not only the requested one, so one parse fills
        // the cache for the whole set.
        Map<ParameterName, Object> values = CollectionFactory.newHashMap();
        for (ParameterName name : parameterSetContainer.getNames()) {
            values.put(name, parameterSetContainer.getValue(name, Object.class));
        }
        parameterTableSetData.setValues(values);
    }

    private <T> void writeValue(ParameterName name, T value) throws ParameterTableException {
        synchronized (dataLock) {
            // Building and committing happen under one dataLock hold, so an incoming accept cannot
            // slip in between reading the old bytes and storing the new ones.
            ParameterTableSetData newData = buildUpdatedData(name, value);
            commitData(newData);
        }
    }

    private <T> ParameterTableSetData buildUpdatedData(ParameterName name, T value) throws ParameterTableException {

        int setId = configuration.getSetNumber(name);
        // A write requires existing data for the set; without it get throws
        // ParameterTableException, and the value cannot be merged into the other parameters of the
        // set.
        byte[] oldData = dataContainer.get(setId).getData();
        ParameterSetContainer parameterSetContainer = configuration.requireSetContainer(setId);
        // The old bytes are parsed first so that every other parameter in the set keeps its
        // current value when the container is written back.
        parseBytes(oldData, parameterSetContainer);
        parameterSetContainer.setValue(name, value);

        // The new buffer has the same length as the old data, for example eight bytes for a
        // zero-initialized set.
        ByteBuffer buffer = TargetByteBuffer.allocate(oldData.length);
        parameterSetContainer.write(buffer);

        ParameterTableSetData setData = new ParameterTableSetData(setId, buffer.array());
        populateValues(setData, parameterSetContainer);
        return setData;
    }

    private void parseBytes(byte[] data, ParameterSetContainer parameterSetContainer) throws ParameterTableException {
        ByteBuffer buffer = TargetByteBuffer.wrap(data);
        try {
            parameterSetContainer.parse(buffer);
        }
        catch (ParseException pe) {
            // Parse failures become ParameterTableException, so the retrying and queueing paths
            // treat them like other table errors.
            throw new ParameterTableException("Failed to parse parameter table data.", pe);
        }
    }

    private void commitData(ParameterTableSetData newData) throws ParameterTableException {
        ParameterTableSetData oldData = getDataIfPresent(newData.getSetId());
        if (dataSink != null) {
            // The sink runs before the data is stored, so if sending throws
            // ParameterTableException, the local data and the monitors stay unchanged.
            dataSink.accept(subsystem, newData);
        }
        dataContainer.put(newData);
        // SELF marks the change as locally written, which lets monitors registered for OTHER skip
        // it.
        notifyChanges(oldData, newData, ChangeSource.SELF);
    }

    private void pauseBriefly() throws ParameterTableException {
        try {
            Thread.sleep(50);
        }
        catch (InterruptedException ie) {
            // The interrupt flag is restored before the exception is thrown, so callers further up
            // can still see the interruption.
            Thread.currentThread().interrupt();
            throw new ParameterTableException("Interrupted while retrying parameter table access.", ie);
        }
    }

    /**
     * An immutable name and value pair held in pendingChanges until processNextChange writes it.
     */
    private static class ValueChange<T> {

        private final ParameterName name;
        private final T value;

        public ValueChange(ParameterName name, T value) {
            this.name = name;
            this.value = value;
        }

        public ParameterName getName() {
            return name;
        }

        public T getValue() {
            return value;
        }

    }

    private void notifyChanges(ParameterTableSetData oldData, ParameterTableSetData newData, ChangeSource source) {

        int setId = newData.getSetId();
        byte[] oldBytes = oldData != null ? oldData.getData() : null;
        byte[] newBytes = newData.getData();

        ParameterSetContainer container = configuration.getSetContainer(setId);
        // Monitors are only considered when the set is new or its bytes differ, and only for sets
        // the configuration knows. Re-sending identical bytes notifies no one.
        if ((oldBytes == null || !Arrays.equals(oldBytes, newBytes)) && container != null) {
            try {
                for (ParameterName name : container.getNames()) {
                    notifyChange(oldData, newData, name, source);
                }
            }
            catch (ParameterTableException pte) {
                // Only ParameterTableException is caught here; the data has already been stored,
                // so a notification failure does not undo the change.
                LOG.warn("Failed to notify parameter table changes.", pte);
            }
        }
    }

    private void notifyChange(ParameterTableSetData oldData, ParameterTableSetData newData,
                              ParameterName parameterName, ChangeSource source) throws ParameterTableException {

        // A notification is attempted only when unregister returns true for this name and source,
        // so names without a matching registration are never decoded here.
        if (monitorRegistry.unregister(parameterName, source)) {
            Object newValue = extractValue(newData, parameterName, Object.class);
            // Old data that is null means the set is new, so a registered monitor fires on the
            // first data even if it decodes to the same value as a default.
            boolean valueChanged = oldData == null || !newValue.equals(extractValue(oldData, parameterName, Object.class));
            if (valueChanged) {
                monitorRegistry.notifyChange(subsystem, parameterName, newValue, source);
            }
        }
    }

    private void logReadFailure(ParameterName parameterName, Exception pte) {
        LOG.debug(String.format("Failed to read %s from parameter table (%s).", parameterName, subsystem), pte);
    }

    private void logWriteFailure(ParameterName parameterName, Exception pte) {
        LOG.debug(String.format("Failed to write %s to parameter table (%s).", parameterName, subsystem), pte);
    }

}
