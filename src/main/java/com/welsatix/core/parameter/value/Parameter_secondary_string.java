/*
 * Reads one string out of a parent byte-array holder that packs several zero-terminated strings.
 * It owns no bytes, so parse and write do nothing, and setting a value is not supported.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.NotImplementedException;

import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

public class Parameter_secondary_string implements ParameterValueHolder {

    private final ParameterValueHolder<?> parent;
    /**
     * index counts strings, not bytes, and length caps the number of characters returned.
     */
    private final Integer index;
    private final Integer length;

    public Parameter_secondary_string(ParameterValueHolder<?> parent, Integer index, Integer length) {
        this.parent = parent;
        this.index = index;
        this.length = length;
    }

    @Override
    public void parse(ByteBuffer buffer) {
    }

    @Override
    public void write(ByteBuffer buffer) {
    }

    @Override
    public Object getValue() {
        return getString();
    }

    /**
     * Get a NULL terminated string from an array of bytes.
     */
    public String getString() {
        byte[] backingArray = (byte[]) parent.getValue();
        int byteIndex = 0;
        int i = 0;
        // Skips index strings by counting zero bytes. For the bytes a, b, 0, c, d, 0 with index 1,
        // the loop stops at byteIndex 3.
        while (i < index.intValue() && byteIndex < backingArray.length) {
            if (backingArray[byteIndex] == 0) {
                i++;
            }
            byteIndex++;
        }
        StringBuilder sb = new StringBuilder("");
        // Fewer than index terminators, or a start at the array's end, throws
        // NoSuchElementException.
        if (i == index.intValue() && byteIndex < backingArray.length) {
            // Copies up to length bytes, casting each straight to char and stopping early at a
            // zero or at the array end, so index 1 in the example above yields "cd".
            for (int j = 0; (j < length.intValue()) && (byteIndex + j < backingArray.length)
                    && (backingArray[(byteIndex + j)] != 0); j++) {
                sb.append((char) backingArray[(byteIndex + j)]);
            }
            return sb.toString();
        } else {
            throw new NoSuchElementException("Null terminated string at index " + index
                    + " not found");
        }
    }

    /**
     * Not implemented; always throws.
     */
    public void setString(String value) {
        throw new NotImplementedException("Secondary string value setting is not available");
    }

    @Override
    public void setObject(Object value) {
        setString((String) value);
    }

    @Override
    public Class<String> getValueClass() {
        return String.class;
    }
}
