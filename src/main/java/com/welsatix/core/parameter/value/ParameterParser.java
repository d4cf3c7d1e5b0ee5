/*
 * Reads values from, or writes values to, a ByteBuffer at its current position.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public interface ParameterParser {
    public void parse(ByteBuffer buffer) throws ParseException;

    public void write(ByteBuffer buffer);
}
