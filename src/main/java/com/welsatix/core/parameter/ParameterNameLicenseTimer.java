/*
 * Names the 64 license timer entries. The first twenty follow the same order as the function
 * entries in ParameterNameLicenseStatus, and each FunctionN placeholder stands at one-based
 * position N.
 */
package com.welsatix.core.parameter;

/**
 * Enumeration of license timer names
 */
public enum ParameterNameLicenseTimer implements ParameterName {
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
    /**
     * Function_15 is the 15th constant (ordinal 14), so a placeholder's suffix is its ordinal plus
     * one, ending with Function_64 at ordinal 63.
     */
    Function_15,
    Function_16,
    PipeRoot,
    CC,
    CV,
    WisePulseMig,
    Function_21,
    Function_22,
    Function_23,
    Function_24,
    Function_25,
    Function_26,
    Function_27,
    Function_28,
    Function_29,
    Function_30,
    Function_31,
    Function_32,
    Function_33,
    Function_34,
    Function_35,
    Function_36,
    Function_37,
    Function_38,
    Function_39,
    Function_40,
    Function_41,
    Function_42,
    Function_43,
    Function_44,
    Function_45,
    Function_46,
    Function_47,
    Function_48,
    Function_49,
    Function_50,
    Function_51,
    Function_52,
    Function_53,
    Function_54,
    Function_55,
    Function_56,
    Function_57,
    Function_58,
    Function_59,
    Function_60,
    Function_61,
    Function_62,
    Function_63,
    Function_64
}
