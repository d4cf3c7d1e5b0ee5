/*
 * Named set of value holders that parses and writes all its holders against one buffer, and looks
 * holders up by name for value access.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterName;

import java.nio.ByteBuffer;
import java.util.Set;

public interface ParameterContainerConfiguration {

    public boolean containsName(ParameterName name);

    public Set<ParameterName> getNames();

    public void parse(ByteBuffer data) throws ParseException;

    public ParameterValueHolder<?> getHolder(ParameterName name);

    public void write(ByteBuffer buffer);
}
