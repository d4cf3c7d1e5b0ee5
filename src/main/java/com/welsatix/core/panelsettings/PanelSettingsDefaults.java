/*
 * Fills a caller-supplied ParameterValueAccess with the complete default set of panel-settings
 * parameters in one static pass. The version parameter is written first. Each panel setting then
 * gets its current value, followed by a block of lower bounds under the matching _min names and a
 * block of upper bounds under the _max names. Numeric settings are passed as long values, flags as
 * booleans, and the PIN and user-name tables as byte arrays shared from two static constants. The
 * method only writes: it reads nothing back and never compares a default with the bounds written
 * for it.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.ParameterNamePanelSettings;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameter.value.ParameterValueAccess;

/**
 * This class implements the default values of panel settings parameters
 */
class PanelSettingsDefaults
{
    /* Default administrator and user PINs. 4 bytes each. */
    private final static byte[] defaultAdministratorPin = new byte[] {0, 0, 0, 0};
    /**
     * Eleven rows, one per user slot. Each row is a reference to the very same 4-byte array as
     * defaultAdministratorPin, not a copy, so the table shows 11 × 4 = 44 bytes of PIN data backed
     * by one array object. Writing a byte through any row changes every row and the administrator
     * default as well. Its row count of 11 equals that of defaultUserNameTexts.
     */
    private final static byte[][] defaultUserPins = new byte[][] {defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin,
                                                                  defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin, defaultAdministratorPin,
                                                                  defaultAdministratorPin};

    /* Default user name texts, 15 bytes each */
    private final static byte[] blankUserNameBytes = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Same shape as the PIN table: 11 rows that all reference the single 15-byte
     * blankUserNameBytes array, giving 11 × 15 = 165 bytes of zero bytes. Because the rows share
     * one array, a change made through one row shows in all of them.
     */
    private final static byte[][] defaultUserNameTexts = new byte[][] {blankUserNameBytes, blankUserNameBytes, blankUserNameBytes, blankUserNameBytes, blankUserNameBytes, blankUserNameBytes,
                                                                       blankUserNameBytes, blankUserNameBytes, blankUserNameBytes, blankUserNameBytes, blankUserNameBytes};


