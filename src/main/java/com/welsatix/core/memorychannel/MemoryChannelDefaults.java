/*
 * Fills a parameter container with one complete default memory channel: current values first, then
 * a lower bound and an upper bound for each of them, and finally the channel info text. Nearly all
 * numbers are fixed constants. Three things come from the inputs: the channel number, the curve's
 * process, direction and id, and the voltage, wire feed speed and current bounds. Those bounds are
 * looked up through the curve's access object for the given power source type, with a fixed
 * fallback when the curve defines none. The process also picks one of two fine tuning and dynamics
 * ranges. The container is only written to, never read.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.CurveAccess;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameCurveLimit;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.weldingmachine.PowerSourceType;

/**
 * Writes the default memory channel values and their value ranges into a {@link ParameterValueAccess}.
 */
class MemoryChannelDefaults {

    /**
     * Returns the curve's limit for the given parameter if the curve defines one, otherwise the fallback.
     */
    private static Long resolveCurveLimit(
            ParameterName paramName,
            WeldingCurve curve,
            Long fallback,
            PowerSourceType psType
    ) {
        // The curve is dereferenced before anything else, so a null curve throws a
        // NullPointerException here. A null access object means the curve carries no limits at
        // all, and control drops straight to the fallback.
        CurveAccess access = curve.getAccess();
        if (access != null) {
            // The max limit is checked first for the same parameter name and power source type. If
            // the curve defines both a max and a min under that name, the max is returned and the
            // min is never consulted.
            if (access.hasMaxLimit(paramName, psType)) {
                return access.getMaxLimit(paramName, psType);
            } else if (access.hasMinLimit(paramName, psType)) {
                // Reached only when the curve has no max limit for this name and type, so a min
                // limit serves as the answer only as a second choice.
                return access.getMinLimit(paramName, psType);
            }
        }
        // Also reached when an access object exists but defines neither limit for this name and
        // power source type. For example, a curve with no access gives 80 for UserVoltage_min.
        return fallback;
    }

