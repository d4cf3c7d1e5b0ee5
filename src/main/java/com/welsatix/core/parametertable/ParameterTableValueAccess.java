package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;

/**
 * Access to the external processor parameters through the Subsystem Bus (KeBus) parameter table. Parameter types are
 * validated with the configuration. Value changes from outside can be monitored with the change monitor registration.
 * Updated parameter values can also be queued for writing to the parameter table in a guaranteed order.
 */
public interface ParameterTableValueAccess {

    /**
     * Reads parameter value. Source failures and possible mismatches between the expected and configured parameter
     * types are reported by an exception.
     *
     * @param parameterName parameter to read, not null
     * @param parameterClass expected type, not null
     * @throws ParameterTableException
     */
    <T> T getValue(ParameterName parameterName, Class<T> parameterClass) throws ParameterTableException;

    /**
     * Reads parameter value with timeout. Internal brief pauses can occur while requests are being retried. Parameter
     * type mismatches are reported by an exception.
     *
     * @param parameterName parameter to read
     * @param parameterClass expected type, not null
     * @param timeout in milliseconds
     * @throws ParameterTableException
     */
    <T> T getValueWithTimeout(ParameterName parameterName, Class<T> parameterClass, long timeout) throws ParameterTableException;

    /**
     * Reads parameter value or returns the given default. No internal pauses are allowed, parameter type mismatches are
     * reported by an exception.
     *
     * @param parameterName parameter to read, not null
     * @param parameterClass expected type, not null
     * @param defaultValue to return if value read does not exist
     */
    <T> T getValueOrDefault(ParameterName parameterName, Class<T> parameterClass, T defaultValue);

    /**
     * Reads changed parameter value when the value has been modified. Parameter type mismatches are reported by an
     * exception.
     *
     * @param parameterName parameter to read, not null
     * @param source required source for the changes (self, other or any), not null
     * @param monitor to receive the value, not null
     * @param parameterClass expected type, not null
     * @throws IllegalArgumentException
     */
    <T> void registerChangeMonitor(ParameterName parameterName, ChangeSource source,
                                   ChangeMonitor<T> monitor, Class<T> parameterClass);

    /**
     * Writes parameter value. Source failures and possible mismatches between the expected and configured parameter
     * types are reported by an exception.
     *
     * @param parameterName parameter to write, not null
     * @param value to write, not null
     * @throws ParameterTableException
     */
    <T> void setValue(ParameterName parameterName, T value) throws ParameterTableException;

    /**
     * Writes parameter value with timeout. Internal brief pauses can occur while requests are being retried.
     * Source failures and possible mismatches between the expected and configured parameter types are reported by an
     * exception.
     *
     * @param parameterName parameter to write, not null
     * @param value to write, not null
     * @param timeout in milliseconds
     * @throws ParameterTableException
     */
    <T> void setValueWithTimeout(ParameterName parameterName, T value, long timeout) throws ParameterTableException;

    /**
     * Writes parameter value at defined order. Un-processed older values for the same parameter name are removed.
     * Source failures and possible mismatches between the expected and configured parameter types are logged, otherwise
     * the call returns immediately without exceptions.
     *
     * @param parameterName parameter to write, not null
     * @param value to write, not null
     */
    <T> void queueValue(ParameterName parameterName, T value);

    /**
     * A monitor for parameter value changes.
     *
     * @param <T> parameter value type
     */
    public interface ChangeMonitor<T> {

        /**
         * @param subsystem which sent the data
         * @param name of the parameter which value changed
         * @param newValue of the parameter
         */
        void onValueChanged(KeBusSubsystem subsystem,
                            ParameterName name,
                            T newValue);

    }

    /**
     * SELF marks changes committed by this table's own writes, and OTHER marks data received from
     * the bus through accept. The implementation passes only SELF or OTHER when notifying; ANY is
     * for monitor registration.
     */
    public enum ChangeSource {
        SELF, OTHER, ANY
    }

}
