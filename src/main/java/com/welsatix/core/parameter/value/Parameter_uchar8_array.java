/*
 * Holds raw bytes as a byte array, either of a fixed length or, when length is 0 or less, whatever
 * remains in the buffer.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_uchar8_array extends Parameter_base<byte[]> {

    private final int length;

    public Parameter_uchar8_array(int length) {
        this.length = length;
    }

    @Override
    protected void parseValue(ByteBuffer buffer) throws ParseException {
        int parseSize;
        if (length > 0) {
            parseSize = length; // Fixed length array
        } else {
            // Taking all remaining bytes leaves nothing for later fields, so an unbounded array
            // only fits as the last field parsed.
            parseSize = buffer.remaining(); // Array of unspecified length
        }
        if (buffer.remaining() < parseSize) {
            throw new ParseException("Insufficient data for parsing uchar8 array");
        }

        value = new byte[parseSize];

        for (int i = 0; i < parseSize; i++) {
            value[i] = buffer.get();
        }
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        // Writes the stored array as it is, so an unbounded array writes whatever length was
        // parsed or set.
        for (byte element : value) {
            buffer.put(element);
        }
    }

    @Override
    public void setValue(byte[] value) {
        // Fixed-length arrays need an exact match, while unbounded ones accept any length,
        // including empty.
        if (value.length != length && length > 0) {
            throw new IllegalArgumentException("Array length " + value.length
                    + " illegal for parameter, " + length + " expected");
        }
        super.setValue(value);
    }

    @Override
    public Class<byte[]> getValueClass() {
        return byte[].class;
    }
}
