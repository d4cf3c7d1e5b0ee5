/*
 * Collects parameters both by group and in one flat list, and acts as the conversion context that
 * hands out a limit storage for each value type. Adding groups copies their current parameters
 * into the flat list, while addParameters fills the flat list alone, and getParameter searches
 * only that flat list. The curve access context and the limit storages are created on first
 * request, and destroy tears down the flat parameters and any curve context.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Destroyable;
import com.welsatix.core.curve.CurveAccessContext;
import com.welsatix.core.parameter.converter.ConversionContext;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParameterList implements Destroyable, ConversionContext {
    private ParameterListCurveAccessContext curveAccessContext;
    private final List<ParameterGroup> groups = CollectionFactory.newArrayList();
    private final List<Parameter> parameters = CollectionFactory.newArrayList();
    /**
     * Keyed by value class; getLimitStorage creates each entry on first request, with no locking
     * around the check and insert.
     */
    private final Map<Class<?>, ParameterLimitStorage<?>> limitStorages = CollectionFactory.newHashMap();

    public ParameterList(final ParameterGroup... groupArray) {
        addGroups(groupArray);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Comparable<T>> ParameterLimitStorage<AbstractLimitParameter<T>> getLimitStorage(final Class<T> type) {
        if (!this.limitStorages.containsKey(type)) {
            this.limitStorages.put(type, new ParameterLimitStorage<AbstractLimitParameter<T>>());
        }

        return (ParameterLimitStorage<AbstractLimitParameter<T>>) this.limitStorages.get(type);
    }

    public CurveAccessContext getCurveAccessContext() {
        if (curveAccessContext == null) {
            curveAccessContext = new ParameterListCurveAccessContext(this);
        }

        return curveAccessContext;
    }

    /**
     * Calling getCurveAccessContext first makes sure the field is non-null before the calibration
     * point is set.
     */
    public void addNumericParameter(final NumericParameter parameter) {
        //create the curve access context if not already created
        getCurveAccessContext();

        curveAccessContext.setFineTuningCalibrationPoint(parameter);
    }

    public void addGroups(ParameterGroup... groupArray) {
        for (ParameterGroup group : groupArray) {
            groups.add(group);

            // Parameters added to a group after this call are not copied into the flat list.
            for (Parameter parameter : group.getParameters()) {
                parameters.add(parameter);
            }
        }
    }

    public void addParameters(Parameter... parameterArray) {
        Collections.addAll(parameters, parameterArray);
    }

    public List<Parameter> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    public List<ParameterGroup> getGroups() {
        return Collections.unmodifiableList(groups);
    }

    /**
     * Also scans the groups, so it sees parameters added to a group after addGroups, which are
     * absent from the flat list that getParameter searches.
     */
    public boolean containsParameter(final ParameterName name) {
        for (final Parameter parameter : parameters) {
            if (parameter.getName().equals(name)) {
                return true;
            }
        }

        for (ParameterGroup group : groups) {
            for (Parameter parameter : group.getParameters()) {
                if (parameter.getName().equals(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    public <T extends Parameter> T getParameter(ParameterName name, Class<T> clazz) {
        return ParameterExtensions.findParameter(parameters, name, clazz);
    }

    /**
     * Groups and limit storages are left as they are; only the flat list is emptied.
     */
    @Override
    public void destroy() {
        for (Parameter parameter : parameters) {
            parameter.destroy();
        }

        parameters.clear();

        if (curveAccessContext != null) {
            curveAccessContext.destroy();
        }
    }
}
