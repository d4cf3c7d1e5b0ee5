/*
 * Holds one unsigned byte as a Long. Reading masks to 0 to 255, so 0xFF becomes 255; writing keeps
 * the low 8 bits, so 256 is written as 0.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_uchar8 extends Parameter_base<Long> {

    @Override
    protected void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < 1) {
            throw new ParseException("Insufficient data for parsing uchar8");
        }
        value = Long.valueOf(buffer.get() & 0xFF);
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        buffer.put((byte) (value.longValue() & 0xFF));

    }

    @Override
    public Class<Long> getValueClass() {
        return Long.class;
    }

}
