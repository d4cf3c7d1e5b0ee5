/*
 * Maps parameter set numbers to primary and secondary container configurations and indexes every
 * parameter name to its set number. The constructor builds the name index once as a new
 * unmodifiable map. A lookup by name gives a set number, which then selects a container pairing
 * the primary configuration with the secondary one, if there is one.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Configuration used to specify an arrangement of parameters split into parameter sets. This class is used to hold the
 * ParameterContainerConfigurations for each parameter set and provides means to access them.
 */
class ParameterTableConfiguration {

    private final Map<Integer, ParameterContainerConfigurationMap> primaryMap;
    private final Map<Integer, ParameterContainerConfigurationMap> secondaryMap;
    private final Map<ParameterName, Integer> setNumberByName;

    public ParameterTableConfiguration(
            Map<Integer, ParameterContainerConfigurationMap> primaryMap,
            Map<Integer, ParameterContainerConfigurationMap> secondaryMap) {
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.setNumberByName = buildNameIndex(this.primaryMap, this.secondaryMap);
    }

    public int getSetNumber(ParameterName name) throws ParameterTableException {
        // Names absent from both maps raise an exception. A name that appears only in a set found
        // solely in the secondary map still resolves here, but requireSetContainer then throws for
        // that number.
        if (!setNumberByName.containsKey(name)) {
            throw new ParameterTableException(
                    "Parameter " + name.name() + " is not defined in this parameter table configuration");
        }
        return setNumberByName.get(name);
    }

    public ParameterSetContainer getSetContainer(int setNumber) {
        // A container exists only when the primary map has the set, and its secondary part is null
        // when the secondary map lacks it. A set number present only in the secondary map yields
        // null.
        return primaryMap.containsKey(setNumber) ? secondaryMap.containsKey(setNumber)
                ? new ParameterSetContainer(primaryMap.get(setNumber), secondaryMap.get(setNumber))
                : new ParameterSetContainer(primaryMap.get(setNumber), null) : null;
    }

    public ParameterSetContainer requireSetContainer(int setNumber) throws ParameterTableException {
        ParameterSetContainer container = getSetContainer(setNumber);

        if (container == null) {
            throw new ParameterTableException(
                    "Parameter set number " + setNumber + " is not defined in this parameter table configuration");
        }

        return container;
    }

    public Set<Integer> getSetNumbers() {
        // Only primary set numbers are returned, as a copy the caller may modify.
        return new HashSet<>(primaryMap.keySet());
    }

    private Map<ParameterName, Integer> buildNameIndex(
            Map<Integer, ParameterContainerConfigurationMap> primaryMap,
            Map<Integer, ParameterContainerConfigurationMap> secondaryMap) {

        Map<ParameterName, Integer> nameIndex = CollectionFactory.newHashMap();

        for (Map.Entry<Integer, ParameterContainerConfigurationMap> entry: primaryMap.entrySet()) {
            int setNumber = entry.getKey();
            ParameterContainerConfigurationMap map = entry.getValue();

            for (ParameterName name: map.getNames()) {
                nameIndex.put(name, setNumber);
            }
        }

        // Secondary entries are indexed after primary ones, so a name listed in both maps resolves
        // to its secondary set number. For example, primary set 1 and secondary set 3 give 3.
        for (Map.Entry<Integer, ParameterContainerConfigurationMap> entry: secondaryMap.entrySet()) {
            int setNumber = entry.getKey();
            ParameterContainerConfigurationMap map = entry.getValue();
            for (ParameterName name: map.getNames()) {
                nameIndex.put(name, setNumber);
            }
        }

        return Collections.unmodifiableMap(nameIndex);
    }
}