    /**
     * Writes every default, lower bound and upper bound this class defines. The first statement
     * already calls setValue on the argument, so a null valueAccess ends in a NullPointerException
     * before anything is written. Calls run strictly in source order, one parameter per call: 1
     * version call, 20 settings without bounds, and 105 settings written three times each, giving
     * 1 + 20 + 3 × 105 = 336 calls. Calls already made are not undone by this method if a later
     * one throws. No state is kept between runs, so calling it again writes the same values again.
     */
    public static void applyDefaults(ParameterValueAccess valueAccess)
    {
        // The version parameter comes from ParameterNameVersion rather than
        // ParameterNamePanelSettings and is set to 1 before any panel setting is written.
        valueAccess.setValue(ParameterNameVersion.Version, 1l);

        // The settings from here up to PinProtection get a current value only. The _min and _max
        // blocks below start at WeldingProcess, so none of these 20 names receives a bound from
        // this method. Among them, the panel and MIG channel numbers start at 0 while the MMA
        // channel starts at 200.
        valueAccess.setValue(ParameterNamePanelSettings.PanelMemoryChannelNumber, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MMAMemoryChannelNumber, 200l);
        valueAccess.setValue(ParameterNamePanelSettings.MIGMemoryChannelNumber, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.Reserved1, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.DisplayDelay, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.WeldDataDisplayDelay, 20l);
        valueAccess.setValue(ParameterNamePanelSettings.WeldingDisplaySetting, 0l);
        // MemoryChannelNumberMin and MemoryChannelNumberMax are ordinary settings whose values 0
        // and 9 equal the MemoryChannelNumber_min and MemoryChannelNumber_max bounds written
        // later. The two pairs agree only because the same literals are repeated, so changing one
        // pair leaves the other as it was.
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNumberMin, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNumberMax, 9l);
        valueAccess.setValue(ParameterNamePanelSettings.Reserved2, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserSelection, 1l);
        // The administrator PIN is passed as a byte[] while UserPIN and UserNameText are passed as
        // byte[][] tables. All three arguments are the static arrays themselves, so whatever
        // setValue keeps refers to those shared objects unless it copies them.
        valueAccess.setValue(ParameterNamePanelSettings.AdministratorPIN, defaultAdministratorPin);
        valueAccess.setValue(ParameterNamePanelSettings.UserPIN, defaultUserPins);
        valueAccess.setValue(ParameterNamePanelSettings.UserNameText, defaultUserNameTexts);
        valueAccess.setValue(ParameterNamePanelSettings.Reserved3, 0l);
        // PanelSetupBits is written as the whole number 0, while AutoWireInchOn (true) and
        // ReservedBit1 (false) are written right after it as separate booleans. Nothing here
        // derives one from the other, so changing a flag default does not alter the 0 written for
        // the combined value.
        valueAccess.setValue(ParameterNamePanelSettings.PanelSetupBits, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.AutoWireInchOn, true);
        valueAccess.setValue(ParameterNamePanelSettings.ReservedBit1, false);
        valueAccess.setValue(ParameterNamePanelSettings.LanguageSelection, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.PinProtection, 0l);
        // The default process is taken from the WeldingProcess enum constant PULSEMIG. The
        // explicit cast to long gives it the same type as the other numeric defaults. The bounds
        // written later restrict this setting to 0..9, so the enum's value sits within its own
        // bounds only if it falls in that range; this method does not check that.
        valueAccess.setValue(ParameterNamePanelSettings.WeldingProcess, (long)WeldingProcess.PULSEMIG.getValue());
        // MemoryChannelNumber starts at 0, the lower end of the 0..9 range written for it below.
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNumber, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveType, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveID, 0l);
        // GunTriggerMode starts at 0 with bounds 0..1, so only two values are allowed.
        // ErrorNumber, MemoryChannelChanged, OperationGoing and GasType all start at 0 with bounds
        // 0..255.
        valueAccess.setValue(ParameterNamePanelSettings.GunTriggerMode, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ErrorNumber, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelChanged, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.OperationGoing, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.GasType, 0l);
        // SubFeederLength starts at 10, inside its later 0..255 range, while the four KnobSpare
        // settings start at 0 with the same 0..255 range.
        valueAccess.setValue(ParameterNamePanelSettings.SubFeederLength, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare1, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare2, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare3, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare4, 0l);
        // The knob settings from StartPower to GeneralKnob all start at 0, which lies inside each
        // one's signed bounds. For example, FineTuning gets -90..90 and GeneralKnob gets
        // -128..127, so 0 is at or near the middle; for PulseCurrentPercent, with -10..15, 0 is
        // nearer the lower end.
        valueAccess.setValue(ParameterNamePanelSettings.StartPower, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuning, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.Dynamics, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.PostCurrentTime, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationCurrentPercent, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.StartVoltage, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.PulseCurrentPercent, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.GeneralKnob, 0l);
        // UserPreGasTime and UserPostGasTime start at 65535, the largest unsigned 16-bit value,
        // while their bounds are set to 0..100. UserStopDelay and UserStopPulseTime likewise start
        // at 65535 against maxima of 200 and 100. UserCreepStartLevel, UserDPulseAmplitude,
        // UserDPulseFrequency and UserADSCPercent start at 255 against maxima of 101, 30, 80 and
        // 61. These pairs are stored exactly as written, with no comparison between value and
        // bound.
        valueAccess.setValue(ParameterNamePanelSettings.UserPreGasTime, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPostGasTime, 65535l);
        // UserVoltage 220, UserWireFeedSpeed 500 and UserCurrent 50 each sit inside the bounds
        // written later: 80..500, 50..2500 and 10..500 respectively.
        valueAccess.setValue(ParameterNamePanelSettings.UserVoltage, 220l);
        valueAccess.setValue(ParameterNamePanelSettings.UserWireFeedSpeed, 500l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurrent, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCreepStartLevel, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseAmplitude, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseFrequency, 255l);
        // UserDPulseTimePercent starts at 35, inside its 10..90 bounds.
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseTimePercent, 35l);
        // The two UserCurveSpare settings start at 0, with bounds 0..65535 each.
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare1, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopDelay, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopPulseTime, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare2, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserADSCPercent, 255l);
        // UserPulseType starts at 0 with bounds 0..255.
        valueAccess.setValue(ParameterNamePanelSettings.UserPulseType, 0l);
        // UpSlopeTime 10 lies in 0..500, UpSlopeLevel 50 in 10..100, HotStart2TTime 12 in 0..99,
        // and HotStartLevel 40 in -50..100.
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeTime, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeLevel, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStart2TTime, 12l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartLevel, 40l);
        // MinilogLevel is the only setting given a negative current value in this method: -20,
        // inside its -99..125 bounds.
        valueAccess.setValue(ParameterNamePanelSettings.MinilogLevel, -20l);
        // MatchMemoryChannelNumber starts at 0 with bounds 0..199, a wider range than the 0..9
        // given to MemoryChannelNumber.
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelNumber, 0l);
        // UIMatchFunctionsBits, like UIBits and RobotBits further down, gets 0 as its value, its
        // _min and its _max, so its bounded range holds only 0. The flags that follow each of
        // these are written as separate booleans.
        valueAccess.setValue(ParameterNamePanelSettings.UIMatchFunctionsBits, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMinilogOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelOn, false);
        // CraterFillStepLevel 100 equals the top of its 10..100 range, CraterFillEndLevel 30 lies
        // in 10..90, and CraterFillTime 10 equals the bottom of its 10..90 range.
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillStepLevel, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillEndLevel, 30l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillTime, 10l);
        // WFMotorCurrentWarningLevel starts at 35, inside 15..50.
        valueAccess.setValue(ParameterNamePanelSettings.WFMotorCurrentWarningLevel, 35l);
        // SpotWeldingTime 7 lies in 2..100 and SpotPauseTime 5 lies in 1..100.
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingTime, 7l);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTime, 5l);
        // FineTuningAdjustmentRange 0 lies in -50..75, FineTuningCalibrationPoint 10 in 0..100,
        // and WeldingCableLength 10 sits on the lower end of 10..100.
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningAdjustmentRange, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningCalibrationPoint, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.WeldingCableLength, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.DatabaseChanged, 0l);
        // WireInchSpeed starts at 500 with bounds 50..2500, the same range written for
        // UserWireFeedSpeed.
        valueAccess.setValue(ParameterNamePanelSettings.WireInchSpeed, 500l);
        valueAccess.setValue(ParameterNamePanelSettings.UIBits, 0l);
        // Of the flags from here to CCCVModeOn, only PanelOn, RemoteAutoRecognitionOn and
        // WaterCoolerAutoModeOn default to true; all the rest start false. UpSlopeOn_max is false
        // while each other flag in this run has false as its _min and true as its _max.
        valueAccess.setValue(ParameterNamePanelSettings.CreepStartOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.EndStepOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTimeOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.PanelOn, true);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteGunOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteControlUnitOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteAutoRecognitionOn, true);
        valueAccess.setValue(ParameterNamePanelSettings.ChRemoteOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.GasTestOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.WireInchTestOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerTestOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerDisabled, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerAutoModeOn, true);
        valueAccess.setValue(ParameterNamePanelSettings.GunPTCEnabled, false);
        valueAccess.setValue(ParameterNamePanelSettings.SubSystemOff, false);
        valueAccess.setValue(ParameterNamePanelSettings.FastRootMode1On, false);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.AdaptiveModeOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.WiseFusionOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFill4TTimerOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.DoorSwitchEnabled, false);
        valueAccess.setValue(ParameterNamePanelSettings.GasGuardEnabled, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelLocked, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNotEmpty, false);
        valueAccess.setValue(ParameterNamePanelSettings.MigCurrentAdjustmentOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.ArcVoltageDisplayOn, false);
        valueAccess.setValue(ParameterNamePanelSettings.CCCVModeOn, false);
        // RobotInterfaceMode is the only robot setting whose lower bound is not 0; its bounds are
        // 1..99, and its default of 1 sits on that lower bound.
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageScaleValue, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotInterfaceMode, 1l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotBits, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotDoorSignalEnabled, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotEmStopLowActive, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotPanelLocked, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotFrontPullOn, false);
        // The two robot tolerances start at 50 and the two tolerance times at 10, each equal to
        // the upper end of its 0..50 or 0..10 range.
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentTolerance, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageTolerance, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentToleranceTime, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedToleranceTime, 10l);
        // The robot scale values start at 0 with bounds 0..9999. RobotGunType starts at 0 within
        // 0..4, and RobotSpare has 0 as its value, minimum and maximum.
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedScaleValue, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentScaleValue, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotGunType, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotSpare, 0l);
        // Lower bounds start here. There is one entry for each setting from WeldingProcess to
        // RobotSpare, in the same order as the values above, giving 105 entries, each under the
        // setting's name with _min appended. Numeric bounds are longs and flag bounds are
        // booleans.
        valueAccess.setValue(ParameterNamePanelSettings.WeldingProcess_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNumber_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveType_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveID_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.GunTriggerMode_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.ErrorNumber_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelChanged_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.OperationGoing_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.GasType_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.SubFeederLength_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare1_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare2_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare3_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare4_min, 0l);
        // The knob settings get signed lower bounds that mirror their upper bounds for most of
        // them: -9/9, -90/90, -9/9, -9/9, -50/50 and -30/30. PulseCurrentPercent is asymmetric at
        // -10/15.
        valueAccess.setValue(ParameterNamePanelSettings.StartPower_min, -9l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuning_min, -90l);
        valueAccess.setValue(ParameterNamePanelSettings.Dynamics_min, -9l);
        valueAccess.setValue(ParameterNamePanelSettings.PostCurrentTime_min, -9l);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationCurrentPercent_min, -50l);
        valueAccess.setValue(ParameterNamePanelSettings.StartVoltage_min, -30l);
        valueAccess.setValue(ParameterNamePanelSettings.PulseCurrentPercent_min, -10l);
        // GeneralKnob's range of -128..127 is exactly the range of a signed 8-bit value.
        valueAccess.setValue(ParameterNamePanelSettings.GeneralKnob_min, -128l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPreGasTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPostGasTime_min, 0l);
        // UserVoltage, UserWireFeedSpeed and UserCurrent have nonzero lower bounds of 80, 50 and
        // 10, each below the default written for them above.
        valueAccess.setValue(ParameterNamePanelSettings.UserVoltage_min, 80l);
        valueAccess.setValue(ParameterNamePanelSettings.UserWireFeedSpeed_min, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurrent_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCreepStartLevel_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseAmplitude_min, 1l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseFrequency_min, 4l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseTimePercent_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare1_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopDelay_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopPulseTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare2_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UserADSCPercent_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPulseType_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeLevel_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStart2TTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartLevel_min, -50l);
        // MinilogLevel_min of -99 is the lowest numeric bound written by this method apart from
        // GeneralKnob_min at -128 and FineTuning_min at -90.
        valueAccess.setValue(ParameterNamePanelSettings.MinilogLevel_min, -99l);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelNumber_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.UIMatchFunctionsBits_min, 0l);
        // For flags the lower bound is written as the boolean false rather than as a number.
        valueAccess.setValue(ParameterNamePanelSettings.MatchMinilogOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillStepLevel_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillEndLevel_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillTime_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.WFMotorCurrentWarningLevel_min, 15l);
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingTime_min, 2l);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTime_min, 1l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningAdjustmentRange_min, -50l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningCalibrationPoint_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.WeldingCableLength_min, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.DatabaseChanged_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.WireInchSpeed_min, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.UIBits_min, 0l);
        // Every flag lower bound in this run is false, including those whose default is true, such
        // as PanelOn and WaterCoolerAutoModeOn.
        valueAccess.setValue(ParameterNamePanelSettings.CreepStartOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.EndStepOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTimeOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.PanelOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteGunOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteAutoRecognitionOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.ChRemoteOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.GasTestOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WireInchTestOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerTestOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerDisabled_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerAutoModeOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.GunPTCEnabled_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.SubSystemOff_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.FastRootMode1On_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.AdaptiveModeOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.WiseFusionOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFill4TTimerOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.DoorSwitchEnabled_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.GasGuardEnabled_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelLocked_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNotEmpty_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.MigCurrentAdjustmentOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.ArcVoltageDisplayOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.CCCVModeOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageScaleValue_min, 0l);
        // The lower bound of 1 here matches the RobotInterfaceMode default written earlier.
        valueAccess.setValue(ParameterNamePanelSettings.RobotInterfaceMode_min, 1l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotBits_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotDoorSignalEnabled_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotEmStopLowActive_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotPanelLocked_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotFrontPullOn_min, false);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentTolerance_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageTolerance_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentToleranceTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedToleranceTime_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedScaleValue_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentScaleValue_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotGunType_min, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotSpare_min, 0l);
        // Upper bounds start here, again 105 entries in the same order, each under the setting's
        // name with _max appended. For every numeric setting the _max written here is at least its
        // _min; the bit-word and spare settings have both bounds at 0.
        valueAccess.setValue(ParameterNamePanelSettings.WeldingProcess_max, 9l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNumber_max, 9l);
        // ActiveCurveType and ActiveCurveID reach up to 65535, the largest unsigned 16-bit value,
        // as do the two UserCurveSpare settings.
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveType_max, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.ActiveCurveID_max, 65535l);
        // GunTriggerMode's upper bound of 1 limits it to the two values 0 and 1.
        valueAccess.setValue(ParameterNamePanelSettings.GunTriggerMode_max, 1l);
        valueAccess.setValue(ParameterNamePanelSettings.ErrorNumber_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelChanged_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.OperationGoing_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.GasType_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.SubFeederLength_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare1_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare2_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare3_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.KnobSpare4_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.StartPower_max, 9l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuning_max, 90l);
        valueAccess.setValue(ParameterNamePanelSettings.Dynamics_max, 9l);
        valueAccess.setValue(ParameterNamePanelSettings.PostCurrentTime_max, 9l);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationCurrentPercent_max, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.StartVoltage_max, 30l);
        // PulseCurrentPercent_max is 15 against a minimum of -10, so this range is not symmetric
        // around its default of 0.
        valueAccess.setValue(ParameterNamePanelSettings.PulseCurrentPercent_max, 15l);
        valueAccess.setValue(ParameterNamePanelSettings.GeneralKnob_max, 127l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPreGasTime_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPostGasTime_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.UserVoltage_max, 500l);
        valueAccess.setValue(ParameterNamePanelSettings.UserWireFeedSpeed_max, 2500l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurrent_max, 500l);
        // UserCreepStartLevel_max is 101 and UserADSCPercent_max is 61; both are below the 255
        // default written for their settings.
        valueAccess.setValue(ParameterNamePanelSettings.UserCreepStartLevel_max, 101l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseAmplitude_max, 30l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseFrequency_max, 80l);
        valueAccess.setValue(ParameterNamePanelSettings.UserDPulseTimePercent_max, 90l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare1_max, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopDelay_max, 200l);
        valueAccess.setValue(ParameterNamePanelSettings.UserStopPulseTime_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.UserCurveSpare2_max, 65535l);
        valueAccess.setValue(ParameterNamePanelSettings.UserADSCPercent_max, 61l);
        valueAccess.setValue(ParameterNamePanelSettings.UserPulseType_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeTime_max, 500l);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeLevel_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStart2TTime_max, 99l);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartLevel_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.MinilogLevel_max, 125l);
        // MatchMemoryChannelNumber_max is 199, whereas MemoryChannelNumber_max is 9.
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelNumber_max, 199l);
        valueAccess.setValue(ParameterNamePanelSettings.UIMatchFunctionsBits_max, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMinilogOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.MatchMemoryChannelOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillStepLevel_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillEndLevel_max, 90l);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillTime_max, 90l);
        valueAccess.setValue(ParameterNamePanelSettings.WFMotorCurrentWarningLevel_max, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingTime_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTime_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningAdjustmentRange_max, 75l);
        valueAccess.setValue(ParameterNamePanelSettings.FineTuningCalibrationPoint_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.WeldingCableLength_max, 100l);
        valueAccess.setValue(ParameterNamePanelSettings.DatabaseChanged_max, 255l);
        valueAccess.setValue(ParameterNamePanelSettings.WireInchSpeed_max, 2500l);
        valueAccess.setValue(ParameterNamePanelSettings.UIBits_max, 0l);
        // Flag upper bounds are true, so each flag's range covers both false and true;
        // UpSlopeOn_max is written false.
        valueAccess.setValue(ParameterNamePanelSettings.CreepStartOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.UpSlopeOn_max, false);
        valueAccess.setValue(ParameterNamePanelSettings.HotStartOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.EndStepOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFillOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.SpotWeldingOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.SpotPauseTimeOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.PanelOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteGunOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteControlUnitOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RemoteAutoRecognitionOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.ChRemoteOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.GasTestOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WireInchTestOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerTestOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerDisabled_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WaterCoolerAutoModeOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.GunPTCEnabled_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.SubSystemOff_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.FastRootMode1On_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WisePenetrationOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.AdaptiveModeOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.WiseFusionOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.CraterFill4TTimerOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.DoorSwitchEnabled_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.GasGuardEnabled_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelLocked_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.MemoryChannelNotEmpty_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.MigCurrentAdjustmentOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.ArcVoltageDisplayOn_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.CCCVModeOn_max, true);
        // The robot scale values share an upper bound of 9999, and RobotInterfaceMode runs from 1
        // to 99.
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageScaleValue_max, 9999l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotInterfaceMode_max, 99l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotBits_max, 0l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotDoorSignalEnabled_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RobotEmStopLowActive_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RobotPanelLocked_max, true);
        valueAccess.setValue(ParameterNamePanelSettings.RobotFrontPullOn_max, true);
        // These upper bounds of 50, 50, 10 and 10 equal the robot tolerance defaults written
        // earlier.
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentTolerance_max, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotVoltageTolerance_max, 50l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentToleranceTime_max, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedToleranceTime_max, 10l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotWFSpeedScaleValue_max, 9999l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotCurrentScaleValue_max, 9999l);
        // RobotGunType allows 0..4, five values in all, and the final call leaves RobotSpare with
        // 0 as its only permitted value.
        valueAccess.setValue(ParameterNamePanelSettings.RobotGunType_max, 4l);
        valueAccess.setValue(ParameterNamePanelSettings.RobotSpare_max, 0l);
    }
}
