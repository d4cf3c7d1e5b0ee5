/*
 * Holds a fixed-length string stored as one byte per character.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public class Parameter_string extends Parameter_base<String> {

    private final int length;

    public Parameter_string(int length) {
        this.length = length;
    }

    @Override
    protected void parseValue(ByteBuffer buffer) throws ParseException {
        if (buffer.remaining() < length) {
            throw new ParseException("Insufficient data for parsing string");
        }

        char[] characters = new char[length];

        for (int i = 0; i < length; i++) {
            // Masking maps each byte to a character from 0 to 255, so 0xE9 reads as char 233
            // rather than a negative value.
            characters[i] = (char) (buffer.get() & 0xFF);
        }

        value = new String(characters);
    }

    @Override
    protected void writeValue(ByteBuffer buffer) {
        for (int i = 0; i < length; i++) {
            // Casting keeps each char's low 8 bits, so chars from 0 to 255 round-trip through
            // parseValue unchanged.
            buffer.put((byte) value.charAt(i));
        }
    }

    @Override
    public void setValue(String value) {
        // An exact length is required, which also keeps writeValue within the string's bounds.
        if (value.length() != length) {
            throw new IllegalArgumentException("String length " + value.length()
                    + " illegal for parameter, " + length + " expected");
        }
        super.setValue(value);
    }

    @Override
    public Class<String> getValueClass() {
        return String.class;
    }
}
