/*
 * Reads and writes an unsigned 32-bit parameter value held in a long, because an int cannot hold
 * values above 2147483647.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_ulong32 extends Parameter_base<Long> {

    @Override
    public void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < 4) {
            throw new ParseException("Insufficient data for parsing ulong32");
        }
        // The long mask undoes sign extension, so an int read as -1 becomes 4294967295.
        value = (long) (buffer.getInt() & 0xFFFFFFFFL);
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        buffer.putInt((int) (value & 0xFFFFFFFFL));
    }

    @Override
    public Class<Long> getValueClass() {
        return Long.class;
    }
}
