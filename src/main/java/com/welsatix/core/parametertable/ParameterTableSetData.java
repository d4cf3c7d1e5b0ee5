/*
 * Holds the raw bytes of one parameter set, keyed by set id, together with an optional cache of
 * decoded values. ParameterTableSubsystem fills that cache on the first read of the set, or when
 * it builds data for a write.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.parameter.ParameterName;

import java.util.Collections;
import java.util.Map;

/**
 * Container for raw parameter table set data.
 */
class ParameterTableSetData {

    private final int setId;
    private final byte[] data;

    private Map<ParameterName, ?> values;

    /**
     * @param setId  set number
     * @param data byte array
     */
    public ParameterTableSetData(int setId, byte[] data) {
        this.setId = setId;
        // The array is kept by reference and getData returns that same array, so changing it
        // changes this object's data.
        this.data = data;
    }

    public int getSetId() {
        return setId;
    }

    public byte[] getData() {
        return data;
    }

    public boolean hasValues() {
        return values != null;
    }

    public Map<ParameterName, ?> getValues() {
        return values;
    }

    public void setValues(Map<ParameterName, ?> values) {
        // The stored map is an unmodifiable view of the caller's map, and a null argument throws
        // NullPointerException; hasValues returns false until this has been called.
        this.values = Collections.unmodifiableMap(values);
    }
}
