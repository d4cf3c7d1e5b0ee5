/*
 * License status parameter names: eight status slots, a licensed-curves entry, then a block of
 * function entries. In that block each SpareN takes the one-based position N.
 */
package com.welsatix.core.parameter;

public enum ParameterNameLicenseStatus implements ParameterName {

	Status1,
	Status2,
	Status3,
	Status4,
	Status5,
	Status6,
	Status7,
	Status8,

	LicensedCurves,

	/**
	 * MMA starts the function block at ordinal 9, so Spare15 is the 15th function entry and
	 * WisePulseMig the 20th.
	 */
	MMA,
	Minilog,
	WiseFusion,
	WiseRoot,
	WiseThin,
	WisePenetration,
	WisePulse,
	MatchPIN,
	WiseRoot_A,
	WiseThin_A,
	WisePenetration_A,
	WiseFusion_A,
	MatchCurve,
	DemoMode,
	Spare15,
	Spare16,
	PipeRoot,
	CC,
	CV,
	WisePulseMig,
	Spare21,
	Spare22,
	Spare23,
	Spare24

}
