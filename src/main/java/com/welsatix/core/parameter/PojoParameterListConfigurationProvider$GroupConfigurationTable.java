/*
 * Builds a lookup from a (list type, family) key to an ordered list of parameter group layouts.
 * The instance initializer below runs on every construction, right after the HashMap constructor,
 * and fills the table through putConfigurations. The group arguments come from createEditableGroup
 * or createReadOnlyGroup. Each helper wraps a group name, an enabled flag and a name list into a
 * PojoParameterListConfigurationProvider$Group. putConfigurations then turns the group array into
 * a list stored under a PojoParameterListConfigurationProvider$ParameterListKey. Lookups are plain
 * HashMap gets, so finding a layout depends on that key class's equals and hashCode.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.weldingmachine.Family;

import java.util.HashMap;
import java.util.List;

/**
 * Table of group layouts keyed by (type, family). Six pairs are defined: SYSTEM_CONFIG,
 * MEMORY_CHANNEL_MIG and MEMORY_CHANNEL_MMA for FASTMIG_PULSE and FASTMIG_X. Any other pair makes
 * getGroupConfigurations throw. Groups and names are passed in the order given here. Putting the
 * same pair twice replaces the earlier layout.
 */
final class PojoParameterListConfigurationProvider$GroupConfigurationTable extends HashMap<PojoParameterListConfigurationProvider$ParameterListKey, List<ParameterListConfigurationProvider.ParameterGroupConfiguration>>
{
    /**
     * HashMap implements Serializable, so this subclass is serializable too, and the fixed value
     * stops the runtime from deriving a serial identity from the class structure. Each new
     * instance runs the initializer again and builds its own arrays and Group objects, so two
     * tables share no layout lists. Until a caller adds more, the map holds exactly the six
     * entries put below.
     */
    private static final long serialVersionUID = 1L;
    {
        // FASTMIG_PULSE system settings: four editable groups with 5, 3, 3 and 3 parameters, 14 in
        // total.
        putConfigurations(Family.FASTMIG_PULSE, ParameterListType.SYSTEM_CONFIG, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNamePanelSettings.GENERAL_SETTINGS, new ParameterName[] {
                    ParameterNameComposite.WATER_COOLING, ParameterNamePanelSettings.WeldingCableLength, ParameterNameComposite.CONTROL_MODE, ParameterNamePanelSettings.RemoteAutoRecognitionOn, ParameterNamePanelSettings.FineTuningCalibrationPoint
                }), createEditableGroup(ParameterGroupNamePanelSettings.WIRE_FEED_SETTINGS, new ParameterName[] {
                    ParameterNamePanelSettings.WFMotorCurrentWarningLevel, ParameterNamePanelSettings.EndStepOn, ParameterNamePanelSettings.AutoWireInchOn
                }), createEditableGroup(ParameterGroupNamePanelSettings.GAS_SETTINGS, new ParameterName[] {
                    ParameterNameWrapper.UserPreGasTime, ParameterNameWrapper.UserPostGasTime, ParameterNamePanelSettings.GasGuardEnabled
                }), createEditableGroup(ParameterGroupNamePanelSettings.DISPLAY_SETTINGS, new ParameterName[] {
                    ParameterNamePanelSettings.WeldDataDisplayDelay, ParameterNamePanelSettings.DisplayDelay, ParameterNamePanelSettings.MigCurrentAdjustmentOn
                })
            });
        // FASTMIG_PULSE MIG channel: four editable groups (1, 11, 11 and 5 parameters) and then
        // three read-only groups (2, 8 and 1). WisePenetrationOn, WiseFusionOn and MinilogLevel in
        // ADVANCED_FUNCTIONS are the parameters that get a license source in
        // PojoParameterLicenseConfigurator.
        putConfigurations(Family.FASTMIG_PULSE, ParameterListType.MEMORY_CHANNEL_MIG, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PROCESS_AND_CURVE, new ParameterName[] {
                    ParameterNameComposite.WELDING_CURVE
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PARAMETERS, new ParameterName[] {
                    ParameterNameMinMax.UserWireFeedSpeed, ParameterNameMinMax.UserVoltage, ParameterNameMinMax.FineTuning, ParameterNameMinMax.BaseCurrentPercent, ParameterNameMemoryChannel.Dynamics, ParameterNameMinMax.FormingPulsePercent, ParameterNameMemoryChannel.PulseCurrentPercent, ParameterNameWrapper.UserDPulseAmplitude, 
                    ParameterNameWrapper.UserDPulseFrequency, ParameterNameMemoryChannel.SynergeticStartTime, ParameterNameMemoryChannel.StartVoltage
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_FUNCTIONS, new ParameterName[] {
                    ParameterNameMemoryChannel.GunTriggerMode, ParameterNameMemoryChannel.HotStartOn, ParameterNameMemoryChannel.HotStartLevel, ParameterNameMemoryChannel.HotStart2TTime, ParameterNameMemoryChannel.CraterFillOn, ParameterNameMemoryChannel.CraterFillStepLevel, ParameterNameMemoryChannel.CraterFillEndLevel, ParameterNameMemoryChannel.CraterFillTime, 
                    ParameterNameMemoryChannel.CraterFill4TTimerOn, ParameterNameWrapper.UserCreepStartLevel, ParameterNameMemoryChannel.StartPower
                }), createEditableGroup(ParameterGroupNameMemoryChannel.ADVANCED_FUNCTIONS, new ParameterName[] {
                    ParameterNameMemoryChannel.WisePenetrationOn, ParameterNameMemoryChannel.WisePenetrationCurrentPercent, ParameterNameMemoryChannel.WiseFusionOn, ParameterNameWrapper.UserADSCPercent, ParameterNameMemoryChannel.MinilogLevel
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_LIMITS, new ParameterName[] {
                    ParameterNameCurveLimit.UserWireFeedSpeed_min, ParameterNameCurveLimit.UserWireFeedSpeed_max
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_ACCESS, new ParameterName[] {
                    ParameterNameCurveAccess.INFO_MEAN_CURRENT, ParameterNameCurveAccess.INFO_PLATE_THICKNESS_FPB, ParameterNameCurveAccess.INFO_MEAN_VOLTAGE, ParameterNameCurveAccess.MIG_VOLTAGE, ParameterNameCurveAccess.D_PULSE_AMPLITUDE, ParameterNameCurveAccess.D_PULSE_FREQUENCY, ParameterNameCurveAccess.START_WFS_PERCENT, ParameterNameCurveAccess.ADSC_PERCENT
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CALCULATED, new ParameterName[] {
                    ParameterNameCalculated.WISE_PENETRATION_CURRENT
                })
            });
        // FASTMIG_PULSE MMA channel: two editable groups with 1 and 5 parameters, then four
        // read-only curve limits. StartPower is in WELDING_PARAMETERS here, while the MIG lists
        // put it in WELDING_FUNCTIONS. This layout is the same as the FASTMIG_X MMA layout.
        putConfigurations(Family.FASTMIG_PULSE, ParameterListType.MEMORY_CHANNEL_MMA, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PROCESS_AND_CURVE, new ParameterName[] {
                    ParameterNameComposite.WELDING_CURVE
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PARAMETERS, new ParameterName[] {
                    ParameterNameMinMax.UserCurrent, ParameterNameMinMax.UserVoltage, ParameterNameMemoryChannel.ArcForce, ParameterNameMemoryChannel.Dynamics, ParameterNameMemoryChannel.StartPower
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_LIMITS, new ParameterName[] {
                    ParameterNameCurveLimit.UserCurrent_min, ParameterNameCurveLimit.UserCurrent_max, ParameterNameCurveLimit.UserVoltage_min, ParameterNameCurveLimit.UserVoltage_max
                })
            });
        // FASTMIG_X system settings add SubFeederLength to GENERAL_SETTINGS and
        // ArcVoltageDisplayOn to DISPLAY_SETTINGS, giving 6, 3, 3 and 4 parameters, 16 in total.
        putConfigurations(Family.FASTMIG_X, ParameterListType.SYSTEM_CONFIG, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNamePanelSettings.GENERAL_SETTINGS, new ParameterName[] {
                    ParameterNameComposite.WATER_COOLING, ParameterNamePanelSettings.WeldingCableLength, ParameterNamePanelSettings.SubFeederLength, ParameterNameComposite.CONTROL_MODE, ParameterNamePanelSettings.RemoteAutoRecognitionOn, ParameterNamePanelSettings.FineTuningCalibrationPoint
                }), createEditableGroup(ParameterGroupNamePanelSettings.WIRE_FEED_SETTINGS, new ParameterName[] {
                    ParameterNamePanelSettings.WFMotorCurrentWarningLevel, ParameterNamePanelSettings.EndStepOn, ParameterNamePanelSettings.AutoWireInchOn
                }), createEditableGroup(ParameterGroupNamePanelSettings.GAS_SETTINGS, new ParameterName[] {
                    ParameterNameWrapper.UserPreGasTime, ParameterNameWrapper.UserPostGasTime, ParameterNamePanelSettings.GasGuardEnabled
                }), createEditableGroup(ParameterGroupNamePanelSettings.DISPLAY_SETTINGS, new ParameterName[] {
                    ParameterNamePanelSettings.ArcVoltageDisplayOn, ParameterNamePanelSettings.WeldDataDisplayDelay, ParameterNamePanelSettings.DisplayDelay, ParameterNamePanelSettings.MigCurrentAdjustmentOn
                })
            });
        // FASTMIG_X MIG channel differs from FASTMIG_PULSE in two places. ADVANCED_FUNCTIONS ends
        // with MATCH_FUNCTION instead of MinilogLevel; both are gated by FUNCTION_MINILOG.
        // CURVE_ACCESS adds PR_BASE_CURRENT1, giving 9 entries instead of 8.
        putConfigurations(Family.FASTMIG_X, ParameterListType.MEMORY_CHANNEL_MIG, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PROCESS_AND_CURVE, new ParameterName[] {
                    ParameterNameComposite.WELDING_CURVE
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PARAMETERS, new ParameterName[] {
                    ParameterNameMinMax.UserWireFeedSpeed, ParameterNameMinMax.UserVoltage, ParameterNameMinMax.FineTuning, ParameterNameMinMax.BaseCurrentPercent, ParameterNameMemoryChannel.Dynamics, ParameterNameMinMax.FormingPulsePercent, ParameterNameMemoryChannel.PulseCurrentPercent, ParameterNameWrapper.UserDPulseAmplitude, 
                    ParameterNameWrapper.UserDPulseFrequency, ParameterNameMemoryChannel.SynergeticStartTime, ParameterNameMemoryChannel.StartVoltage
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_FUNCTIONS, new ParameterName[] {
                    ParameterNameMemoryChannel.GunTriggerMode, ParameterNameMemoryChannel.HotStartOn, ParameterNameMemoryChannel.HotStartLevel, ParameterNameMemoryChannel.HotStart2TTime, ParameterNameMemoryChannel.CraterFillOn, ParameterNameMemoryChannel.CraterFillStepLevel, ParameterNameMemoryChannel.CraterFillEndLevel, ParameterNameMemoryChannel.CraterFillTime, 
                    ParameterNameMemoryChannel.CraterFill4TTimerOn, ParameterNameWrapper.UserCreepStartLevel, ParameterNameMemoryChannel.StartPower
                }), createEditableGroup(ParameterGroupNameMemoryChannel.ADVANCED_FUNCTIONS, new ParameterName[] {
                    ParameterNameMemoryChannel.WisePenetrationOn, ParameterNameMemoryChannel.WisePenetrationCurrentPercent, ParameterNameMemoryChannel.WiseFusionOn, ParameterNameWrapper.UserADSCPercent, ParameterNameComposite.MATCH_FUNCTION
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_LIMITS, new ParameterName[] {
                    ParameterNameCurveLimit.UserWireFeedSpeed_min, ParameterNameCurveLimit.UserWireFeedSpeed_max
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_ACCESS, new ParameterName[] {
                    ParameterNameCurveAccess.INFO_MEAN_CURRENT, ParameterNameCurveAccess.INFO_PLATE_THICKNESS_FPB, ParameterNameCurveAccess.INFO_MEAN_VOLTAGE, ParameterNameCurveAccess.MIG_VOLTAGE, ParameterNameCurveAccess.PR_BASE_CURRENT1, ParameterNameCurveAccess.D_PULSE_AMPLITUDE, ParameterNameCurveAccess.D_PULSE_FREQUENCY, 
                    ParameterNameCurveAccess.START_WFS_PERCENT, ParameterNameCurveAccess.ADSC_PERCENT
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CALCULATED, new ParameterName[] {
                    ParameterNameCalculated.WISE_PENETRATION_CURRENT
                })
            });
        // Same groups and parameters as the FASTMIG_PULSE MMA layout. A change to one does not
        // affect the other.
        putConfigurations(Family.FASTMIG_X, ParameterListType.MEMORY_CHANNEL_MMA, new ParameterListConfigurationProvider.ParameterGroupConfiguration[] {
                createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PROCESS_AND_CURVE, new ParameterName[] {
                    ParameterNameComposite.WELDING_CURVE
                }), createEditableGroup(ParameterGroupNameMemoryChannel.WELDING_PARAMETERS, new ParameterName[] {
                    ParameterNameMinMax.UserCurrent, ParameterNameMinMax.UserVoltage, ParameterNameMemoryChannel.ArcForce, ParameterNameMemoryChannel.Dynamics, ParameterNameMemoryChannel.StartPower
                }), createReadOnlyGroup(ParameterGroupNameMemoryChannel.CURVE_LIMITS, new ParameterName[] {
                    ParameterNameCurveLimit.UserCurrent_min, ParameterNameCurveLimit.UserCurrent_max, ParameterNameCurveLimit.UserVoltage_min, ParameterNameCurveLimit.UserVoltage_max
                })
            });
    }

    /**
     * Editable groups report isEnabled() as true.
     */
    private ParameterListConfigurationProvider.ParameterGroupConfiguration createEditableGroup(ParameterGroupName groupName, ParameterName... parameterNames)
    {
        // Call sites pass explicit ParameterName[] literals, which Java hands straight through as
        // the varargs array, so a group's names keep their written order. For example, the
        // FASTMIG_PULSE WELDING_PARAMETERS group has UserWireFeedSpeed first and StartVoltage
        // eleventh. Passing no names would give an empty array. In every layout of the table, the
        // editable groups come before any read-only group, so a layout's editable groups always
        // form a prefix of its list.
        return new PojoParameterListConfigurationProvider$Group(groupName, true, CollectionFactory.<ParameterName>listOf(parameterNames));
    }

    /**
     * Read-only groups, such as curve limits, curve access and calculated values, report
     * isEnabled() as false.
     */
    private ParameterListConfigurationProvider.ParameterGroupConfiguration createReadOnlyGroup(ParameterGroupName groupName, ParameterName... parameterNames)
    {
        // Used for the CURVE_LIMITS group of every channel layout and for the CURVE_ACCESS and
        // CALCULATED groups of the MIG layouts; no SYSTEM_CONFIG layout uses it. As a worked
        // count, the FASTMIG_X MIG layout gives 4 editable plus 3 read-only groups, 7 in all.
        // Those groups hold 1 + 11 + 11 + 5 + 2 + 9 + 1 = 40 names, and 12 of them sit in
        // read-only groups.
        return new PojoParameterListConfigurationProvider$Group(groupName, false, CollectionFactory.<ParameterName>listOf(parameterNames));
    }

    /**
     * The arguments are family then type, while the key takes type then family.
     */
    private void putConfigurations(Family family, ParameterListType type, ParameterListConfigurationProvider.ParameterGroupConfiguration... configuration)
    {
        // The put return value, which is the layout previously stored under an equal key, is
        // discarded, so a repeated pair goes unnoticed. For example,
        // putConfigurations(Family.FASTMIG_X, ParameterListType.MEMORY_CHANNEL_MMA, three groups)
        // stores the list WELDING_PROCESS_AND_CURVE, WELDING_PARAMETERS, CURVE_LIMITS. The key for
        // that entry is built as (MEMORY_CHANNEL_MMA, FASTMIG_X). A lookup must build its key in
        // that same type-then-family order to find the entry.
        put(new PojoParameterListConfigurationProvider$ParameterListKey(type, family), CollectionFactory.listOf(configuration));
    }

}
