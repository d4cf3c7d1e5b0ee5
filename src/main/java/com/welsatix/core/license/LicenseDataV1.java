/*
 * Describes the version 1 license record as a parameter container. createConfiguration registers
 * the stored fields under their parameter names: a 32-bit version, eight one-byte status fields
 * and a licensed-curves array. createSecondaryConfiguration then derives named license flags from
 * holders looked up in that primary configuration, each bound to one bit position of Status1,
 * Status2 or Status3. The secondary map can therefore only be built once the primary one exists.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.ParameterNameLicenseStatus;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_secondary_bit;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_ulong32;

/**
 * License information used by version 1 of {@link LicenseFile}.
 */
class LicenseDataV1 extends ParameterContainerBase {


    /**
     * Builds the stored-field map that the base container uses for this record; each name gets a
     * freshly created holder on every call.
     */
    @Override
    protected ParameterContainerConfiguration createConfiguration() {
        ParameterContainerConfigurationMap configuration = new ParameterContainerConfigurationMap();

        /* Linking parameter names to actual data */
        configuration.putHolder(ParameterNameVersion.Version,                new Parameter_ulong32());
        // Status1 to Status8 are all unsigned-char holders, but only Status1 to Status3 get flag
        // entries in the secondary configuration; Status4 to Status8 have no named bits here.
        configuration.putHolder(ParameterNameLicenseStatus.Status1,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status2,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status3,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status4,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status5,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status6,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status7,         new Parameter_uchar8());
        configuration.putHolder(ParameterNameLicenseStatus.Status8,         new Parameter_uchar8());
        // The licensed-curves holder is created with the argument 0 and is the only array-typed
        // entry.
        configuration.putHolder(ParameterNameLicenseStatus.LicensedCurves,  new Parameter_LicensedFile_array(0));

        // All holders are put before freeze() is called, and the frozen map is what gets returned,
        // so new fields belong above this call.
        configuration.freeze();
        return configuration;
    }


    /**
     * Builds the flag map from primaryConfiguration; getHolder must find Status1, Status2 and
     * Status3 there, which createConfiguration ensures by registering them.
     */
    @Override
    protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration primaryConfiguration) {
        // A separate map keeps the derived flags apart from the stored fields they read from.
        ParameterContainerConfigurationMap configuration = new ParameterContainerConfigurationMap();

        /* Individual license bits inside the status bytes */
        configuration.putHolder(ParameterNameLicenseStatus.MMA,                new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 0));
        // Flags take positions 0 to 7 within their status byte. A flag's overall position is 8
        // times the byte's index from zero plus the bit: Minilog is 8 × 0 + 1 = 1, matching
        // FUNCTION_MINILOG (1).
        configuration.putHolder(ParameterNameLicenseStatus.Minilog,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 1));
        configuration.putHolder(ParameterNameLicenseStatus.WiseFusion,         new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 2));
        configuration.putHolder(ParameterNameLicenseStatus.WiseRoot,           new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 3));
        configuration.putHolder(ParameterNameLicenseStatus.WiseThin,           new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 4));
        configuration.putHolder(ParameterNameLicenseStatus.WisePenetration,    new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 5));
        configuration.putHolder(ParameterNameLicenseStatus.WisePulse,          new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 6));
        configuration.putHolder(ParameterNameLicenseStatus.MatchPIN,           new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status1), 7));
        // Status2 positions continue the count at 8: WiseRoot_A is 8 × 1 + 0 = 8, matching
        // FUNCTION_WISEROOT_A (8), and DemoMode is 8 + 5 = 13.
        configuration.putHolder(ParameterNameLicenseStatus.WiseRoot_A,         new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 0));
        configuration.putHolder(ParameterNameLicenseStatus.WiseThin_A,         new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 1));
        configuration.putHolder(ParameterNameLicenseStatus.WisePenetration_A , new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 2));
        configuration.putHolder(ParameterNameLicenseStatus.WiseFusion_A,       new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 3));
        configuration.putHolder(ParameterNameLicenseStatus.MatchCurve,         new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 4));
        configuration.putHolder(ParameterNameLicenseStatus.DemoMode,           new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 5));
        // Spare15 and Spare16 fill positions 14 and 15, which have no LicenseFunction constant, so
        // every bit of Status2 is named.
        configuration.putHolder(ParameterNameLicenseStatus.Spare15,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 6));
        configuration.putHolder(ParameterNameLicenseStatus.Spare16,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status2), 7));
        // Status3 starts at position 16, so PipeRoot maps to FUNCTION_PIPEROOT (16) and
        // WisePulseMig at bit 3 maps to 19.
        configuration.putHolder(ParameterNameLicenseStatus.PipeRoot,           new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 0));
        configuration.putHolder(ParameterNameLicenseStatus.CC,                 new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 1));
        configuration.putHolder(ParameterNameLicenseStatus.CV,                 new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 2));
        configuration.putHolder(ParameterNameLicenseStatus.WisePulseMig,       new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 3));
        // Bits 4 to 7 of Status3 are named Spare21 to Spare24 and have no LicenseFunction
        // constant.
        configuration.putHolder(ParameterNameLicenseStatus.Spare21,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 4));
        configuration.putHolder(ParameterNameLicenseStatus.Spare22,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 5));
        configuration.putHolder(ParameterNameLicenseStatus.Spare23,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 6));
        configuration.putHolder(ParameterNameLicenseStatus.Spare24,            new Parameter_secondary_bit(primaryConfiguration.getHolder(ParameterNameLicenseStatus.Status3), 7));

        // Frozen after all flags are added, in the same way as the primary map.
        configuration.freeze();
        return configuration;
    }
}
