/*
 * Supplies the ParameterValueAccess through which a parameter's value is read.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.value.ParameterValueAccess;

public interface ParameterValueSource {
	public abstract ParameterValueAccess getValueAccess();
}
