/*
 * Shared base for holders of a single value. Subclasses read and write the bytes, while the base
 * tracks whether the value came from parsing or from a setter.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.exceptions.ParseException;

import java.nio.ByteBuffer;

public abstract class Parameter_base<T> implements ParameterValueHolder<T> {

    /**
     * Subclasses assign this directly in parseValue, bypassing the checks in setValue.
     */
    protected T value = null;
    private boolean valueParsed = false;
    private boolean valueSet = false;

    @Override
    public void parse(ByteBuffer buffer) throws ParseException {
        parseValue(buffer);
        valueParsed = true;
    }

    @Override
    public void write(ByteBuffer buffer) {
        // Writing or reading before any parse or set throws IllegalStateException.
        checkHasValue();
        writeValue(buffer);
    }

    @Override
    public T getValue() {
        checkHasValue();
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        valueSet = true;
    }

    @Override
    public void setObject(Object value) {
        // Casting by getValueClass makes an object of the wrong type fail with ClassCastException
        // before anything is stored.
        setValue(getValueClass().cast(value));
    }

    @Override
    public abstract Class<T> getValueClass();

    protected abstract void parseValue(ByteBuffer buffer) throws ParseException;

    protected abstract void writeValue(ByteBuffer buffer);

    private void checkHasValue() {
        if (!(valueParsed || valueSet)) {
            throw new IllegalStateException("Parameter has no value");
        }
    }
}