    /**
     * The curve and its process must be non-null, because both are dereferenced without checks.
     * The power source type is used only for the three curve-dependent pairs of bounds. Every
     * other entry is the same for any curve and type, apart from the two fine tuning and dynamics
     * pairs, which follow the process.
     */
    public static void applyDefaults(
            ParameterValueAccess container,
            int memChNo,
            WeldingCurve curve,
            PowerSourceType psType
    ) {
        // The process is read once and used for three things: its stored numeric value and the two
        // matching range branches further down. A null process fails at the getValue call below.
        WeldingProcess process = curve.getProcess();

        // The version is always 1, whatever the inputs.
        container.setValue(ParameterNameVersion.Version, 1L);

        // The process enum's numeric value is widened to long. Its range is set to 0..9 in the
        // bounds blocks.
        container.setValue(ParameterNameMemoryChannel.WeldingProcess, (long) process.getValue());

        // memChNo is written as given, with no check against the 0..9 range set below. A value of
        // 12 is stored as 12.
        container.setValue(ParameterNameMemoryChannel.MemoryChannelNumber, (long) memChNo);
        // The curve's direction and id are copied into the channel, and both get the range
        // 0..65535 further down.
        container.setValue(ParameterNameMemoryChannel.ActiveCurveType, (long) curve.getDir());
        container.setValue(ParameterNameMemoryChannel.ActiveCurveID, (long) curve.getId());
        // The status and spare fields from here through GeneralKnob start at 0. Where a signed
        // range is set later, as for StartPower at -9..9, zero is its midpoint.
        container.setValue(ParameterNameMemoryChannel.GunTriggerMode, 0L);
        container.setValue(ParameterNameMemoryChannel.ErrorNumber, 0L);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelChanged, 0L);
        container.setValue(ParameterNameMemoryChannel.OperationGoing, 0L);
        container.setValue(ParameterNameMemoryChannel.GasType, 0L);
        // SubFeederLength starts at 10, inside its 0..255 range.
        container.setValue(ParameterNameMemoryChannel.SubFeederLength, 10L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare1, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare2, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare3, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare4, 0L);
        container.setValue(ParameterNameMemoryChannel.StartPower, 0L);
        container.setValue(ParameterNameMemoryChannel.FineTuning, 0L);
        container.setValue(ParameterNameMemoryChannel.Dynamics, 0L);
        container.setValue(ParameterNameMemoryChannel.PostCurrentTime, 0L);
        container.setValue(ParameterNameMemoryChannel.WisePenetrationCurrentPercent, 0L);
        container.setValue(ParameterNameMemoryChannel.StartVoltage, 0L);
        container.setValue(ParameterNameMemoryChannel.PulseCurrentPercent, 0L);
        container.setValue(ParameterNameMemoryChannel.GeneralKnob, 0L);
        container.setValue(ParameterNameMemoryChannel.UserPreGasTime, 65535L);
        container.setValue(ParameterNameMemoryChannel.UserPostGasTime, 65535L);
        // These three defaults are fixed constants and are not clamped to the curve-derived bounds
        // written later. A curve whose UserCurrent max limit is 40 still gets a current of 50
        // here.
        container.setValue(ParameterNameMemoryChannel.UserVoltage, 220L);
        container.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed, 500L);
        container.setValue(ParameterNameMemoryChannel.UserCurrent, 50L);
        container.setValue(ParameterNameMemoryChannel.UserCreepStartLevel, 255L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseAmplitude, 255L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseFrequency, 255L);
        // 35 lies inside the 10..90 range set for this field.
        container.setValue(ParameterNameMemoryChannel.UserDPulseTimePercent, 35L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare1, 0L);
        container.setValue(ParameterNameMemoryChannel.UserStopDelay, 65535L);
        container.setValue(ParameterNameMemoryChannel.UserStopPulseTime, 65535L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare2, 0L);
        container.setValue(ParameterNameMemoryChannel.UserADSCPercent, 255L);
        container.setValue(ParameterNameMemoryChannel.UserPulseType, 0L);
        // UpSlopeTime 10 sits inside 0..500, and UpSlopeLevel 50 sits inside 10..100.
        container.setValue(ParameterNameMemoryChannel.UpSlopeTime, 10L);
        container.setValue(ParameterNameMemoryChannel.UpSlopeLevel, 50L);
        container.setValue(ParameterNameMemoryChannel.HotStart2TTime, 12L);
        container.setValue(ParameterNameMemoryChannel.HotStartLevel, 40L);
        // This is the only negative default in this block. It lies within the -99..125 range set
        // later.
        container.setValue(ParameterNameMemoryChannel.MinilogLevel, -20L);
        container.setValue(ParameterNameMemoryChannel.MatchMemoryChannelNumber, 0L);
        container.setValue(ParameterNameMemoryChannel.UIMatchFunctionsBits, 0L);
        // The step level starts at its upper bound of 100, while the end level of 30 sits inside
        // 10..90.
        container.setValue(ParameterNameMemoryChannel.CraterFillStepLevel, 100L);
        container.setValue(ParameterNameMemoryChannel.CraterFillEndLevel, 30L);
        container.setValue(ParameterNameMemoryChannel.CraterFillTime, 10L);
        container.setValue(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel, 35L);
        container.setValue(ParameterNameMemoryChannel.SpotWeldingTime, 7L);
        container.setValue(ParameterNameMemoryChannel.SpotPauseTime, 5L);
        container.setValue(ParameterNameMemoryChannel.FineTuningAdjustmentRange, 0L);
        container.setValue(ParameterNameMemoryChannel.FineTuningCalibrationPoint, 10L);
        container.setValue(ParameterNameMemoryChannel.WeldingCableLength, 10L);
        container.setValue(ParameterNameMemoryChannel.DatabaseChanged, 0L);
        container.setValue(ParameterNameMemoryChannel.WireInchSpeed, 500L);
        container.setValue(ParameterNameMemoryChannel.UIBits, 0L);
        // Only these three flags get a current value here, all true. The other flags listed in the
        // upper-bound block get neither a current value nor a lower bound from this method.
        container.setValue(ParameterNameMemoryChannel.PanelOn, true);
        container.setValue(ParameterNameMemoryChannel.RemoteAutoRecognitionOn, true);
        container.setValue(ParameterNameMemoryChannel.WaterCoolerAutoModeOn, true);
        container.setValue(ParameterNameMemoryChannel.RobotVoltageScaleValue, 0L);
        // Interface mode starts at 1, which is also its lower bound, so 0 is outside the range
        // written later.
        container.setValue(ParameterNameMemoryChannel.RobotInterfaceMode, 1L);
        container.setValue(ParameterNameMemoryChannel.RobotBits, 0L);
        // The two tolerances and the two tolerance times start at their upper bounds: 50, 50, 10
        // and 10.
        container.setValue(ParameterNameMemoryChannel.RobotCurrentTolerance, 50L);
        container.setValue(ParameterNameMemoryChannel.RobotVoltageTolerance, 50L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentToleranceTime, 10L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime, 10L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedScaleValue, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentScaleValue, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotGunType, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotSpare, 0L);

        // Lower bounds follow in the same order as the values above, each under the value's name
        // with a _min suffix.
        container.setValue(ParameterNameMemoryChannel.WeldingProcess_min, 0L);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelNumber_min, 0L);
        container.setValue(ParameterNameMemoryChannel.ActiveCurveType_min, 0L);
        container.setValue(ParameterNameMemoryChannel.ActiveCurveID_min, 0L);
        container.setValue(ParameterNameMemoryChannel.GunTriggerMode_min, 0L);
        container.setValue(ParameterNameMemoryChannel.ErrorNumber_min, 0L);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelChanged_min, 0L);
        container.setValue(ParameterNameMemoryChannel.OperationGoing_min, 0L);
        container.setValue(ParameterNameMemoryChannel.GasType_min, 0L);
        container.setValue(ParameterNameMemoryChannel.SubFeederLength_min, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare1_min, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare2_min, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare3_min, 0L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare4_min, 0L);
        // StartPower gets the symmetric range -9..9 around its default of 0.
        container.setValue(ParameterNameMemoryChannel.StartPower_min, -9L);
        // The same process test is repeated for the upper bounds. Both branches have to change
        // together, or a process could end up with a lower bound from one range and an upper bound
        // from the other. WISEROOT, for example, gives FineTuning -50..50 and Dynamics -30..30.
        if (process == WeldingProcess.WISEROOT || process == WeldingProcess.WISETHIN) {
            container.setValue(ParameterNameMemoryChannel.FineTuning_min, -50L);
            container.setValue(ParameterNameMemoryChannel.Dynamics_min, -30L);
        } else {
            // Every process other than the two named ones takes this wider fine tuning range and
            // the narrower dynamics range: FineTuning -90..90 and Dynamics -9..9.
            container.setValue(ParameterNameMemoryChannel.FineTuning_min, -90L);
            container.setValue(ParameterNameMemoryChannel.Dynamics_min, -9L);
        }
        container.setValue(ParameterNameMemoryChannel.PostCurrentTime_min, -9L);
        container.setValue(ParameterNameMemoryChannel.WisePenetrationCurrentPercent_min, -50L);
        container.setValue(ParameterNameMemoryChannel.StartVoltage_min, -30L);
        container.setValue(ParameterNameMemoryChannel.PulseCurrentPercent_min, -10L);
        // GeneralKnob gets the range -128..127, with a default of 0.
        container.setValue(ParameterNameMemoryChannel.GeneralKnob_min, -128L);
        container.setValue(ParameterNameMemoryChannel.UserPreGasTime_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UserPostGasTime_min, 0L);
        // These three lower bounds come from the curve when it defines a limit, and from 80, 50
        // and 10 otherwise. A curve with no access gives UserVoltage 80, UserWireFeedSpeed 50 and
        // UserCurrent 10.
        container.setValue(ParameterNameMemoryChannel.UserVoltage_min,
                resolveCurveLimit(ParameterNameCurveLimit.UserVoltage_min, curve, 80L, psType));
        container.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed_min,
                resolveCurveLimit(ParameterNameCurveLimit.UserWireFeedSpeed_min, curve, 50L, psType));
        container.setValue(ParameterNameMemoryChannel.UserCurrent_min,
                resolveCurveLimit(ParameterNameCurveLimit.UserCurrent_min, curve, 10L, psType));
        // From here on, the lower bounds are fixed again and do not depend on the curve or the
        // power source type.
        container.setValue(ParameterNameMemoryChannel.UserCreepStartLevel_min, 10L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseAmplitude_min, 1L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseFrequency_min, 4L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseTimePercent_min, 10L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare1_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UserStopDelay_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UserStopPulseTime_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare2_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UserADSCPercent_min, 10L);
        container.setValue(ParameterNameMemoryChannel.UserPulseType_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UpSlopeTime_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UpSlopeLevel_min, 10L);
        container.setValue(ParameterNameMemoryChannel.HotStart2TTime_min, 0L);
        // HotStartLevel may go as low as -50, although its default is 40.
        container.setValue(ParameterNameMemoryChannel.HotStartLevel_min, -50L);
        container.setValue(ParameterNameMemoryChannel.MinilogLevel_min, -99L);
        container.setValue(ParameterNameMemoryChannel.MatchMemoryChannelNumber_min, 0L);
        container.setValue(ParameterNameMemoryChannel.UIMatchFunctionsBits_min, 0L);
        container.setValue(ParameterNameMemoryChannel.CraterFillStepLevel_min, 10L);
        container.setValue(ParameterNameMemoryChannel.CraterFillEndLevel_min, 10L);
        container.setValue(ParameterNameMemoryChannel.CraterFillTime_min, 10L);
        // The warning level range is 15..50, around its default of 35.
        container.setValue(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel_min, 15L);
        container.setValue(ParameterNameMemoryChannel.SpotWeldingTime_min, 2L);
        container.setValue(ParameterNameMemoryChannel.SpotPauseTime_min, 1L);
        // This range is asymmetric, -50..75, around a default of 0.
        container.setValue(ParameterNameMemoryChannel.FineTuningAdjustmentRange_min, -50L);
        container.setValue(ParameterNameMemoryChannel.FineTuningCalibrationPoint_min, 0L);
        container.setValue(ParameterNameMemoryChannel.WeldingCableLength_min, 10L);
        container.setValue(ParameterNameMemoryChannel.DatabaseChanged_min, 0L);
        container.setValue(ParameterNameMemoryChannel.WireInchSpeed_min, 50L);
        container.setValue(ParameterNameMemoryChannel.UIBits_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotVoltageScaleValue_min, 0L);
        // RobotInterfaceMode is the only robot field whose lower bound is above zero.
        container.setValue(ParameterNameMemoryChannel.RobotInterfaceMode_min, 1L);
        container.setValue(ParameterNameMemoryChannel.RobotBits_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentTolerance_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotVoltageTolerance_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentToleranceTime_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedScaleValue_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentScaleValue_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotGunType_min, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotSpare_min, 0L);

        // Upper bounds follow in the same order as the lower bounds, with extra boolean entries
        // mixed in for flags that have no numeric field.
        container.setValue(ParameterNameMemoryChannel.WeldingProcess_max, 9L);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelNumber_max, 9L);
        container.setValue(ParameterNameMemoryChannel.ActiveCurveType_max, 65535L);
        container.setValue(ParameterNameMemoryChannel.ActiveCurveID_max, 65535L);
        container.setValue(ParameterNameMemoryChannel.GunTriggerMode_max, 255L);
        container.setValue(ParameterNameMemoryChannel.ErrorNumber_max, 255L);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelChanged_max, 255L);
        container.setValue(ParameterNameMemoryChannel.OperationGoing_max, 255L);
        container.setValue(ParameterNameMemoryChannel.GasType_max, 255L);
        container.setValue(ParameterNameMemoryChannel.SubFeederLength_max, 255L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare1_max, 255L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare2_max, 255L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare3_max, 255L);
        container.setValue(ParameterNameMemoryChannel.KnobSpare4_max, 255L);
        container.setValue(ParameterNameMemoryChannel.StartPower_max, 9L);
        // This mirrors the lower-bound branch above. WISETHIN gives FineTuning 50 and Dynamics 30,
        // and any other process gives 90 and 9.
        if (process == WeldingProcess.WISEROOT || process == WeldingProcess.WISETHIN) {
            container.setValue(ParameterNameMemoryChannel.FineTuning_max, 50L);
            container.setValue(ParameterNameMemoryChannel.Dynamics_max, 30L);
        } else {
            container.setValue(ParameterNameMemoryChannel.FineTuning_max, 90L);
            container.setValue(ParameterNameMemoryChannel.Dynamics_max, 9L);
        }
        container.setValue(ParameterNameMemoryChannel.PostCurrentTime_max, 9L);
        container.setValue(ParameterNameMemoryChannel.WisePenetrationCurrentPercent_max, 50L);
        container.setValue(ParameterNameMemoryChannel.StartVoltage_max, 30L);
        container.setValue(ParameterNameMemoryChannel.PulseCurrentPercent_max, 15L);
        container.setValue(ParameterNameMemoryChannel.GeneralKnob_max, 127L);
        container.setValue(ParameterNameMemoryChannel.UserPreGasTime_max, 100L);
        container.setValue(ParameterNameMemoryChannel.UserPostGasTime_max, 100L);
        // These curve-derived upper bounds use the same max-then-min lookup, with fallbacks of
        // 500, 2500 and 500. When the curve defines a min limit but no max limit under the _max
        // name, that value becomes the upper bound.
        container.setValue(ParameterNameMemoryChannel.UserVoltage_max,
                resolveCurveLimit(ParameterNameCurveLimit.UserVoltage_max, curve, 500L, psType));
        container.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed_max,
                resolveCurveLimit(ParameterNameCurveLimit.UserWireFeedSpeed_max, curve, 2500L, psType));
        container.setValue(ParameterNameMemoryChannel.UserCurrent_max,
                resolveCurveLimit(ParameterNameCurveLimit.UserCurrent_max, curve, 500L, psType));
        // The remaining upper bounds are fixed constants again.
        container.setValue(ParameterNameMemoryChannel.UserCreepStartLevel_max, 101L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseAmplitude_max, 30L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseFrequency_max, 80L);
        container.setValue(ParameterNameMemoryChannel.UserDPulseTimePercent_max, 90L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare1_max, 65535L);
        container.setValue(ParameterNameMemoryChannel.UserStopDelay_max, 200L);
        container.setValue(ParameterNameMemoryChannel.UserStopPulseTime_max, 100L);
        container.setValue(ParameterNameMemoryChannel.UserCurveSpare2_max, 65535L);
        container.setValue(ParameterNameMemoryChannel.UserADSCPercent_max, 61L);
        container.setValue(ParameterNameMemoryChannel.UserPulseType_max, 255L);
        container.setValue(ParameterNameMemoryChannel.UpSlopeTime_max, 500L);
        container.setValue(ParameterNameMemoryChannel.UpSlopeLevel_max, 100L);
        container.setValue(ParameterNameMemoryChannel.HotStart2TTime_max, 99L);
        container.setValue(ParameterNameMemoryChannel.HotStartLevel_max, 100L);
        container.setValue(ParameterNameMemoryChannel.MinilogLevel_max, 125L);
        container.setValue(ParameterNameMemoryChannel.MatchMemoryChannelNumber_max, 199L);
        // UIMatchFunctionsBits gets both its bounds set to 0. The two flags after it are written
        // only as a boolean upper bound of true.
        container.setValue(ParameterNameMemoryChannel.UIMatchFunctionsBits_max, 0L);
        container.setValue(ParameterNameMemoryChannel.MatchMinilogOn_max, true);
        container.setValue(ParameterNameMemoryChannel.MatchMemoryChannelOn_max, true);
        container.setValue(ParameterNameMemoryChannel.CraterFillStepLevel_max, 100L);
        container.setValue(ParameterNameMemoryChannel.CraterFillEndLevel_max, 90L);
        container.setValue(ParameterNameMemoryChannel.CraterFillTime_max, 90L);
        container.setValue(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel_max, 50L);
        container.setValue(ParameterNameMemoryChannel.SpotWeldingTime_max, 100L);
        container.setValue(ParameterNameMemoryChannel.SpotPauseTime_max, 100L);
        container.setValue(ParameterNameMemoryChannel.FineTuningAdjustmentRange_max, 75L);
        container.setValue(ParameterNameMemoryChannel.FineTuningCalibrationPoint_max, 100L);
        container.setValue(ParameterNameMemoryChannel.WeldingCableLength_max, 100L);
        container.setValue(ParameterNameMemoryChannel.DatabaseChanged_max, 255L);
        container.setValue(ParameterNameMemoryChannel.WireInchSpeed_max, 2500L);
        // UIBits is held at 0..0 like the other bit fields. Each flag that follows gets an upper
        // bound of true, except UpSlopeOn_max.
        container.setValue(ParameterNameMemoryChannel.UIBits_max, 0L);
        container.setValue(ParameterNameMemoryChannel.CreepStartOn_max, true);
        // This is the only flag in this block whose upper bound is false.
        container.setValue(ParameterNameMemoryChannel.UpSlopeOn_max, false);
        container.setValue(ParameterNameMemoryChannel.HotStartOn_max, true);
        container.setValue(ParameterNameMemoryChannel.EndStepOn_max, true);
        container.setValue(ParameterNameMemoryChannel.CraterFillOn_max, true);
        container.setValue(ParameterNameMemoryChannel.SpotWeldingOn_max, true);
        container.setValue(ParameterNameMemoryChannel.SpotPauseTimeOn_max, true);
        container.setValue(ParameterNameMemoryChannel.PanelOn_max, true);
        container.setValue(ParameterNameMemoryChannel.RemoteGunOn_max, true);
        container.setValue(ParameterNameMemoryChannel.RemoteControlUnitOn_max, true);
        container.setValue(ParameterNameMemoryChannel.RemoteAutoRecognitionOn_max, true);
        container.setValue(ParameterNameMemoryChannel.ChRemoteOn_max, true);
        container.setValue(ParameterNameMemoryChannel.MemoryOn_max, true);
        container.setValue(ParameterNameMemoryChannel.GasTestOn_max, true);
        container.setValue(ParameterNameMemoryChannel.WireInchTestOn_max, true);
        container.setValue(ParameterNameMemoryChannel.WaterCoolerTestOn_max, true);
        container.setValue(ParameterNameMemoryChannel.WaterCoolerDisabled_max, true);
        container.setValue(ParameterNameMemoryChannel.WaterCoolerAutoModeOn_max, true);
        container.setValue(ParameterNameMemoryChannel.GunPTCEnabled_max, true);
        container.setValue(ParameterNameMemoryChannel.SubSystemOff_max, true);
        container.setValue(ParameterNameMemoryChannel.FastRootMode1On_max, true);
        container.setValue(ParameterNameMemoryChannel.WisePenetrationOn_max, true);
        container.setValue(ParameterNameMemoryChannel.AdaptiveModeOn_max, true);
        container.setValue(ParameterNameMemoryChannel.WiseFusionOn_max, true);
        container.setValue(ParameterNameMemoryChannel.CraterFill4TTimerOn_max, true);
        container.setValue(ParameterNameMemoryChannel.DoorSwitchEnabled_max, true);
        container.setValue(ParameterNameMemoryChannel.GasGuardEnabled_max, true);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelLocked_max, true);
        container.setValue(ParameterNameMemoryChannel.MemoryChannelNotEmpty_max, true);
        container.setValue(ParameterNameMemoryChannel.MigCurrentAdjustmentOn_max, true);
        container.setValue(ParameterNameMemoryChannel.ArcVoltageDisplayOn_max, true);
        container.setValue(ParameterNameMemoryChannel.CCCVModeOn_max, true);
        // The three robot scale values share the range 0..9999, each with a default of 0.
        container.setValue(ParameterNameMemoryChannel.RobotVoltageScaleValue_max, 9999L);
        container.setValue(ParameterNameMemoryChannel.RobotInterfaceMode_max, 99L);
        // RobotBits is limited to 0..0. The three robot flags that follow get only a true upper
        // bound.
        container.setValue(ParameterNameMemoryChannel.RobotBits_max, 0L);
        container.setValue(ParameterNameMemoryChannel.RobotDoorSignalEnabled_max, true);
        container.setValue(ParameterNameMemoryChannel.RobotEmStopLowActive_max, true);
        container.setValue(ParameterNameMemoryChannel.RobotPanelLocked_max, true);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentTolerance_max, 50L);
        container.setValue(ParameterNameMemoryChannel.RobotVoltageTolerance_max, 50L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentToleranceTime_max, 10L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime_max, 10L);
        container.setValue(ParameterNameMemoryChannel.RobotWFSpeedScaleValue_max, 9999L);
        container.setValue(ParameterNameMemoryChannel.RobotCurrentScaleValue_max, 9999L);
        // RobotGunType is limited to 0..4, with a default of 0.
        container.setValue(ParameterNameMemoryChannel.RobotGunType_max, 4L);
        container.setValue(ParameterNameMemoryChannel.RobotSpare_max, 0L);

        // Written last through the String overload, as a fixed run of sixteen spaces that does not
        // depend on the channel number or the curve. No bounds are written for it.
        container.setValue(ParameterNameMemoryChannel.MemoryChannelInfo, "                ");
    }
}
