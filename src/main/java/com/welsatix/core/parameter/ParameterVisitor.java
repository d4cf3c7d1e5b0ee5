/*
 * Visitor callbacks, one for each parameter kind: numeric and option parameters.
 */
package com.welsatix.core.parameter;

public interface ParameterVisitor {
	public void visitNumeric(NumericParameter numericParameter);
	public void visitOption(OptionParameter optionParameter);
}
