/*
 * One value that parses and writes itself, with an untyped setter.
 */
package com.welsatix.core.parameter.value;

public interface ParameterValueHolder<T> extends ParameterParser {
    public T getValue();

    public void setObject(Object value);

    public Class<T> getValueClass();
}
