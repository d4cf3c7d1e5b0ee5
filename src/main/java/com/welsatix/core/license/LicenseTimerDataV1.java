/*
 * Defines the version 1 layout of license timer data as a parameter container: createConfiguration
 * registers one unsigned 32-bit holder for a Version field and one for each of 64 license timer
 * names, then freezes the configuration and returns it. LicenseTimerFile creates this container
 * when the stored data version is 1. The layout has no secondary configuration.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.ParameterNameLicenseTimer;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_ulong32;

class LicenseTimerDataV1 extends ParameterContainerBase
{
	/**
	 * Builds a new ParameterContainerConfigurationMap on each call rather than sharing one, and
	 * gives every entry its own Parameter_ulong32 instance, so no two names share a holder object.
	 * The result holds 65 holders: Version plus 64 timer names.
	 */
	@Override
	protected ParameterContainerConfiguration createConfiguration()
	{
		ParameterContainerConfigurationMap config = new ParameterContainerConfigurationMap();
		
		// Version is registered before any timer holder and uses the same Parameter_ulong32 type
		// as the timers, but it is keyed by ParameterNameVersion while all the rest are keyed by
		// ParameterNameLicenseTimer.
		config.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());

		// The timer names fill 64 consecutive positions, and the generic names carry their
		// position as a suffix: MMA is first and DemoMode fourteenth, so Function_15 and
		// Function_16 follow it, PipeRoot, CC, CV and WisePulseMig take 17 to 20, and Function_21
		// through Function_64 fill the rest.
		config.putHolder(ParameterNameLicenseTimer.MMA, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Minilog, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseFusion, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseRoot, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseThin, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WisePenetration, new Parameter_ulong32());
		
		// Positions 7 to 12 hold WisePulse, MatchPIN and the four _A variants, which are
		// registered as WiseRoot_A, WiseThin_A, WisePenetration_A, WiseFusion_A, not in the order
		// of their unsuffixed counterparts above.
		config.putHolder(ParameterNameLicenseTimer.WisePulse, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.MatchPIN, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseRoot_A, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseThin_A, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WisePenetration_A, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WiseFusion_A, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.MatchCurve, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.DemoMode, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_15, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_16, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.PipeRoot, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.CC, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.CV, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.WisePulseMig, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_21, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_22, new Parameter_ulong32());
		
		// From Function_23 onward every timer uses the generic Function_N name; when giving one a
		// specific name, replace it in place so the suffixes of the remaining entries still match
		// their positions.
		config.putHolder(ParameterNameLicenseTimer.Function_23, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_24, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_25, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_26, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_27, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_28, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_29, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_30, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_31, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_32, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_33, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_34, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_35, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_36, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_37, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_38, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_39, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_40, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_41, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_42, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_43, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_44, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_45, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_46, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_47, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_48, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_49, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_50, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_51, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_52, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_53, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_54, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_55, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_56, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_57, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_58, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_59, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_60, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_61, new Parameter_ulong32());
		
		config.putHolder(ParameterNameLicenseTimer.Function_62, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_63, new Parameter_ulong32());
		config.putHolder(ParameterNameLicenseTimer.Function_64, new Parameter_ulong32());
		
		// Frozen only after all 65 holders have been put, so the returned configuration already
		// contains every entry.
		config.freeze();
		
		return config;
	}

	/**
	 * The source argument is never read; null is returned for any input.
	 */
	@Override
	protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration source)
	{
		return null;
	}
}
