/*
 * Holds parameter values behind names and maps them to bytes. A primary configuration, created
 * lazily by the subclass, is parsed and written in full. An optional secondary configuration,
 * built from the primary, only adds names for value lookup and is never parsed or written here.
 * Name lookups check the primary first, then the secondary, and unknown names throw
 * IllegalArgumentException.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterName;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public abstract class ParameterContainerBase implements ParameterContainer {

    private ParameterContainerConfiguration configuration;
    private ParameterContainerConfiguration secondaryConfiguration;
    private boolean initialized = false;

    @Override
    public void parse(ByteBuffer buffer) throws ParseException {
        getConfiguration().parse(buffer);
        initialized = true;
    }

    @Override
    public void write(ByteBuffer buffer) {
        getConfiguration().write(buffer);
    }

    public Set<ParameterName> getNames() {
        // The names are copied into a new set, so adding secondary names does not modify the
        // primary configuration's own key set.
        Set<ParameterName> names = new HashSet<ParameterName>(getConfiguration().getNames());
        ParameterContainerConfiguration secondaryConf = getSecondaryConfiguration();
        if (secondaryConf != null) {
            names.addAll(secondaryConf.getNames());
        }
        return names;
    }

    public Class<?> getType(ParameterName name) {
        return getHolder(name).getValueClass();
    }

    @Override
    public <T> void setValue(ParameterName name, T value) {
        ParameterValueHolder<?> valueHolder = getHolder(name);
        // The holder converts the object itself, so type errors surface from the holder rather
        // than here.
        valueHolder.setObject(value);
    }

    @Override
    public <T> T getValue(ParameterName name, Class<T> clazz) {
        Object value = getHolder(name).getValue();
        // isInstance is false for null, so a holder yielding null also throws here, as does asking
        // for a class other than the holder's.
        if (!clazz.isInstance(value)) {
            throw new IllegalArgumentException("Parameter " + name.toString() + " is not of type "
                    + clazz.getName());
        }
        return clazz.cast(value);
    }

    private ParameterValueHolder<?> getHolder(ParameterName name) {
        ParameterContainerConfiguration config = getConfiguration();
        ParameterContainerConfiguration secondaryConfig = getSecondaryConfiguration();
        ParameterValueHolder<?> valueHolder;
        // A name present in both configurations resolves to the primary holder.
        if (config.containsName(name)) {
            valueHolder = config.getHolder(name);
        } else if (secondaryConfig != null && secondaryConfig.containsName(name)) {
            valueHolder = secondaryConfig.getHolder(name);
        } else {
            throw new IllegalArgumentException("Parameter " + name.toString() + " does not exist");
        }
        return valueHolder;
    }

    private ParameterContainerConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = createConfiguration();
        }
        return configuration;
    }

    private ParameterContainerConfiguration getSecondaryConfiguration() {
        if (secondaryConfiguration == null) {
            // A null secondary is not cached, so createSecondaryConfiguration runs again on every
            // lookup. Subclasses without a secondary may return null.
            secondaryConfiguration = createSecondaryConfiguration(getConfiguration());
        }
        return secondaryConfiguration;
    }

    protected abstract ParameterContainerConfiguration createConfiguration();

    protected abstract ParameterContainerConfiguration createSecondaryConfiguration(
            ParameterContainerConfiguration configuration);
}
