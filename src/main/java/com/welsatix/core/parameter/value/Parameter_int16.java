/*
 * Holds a signed 16-bit value as a Long in the buffer's byte order. Writing keeps the low 16 bits,
 * so 70000 is written as 4464 and reads back as 4464.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_int16 extends Parameter_base<Long> {

    @Override
    public void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < 2) {
            throw new ParseException("Insufficient data for parsing int16");
        }
        value = Long.valueOf(buffer.getShort());
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        buffer.putShort((short) (value.longValue() & 0xFFFF));
    }

    @Override
    public Class<Long> getValueClass() {
        return Long.class;
    }
}
