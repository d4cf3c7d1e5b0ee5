/*
 * Declares version 1 of the panel settings layout by overriding the two factory methods of
 * ParameterContainerBase. createConfiguration builds the primary registry of 220 named holders: a
 * version entry plus panel settings entries, 67 of which are repeated as _min and _max companions
 * with the same holder class. createSecondaryConfiguration takes a primary registry and builds 116
 * single-bit views. Each view is bound to one bit index of a bit-field holder looked up by name in
 * that registry. Both registries are frozen before they are returned.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.ParameterNamePanelSettings;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_char8;
import com.welsatix.core.parameter.value.Parameter_secondary_bit;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_uchar8_array;
import com.welsatix.core.parameter.value.Parameter_uchar8_table;
import com.welsatix.core.parameter.value.Parameter_uint16;
import com.welsatix.core.parameter.value.Parameter_ulong32;

/**
 * Panel settings data structure version 1.
 * Defines the parameters of the panel settings and the single bits derived from their bit fields.
 */
class PanelSettingsDataV1 extends ParameterContainerBase {
	
	/**
	 * Builds the primary registry in one pass: a new map, 220 putHolder calls each given a freshly
	 * constructed holder, then freeze. Every holder is created inline, so no two names in this
	 * registry share a holder instance. The secondary registry, by contrast, points many bit views
	 * at the same few holders. The entries fall into four runs. Version through PinProtection is
	 * an unbounded run of 19 entries. WeldingProcess through RobotSpare is a run of 67 current
	 * values, followed by the matching _min and _max runs of 67 entries each, so 19 + 3 × 67 =
	 * 220.
	 */
	@Override
	protected ParameterContainerConfiguration createConfiguration() {
		// The local map is the only state the method touches; it is filled, frozen and returned,
		// and this class keeps no field that refers to it.
		ParameterContainerConfigurationMap configuration = new ParameterContainerConfigurationMap();
		// Version is the only key taken from ParameterNameVersion; every other key in both
		// registries comes from ParameterNamePanelSettings. It uses the same holder class as
		// UIBits. Like the other entries before WeldingProcess, it has no _min or _max companion.
		configuration.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());
		// The three channel-number entries here and Reserved1 form a run of four Parameter_uchar8
		// holders. None of them is bounded, in contrast to MemoryChannelNumber further down, which
		// gets _min and _max entries.
		configuration.putHolder(ParameterNamePanelSettings.PanelMemoryChannelNumber, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MMAMemoryChannelNumber, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MIGMemoryChannelNumber, new Parameter_uchar8());
		// Reserved1, Reserved2 and Reserved3 are registered like any real setting, each with its
		// own holder instance, and none of them has bound entries.
		configuration.putHolder(ParameterNamePanelSettings.Reserved1, new Parameter_uchar8());
		// DisplayDelay opens seven Parameter_uint16 holders that run to UserSelection, with
		// Reserved2 among them; none of the seven is bounded.
		configuration.putHolder(ParameterNamePanelSettings.DisplayDelay, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.WeldDataDisplayDelay, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.WeldingDisplaySetting, new Parameter_uint16());
		// MemoryChannelNumberMin and MemoryChannelNumberMax are ordinary unbounded entries in
		// their own right, not the Name_min/Name_max companions used later. They also use
		// Parameter_uint16, while MemoryChannelNumber itself uses Parameter_uchar8.
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelNumberMin, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelNumberMax, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.Reserved2, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserSelection, new Parameter_uint16());
		// AdministratorPIN is the only Parameter_uchar8_array in the layout. It is constructed
		// with the argument 4, the same number that UserPIN below passes as its first table
		// argument.
		configuration.putHolder(ParameterNamePanelSettings.AdministratorPIN, new Parameter_uchar8_array(4));
		// UserPIN and UserNameText are the two tables in the layout; both pass 11 as their second
		// constructor argument. They differ only in the first argument, 4 here against 15 for
		// UserNameText. Each table is its own instance, so changing one argument reshapes that
		// holder alone.
		configuration.putHolder(ParameterNamePanelSettings.UserPIN, new Parameter_uchar8_table(4, 11));
		configuration.putHolder(ParameterNamePanelSettings.UserNameText, new Parameter_uchar8_table(15, 11));
		configuration.putHolder(ParameterNamePanelSettings.Reserved3, new Parameter_uchar8());
		// createSecondaryConfiguration reads PanelSetupBits back, binding AutoWireInchOn to index
		// 0 and ReservedBit1 to index 1 of this holder. It is the only bit-field source without
		// _min and _max entries, which is why the secondary registry has no bounded views of these
		// two bits.
		configuration.putHolder(ParameterNamePanelSettings.PanelSetupBits, new Parameter_uint16());
		// LanguageSelection and PinProtection close the unbounded run; from WeldingProcess onward,
		// each name reappears later as Name_min and Name_max.
		configuration.putHolder(ParameterNamePanelSettings.LanguageSelection, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.PinProtection, new Parameter_uchar8());
		// WeldingProcess opens the run of 67 current values. The _min block starting at
		// WeldingProcess_min and the _max block starting at WeldingProcess_max repeat this run in
		// the same order, with the same holder class name for name. For example, ActiveCurveType
		// is Parameter_uint16 here, at ActiveCurveType_min and at ActiveCurveType_max. A new
		// bounded setting therefore takes three putHolder lines, one in each run; the existing
		// entries hold matching positions across the three runs.
		configuration.putHolder(ParameterNamePanelSettings.WeldingProcess, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelNumber, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveType, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveID, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.GunTriggerMode, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ErrorNumber, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelChanged, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.OperationGoing, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.GasType, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SubFeederLength, new Parameter_uchar8());
		// The four KnobSpare entries are placeholders registered with real holders. Each of them
		// also has bound companions in the _min and _max runs.
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare1, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare2, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare3, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare4, new Parameter_uchar8());
		// StartPower through GeneralKnob are eight consecutive Parameter_char8 holders. Together
		// with HotStartLevel, MinilogLevel and FineTuningAdjustmentRange, they are the eleven
		// settings of this class in the current run. Each of them keeps Parameter_char8 in its
		// _min and _max entries too, giving 33 Parameter_char8 holders in the registry.
		configuration.putHolder(ParameterNamePanelSettings.StartPower, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuning, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.Dynamics, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PostCurrentTime, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.WisePenetrationCurrentPercent, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.StartVoltage, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PulseCurrentPercent, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.GeneralKnob, new Parameter_char8());
		// UserPreGasTime through UserCurrent are five Parameter_uint16 holders, followed by four
		// Parameter_uchar8 holders for the creep start and DPulse values. The bound runs copy
		// exactly this pairing of class to name.
		configuration.putHolder(ParameterNamePanelSettings.UserPreGasTime, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserPostGasTime, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserVoltage, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserWireFeedSpeed, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurrent, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCreepStartLevel, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseAmplitude, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseFrequency, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseTimePercent, new Parameter_uchar8());
		// UserCurveSpare1 and UserCurveSpare2 bracket UserStopDelay and UserStopPulseTime, and all
		// four use Parameter_uint16. The spares are bounded like the real values around them.
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare1, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopDelay, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopPulseTime, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare2, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserADSCPercent, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserPulseType, new Parameter_uchar8());
		// UpSlopeTime is Parameter_uint16, but UpSlopeLevel after it is Parameter_uchar8; both
		// bound runs keep this same split.
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeTime, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeLevel, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.HotStart2TTime, new Parameter_uchar8());
		// HotStartLevel and MinilogLevel are Parameter_char8, while the neighbouring
		// HotStart2TTime and UpSlopeLevel are Parameter_uchar8. This class choice is repeated in
		// the _min and _max entries, so changing a class here means changing the two bound lines
		// as well to keep the three runs consistent.
		configuration.putHolder(ParameterNamePanelSettings.HotStartLevel, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MinilogLevel, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelNumber, new Parameter_uchar8());
		// UIMatchFunctionsBits is a bit-field source. The secondary registry reads MatchMinilogOn
		// from index 0 and MatchMemoryChannelOn from index 1, and uses the same two indices on
		// UIMatchFunctionsBits_min and UIMatchFunctionsBits_max.
		configuration.putHolder(ParameterNamePanelSettings.UIMatchFunctionsBits, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillStepLevel, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillEndLevel, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillTime, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WFMotorCurrentWarningLevel, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotWeldingTime, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotPauseTime, new Parameter_uchar8());
		// FineTuningAdjustmentRange is the last Parameter_char8 of the current run;
		// FineTuningCalibrationPoint right after it is Parameter_uchar8.
		configuration.putHolder(ParameterNamePanelSettings.FineTuningAdjustmentRange, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuningCalibrationPoint, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WeldingCableLength, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.DatabaseChanged, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WireInchSpeed, new Parameter_uint16());
		// UIBits is the widest bit-field source; besides Version, the only Parameter_ulong32
		// entries are UIBits and its two bounds. The secondary registry binds one named flag to
		// every index from 0 to 31 of this holder, 32 views in all. No index in that range is left
		// unused by the current views.
		configuration.putHolder(ParameterNamePanelSettings.UIBits, new Parameter_ulong32());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageScaleValue, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotInterfaceMode, new Parameter_uchar8());
		// RobotBits feeds four views at indices 0 to 3: RobotDoorSignalEnabled,
		// RobotEmStopLowActive, RobotPanelLocked and RobotFrontPullOn. The same four indices are
		// used again on RobotBits_min and RobotBits_max.
		configuration.putHolder(ParameterNamePanelSettings.RobotBits, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentTolerance, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageTolerance, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentToleranceTime, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedToleranceTime, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedScaleValue, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentScaleValue, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotGunType, new Parameter_uint16());
		// RobotSpare ends the current-value run, and the next put starts the _min run. A setting
		// inserted after this point falls outside the 67 mirrored names unless matching entries
		// are also added to both bound runs.
		configuration.putHolder(ParameterNamePanelSettings.RobotSpare, new Parameter_uint16());
		// The _min run holds 67 entries that repeat WeldingProcess through RobotSpare in the same
		// order with the same holder classes. For instance, WeldingProcess_min is Parameter_uchar8
		// like WeldingProcess, and UserPreGasTime_min is Parameter_uint16 like UserPreGasTime.
		// Each is a separate instance, so a bound and its current value never share a holder.
		configuration.putHolder(ParameterNamePanelSettings.WeldingProcess_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelNumber_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveType_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveID_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.GunTriggerMode_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ErrorNumber_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelChanged_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.OperationGoing_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.GasType_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SubFeederLength_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare1_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare2_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare3_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare4_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.StartPower_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuning_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.Dynamics_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PostCurrentTime_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.WisePenetrationCurrentPercent_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.StartVoltage_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PulseCurrentPercent_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.GeneralKnob_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.UserPreGasTime_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserPostGasTime_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserVoltage_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserWireFeedSpeed_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurrent_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCreepStartLevel_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseAmplitude_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseFrequency_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseTimePercent_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare1_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopDelay_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopPulseTime_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare2_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserADSCPercent_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserPulseType_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeTime_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeLevel_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.HotStart2TTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.HotStartLevel_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MinilogLevel_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelNumber_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillStepLevel_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillEndLevel_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WFMotorCurrentWarningLevel_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotWeldingTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotPauseTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuningAdjustmentRange_min, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuningCalibrationPoint_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WeldingCableLength_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.DatabaseChanged_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WireInchSpeed_min, new Parameter_uint16());
		// createSecondaryConfiguration reads UIBits_min for the 32 _min flag views, at indices 0
		// to 31, mirroring the views on UIBits.
		configuration.putHolder(ParameterNamePanelSettings.UIBits_min, new Parameter_ulong32());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageScaleValue_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotInterfaceMode_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotBits_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentTolerance_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageTolerance_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentToleranceTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedToleranceTime_min, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedScaleValue_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentScaleValue_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotGunType_min, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotSpare_min, new Parameter_uint16());
		// The _max run mirrors the _min run entry for entry: 67 holders, same order, same classes,
		// ending at RobotSpare_max. With it, the three runs give each bounded setting exactly
		// three holders; for example GasType, GasType_min and GasType_max are all
		// Parameter_uchar8.
		configuration.putHolder(ParameterNamePanelSettings.WeldingProcess_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelNumber_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveType_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.ActiveCurveID_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.GunTriggerMode_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.ErrorNumber_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.MemoryChannelChanged_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.OperationGoing_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.GasType_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SubFeederLength_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare1_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare2_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare3_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.KnobSpare4_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.StartPower_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuning_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.Dynamics_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PostCurrentTime_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.WisePenetrationCurrentPercent_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.StartVoltage_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.PulseCurrentPercent_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.GeneralKnob_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.UserPreGasTime_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserPostGasTime_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserVoltage_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserWireFeedSpeed_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurrent_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCreepStartLevel_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseAmplitude_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseFrequency_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserDPulseTimePercent_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare1_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopDelay_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserStopPulseTime_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserCurveSpare2_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UserADSCPercent_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UserPulseType_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeTime_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.UpSlopeLevel_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.HotStart2TTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.HotStartLevel_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MinilogLevel_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelNumber_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillStepLevel_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillEndLevel_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.CraterFillTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WFMotorCurrentWarningLevel_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotWeldingTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.SpotPauseTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuningAdjustmentRange_max, new Parameter_char8());
		configuration.putHolder(ParameterNamePanelSettings.FineTuningCalibrationPoint_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WeldingCableLength_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.DatabaseChanged_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.WireInchSpeed_max, new Parameter_uint16());
		// UIBits_max supplies the 32 _max flag views in the secondary registry, again at indices 0
		// to 31.
		configuration.putHolder(ParameterNamePanelSettings.UIBits_max, new Parameter_ulong32());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageScaleValue_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotInterfaceMode_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotBits_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentTolerance_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotVoltageTolerance_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentToleranceTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedToleranceTime_max, new Parameter_uchar8());
		configuration.putHolder(ParameterNamePanelSettings.RobotWFSpeedScaleValue_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotCurrentScaleValue_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotGunType_max, new Parameter_uint16());
		configuration.putHolder(ParameterNamePanelSettings.RobotSpare_max, new Parameter_uint16());
		// freeze is the last call on the map, made after all 220 putHolder calls. Every entry is
		// therefore put before freeze runs, and the map is returned unchanged after it.
		configuration.freeze();
		return configuration;
	}

	/**
	 * Single-bit views into the bit-field parameters of the given configuration.
	 */
	@Override
	protected ParameterContainerConfiguration createSecondaryConfiguration(
			ParameterContainerConfiguration configuration) {
			// Builds the second registry from the configuration argument rather than by calling
			// createConfiguration, so the bit views are tied to whichever holders that argument
			// contains. Every name looked up with getHolder below is one that createConfiguration
			// registers: PanelSetupBits, UIMatchFunctionsBits, UIBits, RobotBits, and the _min and
			// _max forms of the last three. In all, 116 views are registered: 40 on current values
			// and 38 on each bound run.
			ParameterContainerConfigurationMap secondaryconfiguration = new ParameterContainerConfigurationMap();
			// Each view is built from two things: the holder that getHolder returns for the
			// bit-field name, and a bit index. AutoWireInchOn takes index 0 of PanelSetupBits.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.AutoWireInchOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.PanelSetupBits), 0));
			// ReservedBit1 occupies index 1 of PanelSetupBits, so a named view exists for it just
			// as for the flag at index 0. PanelSetupBits gets no further views.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ReservedBit1, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.PanelSetupBits), 1));
			// MatchMinilogOn and MatchMemoryChannelOn split indices 0 and 1 of
			// UIMatchFunctionsBits between them.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMinilogOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits), 1));
			// From here to CCCVModeOn, 32 views share the single UIBits holder, one per index from
			// 0 through 31 in ascending order. The index argument ties a flag to its bit; the
			// line's position does not, so changing a number moves that flag to another bit.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CreepStartOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.UpSlopeOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.HotStartOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.EndStepOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 3));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFillOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 4));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotWeldingOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 5));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotPauseTimeOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 6));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.PanelOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 7));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteGunOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 8));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteControlUnitOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 9));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteAutoRecognitionOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 10));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ChRemoteOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 11));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 12));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasTestOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 13));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WireInchTestOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 14));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerTestOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 15));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerDisabled, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 16));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerAutoModeOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 17));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GunPTCEnabled, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 18));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SubSystemOff, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 19));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.FastRootMode1On, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 20));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WisePenetrationOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 21));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.AdaptiveModeOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 22));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WiseFusionOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 23));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFill4TTimerOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 24));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.DoorSwitchEnabled, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 25));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasGuardEnabled, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 26));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelLocked, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 27));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelNotEmpty, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 28));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MigCurrentAdjustmentOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 29));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ArcVoltageDisplayOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 30));
			// CCCVModeOn takes index 31, the highest index used anywhere in this registry. Indices
			// 0 through 31 of UIBits each have exactly one current-value view.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CCCVModeOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits), 31));
			// The four robot views close the current-value section. Together with the 2 + 2 + 32
			// views above, they make 40 views over four bit-field holders.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotDoorSignalEnabled, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotEmStopLowActive, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotPanelLocked, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotFrontPullOn, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits), 3));
			// The _min section starts with UIMatchFunctionsBits_min rather than PanelSetupBits,
			// because no PanelSetupBits_min holder is registered. That is why it holds 38 views (2
			// + 32 + 4) against 40 for current values. Each _min view uses the same index as its
			// current-value twin; for example, MatchMemoryChannelOn_min and MatchMemoryChannelOn
			// both use index 1.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMinilogOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_min), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_min), 1));
			// The 32 _min flags share the UIBits_min holder, with indices 0 to 31 in the same
			// order as the current-value flags.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CreepStartOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.UpSlopeOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.HotStartOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.EndStepOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 3));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFillOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 4));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotWeldingOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 5));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotPauseTimeOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 6));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.PanelOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 7));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteGunOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 8));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteControlUnitOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 9));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteAutoRecognitionOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 10));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ChRemoteOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 11));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 12));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasTestOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 13));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WireInchTestOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 14));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerTestOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 15));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerDisabled_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 16));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerAutoModeOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 17));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GunPTCEnabled_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 18));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SubSystemOff_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 19));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.FastRootMode1On_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 20));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WisePenetrationOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 21));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.AdaptiveModeOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 22));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WiseFusionOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 23));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFill4TTimerOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 24));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.DoorSwitchEnabled_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 25));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasGuardEnabled_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 26));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelLocked_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 27));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelNotEmpty_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 28));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MigCurrentAdjustmentOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 29));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ArcVoltageDisplayOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 30));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CCCVModeOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_min), 31));
			// The robot _min views use indices 0 to 3 of RobotBits_min, matching those on
			// RobotBits.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotDoorSignalEnabled_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_min), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotEmStopLowActive_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_min), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotPanelLocked_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_min), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotFrontPullOn_min, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_min), 3));
			// The _max section repeats the _min section name for name on the _max holders: 38
			// views, the same indices, and again no PanelSetupBits views.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMinilogOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_max), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MatchMemoryChannelOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIMatchFunctionsBits_max), 1));
			// UIBits_max is shared by the next 32 views, from CreepStartOn_max at index 0 to
			// CCCVModeOn_max at index 31.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CreepStartOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.UpSlopeOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.HotStartOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.EndStepOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 3));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFillOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 4));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotWeldingOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 5));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SpotPauseTimeOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 6));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.PanelOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 7));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteGunOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 8));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteControlUnitOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 9));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RemoteAutoRecognitionOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 10));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ChRemoteOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 11));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 12));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasTestOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 13));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WireInchTestOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 14));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerTestOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 15));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerDisabled_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 16));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WaterCoolerAutoModeOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 17));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GunPTCEnabled_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 18));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.SubSystemOff_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 19));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.FastRootMode1On_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 20));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WisePenetrationOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 21));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.AdaptiveModeOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 22));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.WiseFusionOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 23));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CraterFill4TTimerOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 24));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.DoorSwitchEnabled_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 25));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.GasGuardEnabled_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 26));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelLocked_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 27));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MemoryChannelNotEmpty_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 28));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.MigCurrentAdjustmentOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 29));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.ArcVoltageDisplayOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 30));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.CCCVModeOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.UIBits_max), 31));
			// The last four views bind indices 0 to 3 of RobotBits_max, bringing the total to 40 +
			// 38 + 38 = 116.
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotDoorSignalEnabled_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_max), 0));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotEmStopLowActive_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_max), 1));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotPanelLocked_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_max), 2));
			secondaryconfiguration.putHolder(ParameterNamePanelSettings.RobotFrontPullOn_max, new Parameter_secondary_bit(configuration.getHolder(ParameterNamePanelSettings.RobotBits_max), 3));
			// The secondary map is frozen after its last putHolder, just as the primary one is,
			// and then returned directly.
			secondaryconfiguration.freeze();
			return secondaryconfiguration;
	}
}
