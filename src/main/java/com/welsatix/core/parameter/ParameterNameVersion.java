/*
 * Declares a ParameterName enum whose only constant is Version.
 */
package com.welsatix.core.parameter;

public enum ParameterNameVersion implements ParameterName {
	Version;
}
