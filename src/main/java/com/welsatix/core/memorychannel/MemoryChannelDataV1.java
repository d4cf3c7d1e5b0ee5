/*
 * Defines the fields of one memory channel record as a container of named, typed parameter
 * holders. The primary configuration registers a Version holder, 67 setting holders, a lower-bound
 * block and an upper-bound block that repeat those settings with the same holder types, and one
 * string holder. The secondary configuration reads that primary map by name. It adds single-bit
 * views into three bit-field holders and second names for four existing holders. Both methods
 * override hooks of ParameterContainerBase, and freeze is called on each map once it is filled.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_char8;
import com.welsatix.core.parameter.value.Parameter_secondary_bit;
import com.welsatix.core.parameter.value.Parameter_string;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_uint16;
import com.welsatix.core.parameter.value.Parameter_ulong32;

/**
 * Package-private, so only code in com.welsatix.core.memorychannel can name it directly. It
 * declares no fields of its own: all of its data sits in the holders that the two overridden hooks
 * register. Nothing in this class compares the V1 in its name with the value of the Version
 * holder.
 */
class MemoryChannelDataV1 extends ParameterContainerBase
{
    /**
     * Builds the primary map in order: Version, then the 67 live settings, then 67 _min entries
     * and 67 _max entries that follow the settings in the same order and with the same holder
     * type, then MemoryChannelInfo. That makes 203 entries. A fresh holder object is created for
     * every name, so no two primary names share a holder; sharing by name happens only in the
     * secondary map.
     */
    @Override
    protected ParameterContainerConfiguration createConfiguration()
    {
        // A new map is created on every call, so separate calls produce separate holder sets
        // rather than one shared table.
        ParameterContainerConfigurationMap config = new ParameterContainerConfigurationMap();
        // Version is the only key taken from ParameterNameVersion; every other key comes from
        // ParameterNameMemoryChannel. Unlike the settings that follow, Version has no _min or _max
        // partner.
        config.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());
        // Start of the 67 live settings, ending with RobotSpare. A setting added here needs
        // matching _min and _max entries of the same Parameter type in the two bound blocks,
        // because the secondary method looks up bit-field and alias holders under all three suffix
        // forms.
        config.putHolder(ParameterNameMemoryChannel.WeldingProcess, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelNumber, new Parameter_uchar8());
        // ActiveCurveType and ActiveCurveID take Parameter_uint16 holders while their neighbours
        // take Parameter_uchar8. Their _min and _max partners repeat that type choice, which keeps
        // each setting and its two bounds the same kind of holder.
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveType, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveID, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.GunTriggerMode, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.ErrorNumber, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelChanged, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.OperationGoing, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.GasType, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SubFeederLength, new Parameter_uchar8());
        // KnobSpare1 to KnobSpare4 are not read anywhere in this class. They still take a place in
        // the live block and in both bound blocks, in the same position each time.
        config.putHolder(ParameterNameMemoryChannel.KnobSpare1, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare2, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare3, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare4, new Parameter_uchar8());
        // A run of eight Parameter_char8 holders starts here. Three of them get second names in
        // the secondary map: StartPower is also registered as SynergeticStartTime, FineTuning as
        // BaseCurrentPercent, and Dynamics as FormingPulsePercent and ArcForce. Changing the
        // holder type of any of these also changes what the alias names return.
        config.putHolder(ParameterNameMemoryChannel.StartPower, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuning, new Parameter_char8());
        // Dynamics ends up under three names, itself plus FormingPulsePercent and ArcForce,
        // because the secondary map registers the holder returned for it twice more. The same
        // holds for Dynamics_min and Dynamics_max.
        config.putHolder(ParameterNameMemoryChannel.Dynamics, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PostCurrentTime, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.WisePenetrationCurrentPercent, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.StartVoltage, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PulseCurrentPercent, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.GeneralKnob, new Parameter_char8());
        // A run of five Parameter_uint16 user settings. Each has a uint16 partner in both bound
        // blocks, for example UserVoltage, UserVoltage_min and UserVoltage_max.
        config.putHolder(ParameterNameMemoryChannel.UserPreGasTime, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserPostGasTime, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserVoltage, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserWireFeedSpeed, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurrent, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCreepStartLevel, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseAmplitude, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseFrequency, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseTimePercent, new Parameter_uchar8());
        // UserCurveSpare1 and UserCurveSpare2 sit between real settings, here and in both bound
        // blocks. No code in this class reads them, but they keep their place in every run.
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare1, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopDelay, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopPulseTime, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare2, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserADSCPercent, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserPulseType, new Parameter_uchar8());
        // Holder types change within one topic: UpSlopeTime takes a uint16 holder while
        // UpSlopeLevel next to it takes a uchar8. The bound blocks repeat that pairing, so
        // UpSlopeTime_min is uint16 and UpSlopeLevel_min is uchar8.
        config.putHolder(ParameterNameMemoryChannel.UpSlopeTime, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UpSlopeLevel, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStart2TTime, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStartLevel, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MinilogLevel, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelNumber, new Parameter_uchar8());
        // Bit-field holder. The secondary map names only positions 0 and 1 of it, as
        // MatchMinilogOn and MatchMemoryChannelOn; the other positions of this uchar8 holder get
        // no name of their own.
        config.putHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillStepLevel, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillEndLevel, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillTime, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotWeldingTime, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotPauseTime, new Parameter_uchar8());
        // FineTuningAdjustmentRange is the one char8 holder in this stretch of uchar8 entries, and
        // both of its bound partners are char8 as well.
        config.putHolder(ParameterNameMemoryChannel.FineTuningAdjustmentRange, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuningCalibrationPoint, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WeldingCableLength, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.DatabaseChanged, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WireInchSpeed, new Parameter_uint16());
        // UIBits is the only live setting besides Version that uses Parameter_ulong32. The
        // secondary map names each index from 0 to 31 on it, from CreepStartOn at 0 to CCCVModeOn
        // at 31, so all 32 positions it addresses already have a name.
        config.putHolder(ParameterNameMemoryChannel.UIBits, new Parameter_ulong32());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageScaleValue, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotInterfaceMode, new Parameter_uchar8());
        // RobotBits is a uchar8 bit-field holder. The secondary map names its positions 0 to 3,
        // RobotDoorSignalEnabled through RobotFrontPullOn, and the raw holder also stays
        // registered under RobotBits alongside those four single-bit names.
        config.putHolder(ParameterNameMemoryChannel.RobotBits, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentTolerance, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageTolerance, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentToleranceTime, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedScaleValue, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentScaleValue, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotGunType, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotSpare, new Parameter_uint16());
        // Start of the _min block: one lower-bound holder per live setting, in the same order and
        // with the same type. For example, HotStartLevel_min is char8 like HotStartLevel, and
        // UIBits_min is ulong32 like UIBits. Nothing in this class compares a value with its
        // bound; these calls only register the holders.
        config.putHolder(ParameterNameMemoryChannel.WeldingProcess_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelNumber_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveType_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveID_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.GunTriggerMode_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.ErrorNumber_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelChanged_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.OperationGoing_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.GasType_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SubFeederLength_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare1_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare2_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare3_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare4_min, new Parameter_uchar8());
        // The char8 run repeats here for the lower bounds. StartPower_min, FineTuning_min and
        // Dynamics_min are the holders the secondary map gives second names to under the _min
        // suffix.
        config.putHolder(ParameterNameMemoryChannel.StartPower_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuning_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.Dynamics_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PostCurrentTime_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.WisePenetrationCurrentPercent_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.StartVoltage_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PulseCurrentPercent_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.GeneralKnob_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.UserPreGasTime_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserPostGasTime_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserVoltage_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserWireFeedSpeed_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurrent_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCreepStartLevel_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseAmplitude_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseFrequency_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseTimePercent_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare1_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopDelay_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopPulseTime_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare2_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserADSCPercent_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserPulseType_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UpSlopeTime_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UpSlopeLevel_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStart2TTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStartLevel_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MinilogLevel_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelNumber_min, new Parameter_uchar8());
        // UIMatchFunctionsBits_min is a bit-field holder of its own. The secondary map builds
        // MatchMinilogOn_min and MatchMemoryChannelOn_min on it at indices 0 and 1, apart from the
        // views on the live holder.
        config.putHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillStepLevel_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillEndLevel_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotWeldingTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotPauseTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.FineTuningAdjustmentRange_min, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuningCalibrationPoint_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WeldingCableLength_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.DatabaseChanged_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WireInchSpeed_min, new Parameter_uint16());
        // The bound block has its own ulong32 bit-field holder. The secondary map builds a full
        // second set of 32 bit views on UIBits_min, at the same indices as on UIBits but wrapping
        // this holder instead.
        config.putHolder(ParameterNameMemoryChannel.UIBits_min, new Parameter_ulong32());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageScaleValue_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotInterfaceMode_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotBits_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentTolerance_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageTolerance_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentToleranceTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime_min, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedScaleValue_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentScaleValue_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotGunType_min, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotSpare_min, new Parameter_uint16());
        // Start of the _max block, an entry-for-entry match of the _min block with the suffix
        // changed. Keeping the three blocks in step is what lets the secondary method find
        // UIBits_max, RobotBits_max, FineTuning_max and the rest under the names it expects.
        config.putHolder(ParameterNameMemoryChannel.WeldingProcess_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelNumber_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveType_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.ActiveCurveID_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.GunTriggerMode_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.ErrorNumber_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelChanged_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.OperationGoing_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.GasType_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SubFeederLength_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare1_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare2_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare3_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.KnobSpare4_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.StartPower_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuning_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.Dynamics_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PostCurrentTime_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.WisePenetrationCurrentPercent_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.StartVoltage_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.PulseCurrentPercent_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.GeneralKnob_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.UserPreGasTime_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserPostGasTime_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserVoltage_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserWireFeedSpeed_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurrent_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCreepStartLevel_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseAmplitude_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseFrequency_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserDPulseTimePercent_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare1_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopDelay_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserStopPulseTime_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserCurveSpare2_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UserADSCPercent_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UserPulseType_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UpSlopeTime_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.UpSlopeLevel_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStart2TTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.HotStartLevel_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MinilogLevel_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelNumber_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillStepLevel_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillEndLevel_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.CraterFillTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WFMotorCurrentWarningLevel_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotWeldingTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.SpotPauseTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.FineTuningAdjustmentRange_max, new Parameter_char8());
        config.putHolder(ParameterNameMemoryChannel.FineTuningCalibrationPoint_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WeldingCableLength_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.DatabaseChanged_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.WireInchSpeed_max, new Parameter_uint16());
        // UIBits_max carries the third set of 32 bit views in the secondary map, so it must stay a
        // holder that Parameter_secondary_bit can address at indices up to 31, like UIBits.
        config.putHolder(ParameterNameMemoryChannel.UIBits_max, new Parameter_ulong32());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageScaleValue_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotInterfaceMode_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotBits_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentTolerance_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotVoltageTolerance_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentToleranceTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedToleranceTime_max, new Parameter_uchar8());
        config.putHolder(ParameterNameMemoryChannel.RobotWFSpeedScaleValue_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotCurrentScaleValue_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotGunType_max, new Parameter_uint16());
        config.putHolder(ParameterNameMemoryChannel.RobotSpare_max, new Parameter_uint16());
        // MemoryChannelInfo is the only string holder and is built with the argument 16. Like
        // Version, it has no bound entries, and the secondary map neither wraps nor aliases it.
        config.putHolder(ParameterNameMemoryChannel.MemoryChannelInfo, new Parameter_string(16));
        // freeze comes after every putHolder call, so any new primary holder has to be registered
        // above this point. The secondary method ends the same way.
        config.freeze();
        // The secondary method looks up holders in the configuration it is given by exactly these
        // names, so it relies on being handed this map or one with the same keys.
        return config;
    }

    // Single-bit views onto the bit-field holders, plus aliases that share an existing holder
    @Override
    protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration config)
    {
        // The 126 entries form three runs of 42, for live values, _min and _max. Each run has the
        // same shape: 2 match bits, 32 UI bits, 4 robot bits and 4 aliases, so 2 + 32 + 4 + 4 =
        // 42. Every lookup goes to the config parameter, which must already hold each bit-field
        // and aliased name with its _min and _max forms.
        ParameterContainerConfigurationMap secondaryConfig = new ParameterContainerConfigurationMap();
        // Each Parameter_secondary_bit is built from the holder that getHolder returns plus a bit
        // index, here index 0 of UIMatchFunctionsBits. A rename in createConfiguration must be
        // repeated here, or this lookup no longer finds the holder it wraps.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMinilogOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits), 1));
        // The 32 views on UIBits run in ascending index order from 0. The index is all that tells
        // them apart, so giving two names the same index would make both of them views of one
        // position.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CreepStartOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.UpSlopeOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.HotStartOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.EndStepOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 3));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFillOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 4));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotWeldingOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 5));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotPauseTimeOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 6));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.PanelOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 7));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteGunOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 8));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteControlUnitOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 9));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteAutoRecognitionOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 10));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ChRemoteOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 11));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 12));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasTestOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 13));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WireInchTestOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 14));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerTestOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 15));
        // Index 16 sits between the test flags at 13 to 15 and the auto-mode flag at 17. Inserting
        // a new flag here would mean shifting the later indices, and every such shift has to be
        // repeated in the _min and _max runs, which reuse the same numbers.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerDisabled, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 16));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerAutoModeOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 17));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GunPTCEnabled, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 18));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SubSystemOff, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 19));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FastRootMode1On, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 20));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WisePenetrationOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 21));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.AdaptiveModeOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 22));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WiseFusionOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 23));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFill4TTimerOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 24));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.DoorSwitchEnabled, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 25));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasGuardEnabled, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 26));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelLocked, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 27));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelNotEmpty, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 28));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MigCurrentAdjustmentOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 29));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcVoltageDisplayOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 30));
        // Index 31 is the last position used on UIBits, which brings the views on this holder to
        // 32, numbered 0 to 31.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CCCVModeOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits), 31));
        // Four views on RobotBits at indices 0 to 3. Positions from 4 upward in this uchar8 holder
        // get no name here.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotDoorSignalEnabled, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotEmStopLowActive, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotPanelLocked, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotFrontPullOn, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits), 3));
        // No wrapper here: the holder that getHolder returns for FineTuning is registered again
        // under BaseCurrentPercent. Both names then lead to that one entry rather than to a
        // separate value.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.BaseCurrentPercent, config.getHolder(ParameterNameMemoryChannel.FineTuning));
        // FormingPulsePercent and ArcForce both take the Dynamics holder, so a value set under
        // either of them is set on the Dynamics entry.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FormingPulsePercent, config.getHolder(ParameterNameMemoryChannel.Dynamics));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcForce, config.getHolder(ParameterNameMemoryChannel.Dynamics));
        // SynergeticStartTime re-registers the StartPower holder. That makes it the fourth and
        // last alias in the run, and the _min and _max runs repeat the pattern.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SynergeticStartTime, config.getHolder(ParameterNameMemoryChannel.StartPower));
        // The same 42 entries again, built on the _min holders with identical bit indices. Every
        // view here wraps UIMatchFunctionsBits_min, UIBits_min or RobotBits_min, never a live
        // holder, so the bound views stay apart from the live ones.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMinilogOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_min), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_min), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CreepStartOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.UpSlopeOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.HotStartOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.EndStepOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 3));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFillOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 4));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotWeldingOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 5));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotPauseTimeOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 6));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.PanelOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 7));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteGunOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 8));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteControlUnitOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 9));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteAutoRecognitionOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 10));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ChRemoteOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 11));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 12));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasTestOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 13));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WireInchTestOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 14));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerTestOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 15));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerDisabled_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 16));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerAutoModeOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 17));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GunPTCEnabled_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 18));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SubSystemOff_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 19));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FastRootMode1On_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 20));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WisePenetrationOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 21));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.AdaptiveModeOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 22));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WiseFusionOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 23));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFill4TTimerOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 24));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.DoorSwitchEnabled_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 25));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasGuardEnabled_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 26));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelLocked_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 27));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelNotEmpty_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 28));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MigCurrentAdjustmentOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 29));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcVoltageDisplayOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 30));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CCCVModeOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_min), 31));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotDoorSignalEnabled_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_min), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotEmStopLowActive_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_min), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotPanelLocked_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_min), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotFrontPullOn_min, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_min), 3));
        // The _min aliases follow the live ones exactly: BaseCurrentPercent_min to FineTuning_min,
        // FormingPulsePercent_min and ArcForce_min to Dynamics_min, and SynergeticStartTime_min to
        // StartPower_min.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.BaseCurrentPercent_min, config.getHolder(ParameterNameMemoryChannel.FineTuning_min));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FormingPulsePercent_min, config.getHolder(ParameterNameMemoryChannel.Dynamics_min));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcForce_min, config.getHolder(ParameterNameMemoryChannel.Dynamics_min));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SynergeticStartTime_min, config.getHolder(ParameterNameMemoryChannel.StartPower_min));
        // The _max run mirrors the _min run entry for entry, switching only the suffix on both the
        // new name and the holder it reads. MatchMinilogOn_max, for example, wraps bit 0 of
        // UIMatchFunctionsBits_max.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMinilogOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_max), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MatchMemoryChannelOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIMatchFunctionsBits_max), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CreepStartOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.UpSlopeOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.HotStartOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.EndStepOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 3));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFillOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 4));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotWeldingOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 5));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SpotPauseTimeOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 6));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.PanelOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 7));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteGunOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 8));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteControlUnitOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 9));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RemoteAutoRecognitionOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 10));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ChRemoteOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 11));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 12));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasTestOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 13));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WireInchTestOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 14));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerTestOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 15));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerDisabled_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 16));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WaterCoolerAutoModeOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 17));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GunPTCEnabled_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 18));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SubSystemOff_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 19));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FastRootMode1On_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 20));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WisePenetrationOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 21));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.AdaptiveModeOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 22));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.WiseFusionOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 23));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CraterFill4TTimerOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 24));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.DoorSwitchEnabled_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 25));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.GasGuardEnabled_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 26));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelLocked_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 27));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MemoryChannelNotEmpty_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 28));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.MigCurrentAdjustmentOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 29));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcVoltageDisplayOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 30));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.CCCVModeOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.UIBits_max), 31));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotDoorSignalEnabled_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_max), 0));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotEmStopLowActive_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_max), 1));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotPanelLocked_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_max), 2));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.RobotFrontPullOn_max, new Parameter_secondary_bit(config.getHolder(ParameterNameMemoryChannel.RobotBits_max), 3));
        // The last four _max entries are aliases again. They pass along the holders returned for
        // FineTuning_max, Dynamics_max (twice) and StartPower_max rather than building wrappers.
        secondaryConfig.putHolder(ParameterNameMemoryChannel.BaseCurrentPercent_max, config.getHolder(ParameterNameMemoryChannel.FineTuning_max));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.FormingPulsePercent_max, config.getHolder(ParameterNameMemoryChannel.Dynamics_max));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.ArcForce_max, config.getHolder(ParameterNameMemoryChannel.Dynamics_max));
        secondaryConfig.putHolder(ParameterNameMemoryChannel.SynergeticStartTime_max, config.getHolder(ParameterNameMemoryChannel.StartPower_max));
        // freeze is called only after all 126 entries are in place, matching the end of the
        // primary method.
        secondaryConfig.freeze();
        // The returned map holds only the added names. The primary names stay in config, which
        // this method reads from but never writes to.
        return secondaryConfig;
    }
}
