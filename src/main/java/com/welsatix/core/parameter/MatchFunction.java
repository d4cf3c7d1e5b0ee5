/*
 * Three states, each stored by MatchFunctionParameter as a pair of machine flags.
 */
package com.welsatix.core.parameter;

public enum MatchFunction {

	OFF,
	MATCH_MINILOG,
	MATCH_MEMORY_CHANNEL,
}
