/*
 * Keeps holders in a map keyed by name. parse and write walk them in the map's iteration order, so
 * that order is the byte layout. Holders are added with putHolder, and freeze then makes the map
 * read-only.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterName;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ParameterContainerConfigurationMap implements ParameterContainerConfiguration {

    private Map<ParameterName, ParameterValueHolder<?>> holders;

    public ParameterContainerConfigurationMap() {
        holders = CollectionFactory.newLinkedHashMap();
    }

    public void freeze() {
        // After this, putHolder throws UnsupportedOperationException; existing holders can still
        // change their values.
        holders = Collections.unmodifiableMap(holders);
    }

    @Override
    public void parse(ByteBuffer buffer) throws ParseException {
        for (Map.Entry<ParameterName, ParameterValueHolder<?>> entry : holders.entrySet()) {
            try {
                entry.getValue().parse(buffer);
            } catch (Exception e) {
                // The original exception text is kept and prefixed with the failing parameter's
                // name, so a short buffer reports which field ran out.
                throw new ParseException("Parsing failed while parsing " + entry.getKey().name() + ": "
                        + e.toString());
            }
        }
    }

    @Override
    public void write(ByteBuffer buffer) {
        for (Map.Entry<ParameterName, ParameterValueHolder<?>> entry : holders.entrySet()) {
            entry.getValue().write(buffer);
        }
    }

    @Override
    public boolean containsName(ParameterName name) {
        return holders.containsKey(name);
    }

    @Override
    public ParameterValueHolder<?> getHolder(ParameterName name) {
        // Returns null for an unknown name, which is why ParameterContainerBase checks
        // containsName first.
        return holders.get(name);
    }

    public void putHolder(ParameterName name, ParameterValueHolder<?> holder) {
        holders.put(name, holder);
    }

    @Override
    public Set<ParameterName> getNames() {
        return holders.keySet();
    }
}
