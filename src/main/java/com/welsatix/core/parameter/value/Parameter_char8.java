/*
 * Holds one signed byte as a Long. Reading sign-extends, so 0xFF becomes -1; writing keeps the low
 * 8 bits, so 300 is written as 44.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_char8 extends Parameter_base<Long> {

    @Override
    public void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < 1) {
            throw new ParseException("Insufficient data for parsing char8");
        }
        value = Long.valueOf(buffer.get());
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
