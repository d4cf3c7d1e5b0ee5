/*
 * Lists the general parameter names as constants of the ParameterName interface, so each one can
 * be passed wherever a ParameterName is expected; the names are grouped by prefix.
 */
package com.welsatix.core.parameter;

public enum ParameterNameParameterGeneral implements ParameterName {
	/**
	 * Entries with the DLI_ prefix. Like the RI_ and PS_ groups, this group ends in numbered spare
	 * entries.
	 */
	DLI_OWCStatus,
	DLI_FlashProgramStatus,
	DLI_BaudRate,
	DLI_ErrorNumber,
	DLI_DataBaseChanged,
	DLI_Spare1,
	DLI_Spare2,
	DLI_Spare3,

	RI_SetWireFeedSpeed,
	RI_SetVoltageFineTuning,
	RI_SetMemoryChannel,
	RI_ErrorNumber,
	RI_Bits,
	RI_PowerFactor,
	RI_SetDynamics,
	RI_Spare1,
	RI_Spare2,
	RI_Spare3,

	/**
	 * Adding or reordering entries changes their ordinal values and the order values() returns
	 * them in.
	 */
	PS_MeasCurrentAverage,
	PS_MeasVoltageAverage,
	PS_MeasRemotePotValue,
	PS_MeasBaseVoltage,
	PS_MeasPulseVoltage,
	PS_MeasPulseFrequency,
	PS_MeasSCTimePercent,
	PS_MeasSCFrequency,
	PS_MeasSlowCurrentAverage,
	PS_MeasSlowVoltageAverage,
	PS_MeasPowerAverage,
	PS_MeasSlowArcVoltageAverage,
	PS_PowerSourceType,
	PS_WaterCoolerType,
	PS_ErrorNumber,
	PS_DPulseState,
	PS_SSOnOffStatus,
	PS_InUseSubSystem,
	PS_Bits,
	PS_InUse,
	PS_ArcEstablished,
	PS_WeldingWFSpeedDisabled,
	PS_CalibrationOn,
	PS_RemotePotConnected,
	PS_WiseRootDisabled,
	PS_PipeRootEnabled,
	PS_CCEnabled,
	PS_CVEnabled,
	PS_MeasCableResistance,
	PS_MeasArcPowerAverage,
	PS_Spare1,
	PS_Spare2


}
