/*
 * Combines byte parsing and writing with named value access in one contract.
 */
package com.welsatix.core.parameter.value;

public interface ParameterContainer extends ParameterParser, ParameterValueAccess {

}
