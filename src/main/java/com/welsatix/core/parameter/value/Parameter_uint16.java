/*
 * Reads and writes an unsigned 16-bit parameter value held in a long, so the whole 0 to 65535
 * range fits without a sign.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_uint16 extends Parameter_base<Long> {

    @Override
    public void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < 2) {
            throw new ParseException("Insufficient data for parsing uint16");
        }
        // Masking undoes sign extension: the bytes FF FF read as the short -1 and become 65535.
        int temp16 = buffer.getShort() & 0xFFFF;
        value = (long) temp16;
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        buffer.putShort((short) (value & 0xFFFF));
    }

    @Override
    public Class<Long> getValueClass() {
        return Long.class;
    }
}
