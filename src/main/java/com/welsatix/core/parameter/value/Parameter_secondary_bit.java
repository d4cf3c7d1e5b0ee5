/*
 * Exposes one bit of a Long parent holder as a Boolean. It owns no bytes, so parse and write do
 * nothing, and all reads and writes go through the parent's value.
 */
package com.welsatix.core.parameter.value;

import java.nio.ByteBuffer;

public class Parameter_secondary_bit implements ParameterValueHolder {

    private final ParameterValueHolder<?> parent;
    private final Integer bitIndex;

    public Parameter_secondary_bit(ParameterValueHolder<?> parent, Integer bitIndex) {
        this.parent = parent;
        this.bitIndex = bitIndex;
    }

    @Override
    public void parse(ByteBuffer buffer) {
    }

    @Override
    public void write(ByteBuffer buffer) {
    }

    @Override
    public Object getValue() {
        return getBit();
    }

    public Boolean getBit() {
        // With a parent value of 10 (binary 1010) and bitIndex 1, shifting gives 5 and masking
        // gives 1, so the bit is true.
        return (((Long) parent.getValue()).longValue() >> bitIndex.intValue() & 0x1L) == 1L;
    }

    public void setBit(Boolean bit) {
        Long parentValue = (Long) parent.getValue();
        Long newValue;
        if (bit.booleanValue()) {
            newValue = Long.valueOf(parentValue.longValue() | 0x1L << bitIndex.intValue());
        } else {
            // Clearing bit 1 of 10 gives 8. The parent must already hold a value, since that value
            // is read first.
            newValue = Long.valueOf(parentValue.longValue() & ~(0x1L << bitIndex.intValue()));
        }
        parent.setObject(newValue);
    }

    @Override
    public void setObject(Object value) {
        setBit((Boolean) value);
    }

    @Override
    public Class<Boolean> getValueClass() {
        return Boolean.class;
    }
}
