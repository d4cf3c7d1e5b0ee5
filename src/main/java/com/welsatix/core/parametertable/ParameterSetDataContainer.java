/*
 * Map from parameter set number to that set's data, with every access guarded by one lock.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.CollectionFactory;

import java.util.Map;

/****
 * Holds parameter set data by parameter set number.
 */
class ParameterSetDataContainer {

    private final Object lock = new Object();

    private final Map<Integer, ParameterTableSetData> dataBySetNumber
            = CollectionFactory.newHashMap();

    public void put(ParameterTableSetData data) {
        synchronized (lock) {
            // A second put with the same set id replaces the earlier data.
            dataBySetNumber.put(data.getSetId(), data);
        }
    }

    public boolean contains(int setNumber) {
        synchronized (lock) {
            return dataBySetNumber.containsKey(setNumber);
        }
    }

    public ParameterTableSetData get(int setNumber) throws ParameterTableException {
        synchronized (lock) {
            // Calling contains while already holding the lock works because Java monitors are
            // reentrant. A missing number raises an exception instead of returning null.
            if (!contains(setNumber)) {
                throw new ParameterTableException("No data available for set number " + setNumber);
            }
            return dataBySetNumber.get(setNumber);
        }
    }
}
