/*
 * Builds two fixed parameter table layouts, a general one and a subsystem one, each wrapped in a
 * ParameterTableConfiguration. Each layout has two maps keyed by set number. The primary map holds
 * a frozen container of typed value holders for each set. The bit map holds, for selected sets, a
 * frozen container of Parameter_secondary_bit entries, each tied to the "Bits" holder of that
 * set's primary container and a bit index. The primary map must therefore be built first, because
 * the bit builders read holders out of it.
 */
package com.welsatix.core.parametertable;

import static com.welsatix.core.parameter.ParameterNameParameterGeneral.*;
import static com.welsatix.core.parameter.ParameterNameParameterSubsystem.*;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.ParameterValueHolder;
import com.welsatix.core.parameter.value.Parameter_char8;
import com.welsatix.core.parameter.value.Parameter_int16;
import com.welsatix.core.parameter.value.Parameter_secondary_bit;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_uint16;
import com.welsatix.core.parameter.value.Parameter_ulong32;

import java.util.Collections;
import java.util.Map;

/**
 * Has no fields and shares no state between calls. Every call to either public method creates new
 * containers and new holder objects, so two configurations built by separate calls never share a
 * holder.
 */
class ParameterTableConfigurationFactory {

    /**
     * The order of these two steps matters. createGeneralBitContainers fetches the PS_Bits holder
     * from the map built on the line before, so the bit map can only be built once the primary map
     * exists. Both maps are then handed to ParameterTableConfiguration as they are.
     */
    public static ParameterTableConfiguration createGeneralConfiguration() {
        Map<Integer, ParameterContainerConfigurationMap> generalContainers = createGeneralContainers();
        Map<Integer, ParameterContainerConfigurationMap> generalBitContainers = createGeneralBitContainers(generalContainers);

        return new ParameterTableConfiguration(generalContainers, generalBitContainers);
    }

    /**
     * Follows the same two-step pattern as createGeneralConfiguration, but uses the subsystem set
     * numbers and names. Its holders are created fresh here and are not linked to any general
     * configuration.
     */
    public static ParameterTableConfiguration createSubsystemConfiguration() {
        Map<Integer, ParameterContainerConfigurationMap> subsystemContainers = createSubsystemContainers();
        Map<Integer, ParameterContainerConfigurationMap> subsystemBitContainers = createSubsystemBitContainers(subsystemContainers);

        return new ParameterTableConfiguration(subsystemContainers, subsystemBitContainers);
    }

    /**
     * Builds eight containers under set numbers 0 through 7. Each block follows the same pattern:
     * create a new container, register each parameter name with a new holder of its value type,
     * freeze it, then store it under its set number. The shared container variable is reassigned
     * at the start of each block, so each set's entries go into its own container and never into
     * the one frozen just before.
     */
    private static Map<Integer, ParameterContainerConfigurationMap> createGeneralContainers() {
        Map<Integer, ParameterContainerConfigurationMap> containers = CollectionFactory.newHashMap();
        ParameterContainerConfigurationMap container;

        // DLI container
        container = new ParameterContainerConfigurationMap();
        // All eight DLI entries use one-byte uchar8 holders. To add a parameter to this set, put
        // it before the freeze call below.
        container.putHolder(DLI_OWCStatus,                         new Parameter_uchar8());
        container.putHolder(DLI_FlashProgramStatus,                new Parameter_uchar8());
        container.putHolder(DLI_BaudRate,                          new Parameter_uchar8());
        container.putHolder(DLI_ErrorNumber,                       new Parameter_uchar8());
        container.putHolder(DLI_DataBaseChanged,                   new Parameter_uchar8());
        container.putHolder(DLI_Spare1,                            new Parameter_uchar8());
        container.putHolder(DLI_Spare2,                            new Parameter_uchar8());
        container.putHolder(DLI_Spare3,                            new Parameter_uchar8());
        // Freeze is called only after every putHolder for this set and before the container is
        // published in the map. New entries have to go above this line.
        container.freeze();
        // The integer key is the set number that lookups use to find this container. Set 0 has no
        // bit container in createGeneralBitContainers.
        containers.put(0, container);

        // RI_WireFeed container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(RI_SetWireFeedSpeed,         new Parameter_uint16());
        // RI_SetVoltageFineTuning uses an int16 holder and RI_SetDynamics below uses a char8
        // holder. Every other entry in these two RI sets uses a uchar8 or uint16 holder.
        container.putHolder(RI_SetVoltageFineTuning,     new Parameter_int16());
        container.putHolder(RI_SetMemoryChannel,         new Parameter_uchar8());
        container.putHolder(RI_ErrorNumber,              new Parameter_uchar8());
        // RI_Bits is a plain uint16 holder. createGeneralBitContainers builds no bit container for
        // set 1, so this value is only exposed as a whole.
        container.putHolder(RI_Bits,                     new Parameter_uint16());
        container.freeze();
        containers.put(1, container);

        // RI_Power container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(RI_PowerFactor,              new Parameter_uchar8());
        container.putHolder(RI_SetDynamics,              new Parameter_char8());
        container.putHolder(RI_Spare1,                   new Parameter_uint16());
        container.putHolder(RI_Spare2,                   new Parameter_uint16());
        container.putHolder(RI_Spare3,                   new Parameter_uint16());
        container.freeze();
        containers.put(2, container);

        // PS_CurrentAndVoltage container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(PS_MeasCurrentAverage,       new Parameter_uint16());
        container.putHolder(PS_MeasVoltageAverage,       new Parameter_uint16());
        container.putHolder(PS_MeasRemotePotValue,       new Parameter_uint16());
        container.putHolder(PS_MeasBaseVoltage,          new Parameter_uint16());
        container.freeze();
        containers.put(3, container);

        // PS_PulseValue container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(PS_MeasPulseVoltage,         new Parameter_uint16());
        container.putHolder(PS_MeasPulseFrequency,       new Parameter_uint16());
        container.putHolder(PS_MeasSCTimePercent,        new Parameter_uint16());
        container.putHolder(PS_MeasSCFrequency,          new Parameter_uint16());
        container.freeze();
        containers.put(4, container);

        // PS_SlowValue container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(PS_MeasSlowCurrentAverage,   new Parameter_uint16());
        container.putHolder(PS_MeasSlowVoltageAverage,   new Parameter_uint16());
        container.putHolder(PS_MeasPowerAverage,         new Parameter_uint16());
        container.putHolder(PS_MeasSlowArcVoltageAverage,new Parameter_uint16());
        container.freeze();
        containers.put(5, container);

        // PS_Status container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(PS_PowerSourceType,          new Parameter_uchar8());
        container.putHolder(PS_WaterCoolerType,          new Parameter_uchar8());
        container.putHolder(PS_ErrorNumber,              new Parameter_uchar8());
        container.putHolder(PS_DPulseState,              new Parameter_uchar8());
        container.putHolder(PS_SSOnOffStatus,            new Parameter_uchar8());
        container.putHolder(PS_InUseSubSystem,           new Parameter_uchar8());
        // createGeneralBitContainers fetches PS_Bits by name from set 6. Renaming it, moving it to
        // another set, or changing its holder type affects the nine bit entries built on it there.
        container.putHolder(PS_Bits,                     new Parameter_uint16());
        container.freeze();
        containers.put(6, container);

        // PS_Spare container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(PS_MeasCableResistance,      new Parameter_uint16());
        container.putHolder(PS_MeasArcPowerAverage,      new Parameter_uint16());
        container.putHolder(PS_Spare1,                   new Parameter_uint16());
        container.putHolder(PS_Spare2,                   new Parameter_uint16());
        container.freeze();
        containers.put(7, container);

        // The returned view rejects put and remove calls with UnsupportedOperationException, so
        // the set of containers is fixed once built. Each container is also frozen on its own.
        return Collections.unmodifiableMap(containers);
    }

    /**
     * Gets the primary map that was already built and stores each bit container under the same set
     * number as the container that owns its source Bits holder. Looking up set 6 therefore gives
     * the PS_Status container in one map and its flags in the other.
     */
    private static Map<Integer, ParameterContainerConfigurationMap> createGeneralBitContainers(Map<Integer, ParameterContainerConfigurationMap> generalContainers) {
        Map<Integer, ParameterContainerConfigurationMap> bitContainers = CollectionFactory.newHashMap();
        ParameterContainerConfigurationMap bitContainer;

        // PS_Bits container
        Integer psStatusSetNumber = 6;
        bitContainer = new ParameterContainerConfigurationMap();
        // This depends on the primary map already holding set 6 with a PS_Bits entry. That is why
        // createGeneralConfiguration builds the primary map first.
        ParameterValueHolder psBitsHolder = generalContainers.get(psStatusSetNumber).getHolder(PS_Bits);
        // Each flag is passed the same psBitsHolder object plus its own bit index. The nine flags,
        // indexes 0 through 8, get no storage of their own; they all refer to the single uint16
        // PS_Bits holder.
        bitContainer.putHolder(PS_InUse,                    new Parameter_secondary_bit(psBitsHolder, 0));
        bitContainer.putHolder(PS_ArcEstablished,           new Parameter_secondary_bit(psBitsHolder, 1));
        bitContainer.putHolder(PS_WeldingWFSpeedDisabled,   new Parameter_secondary_bit(psBitsHolder, 2));
        bitContainer.putHolder(PS_CalibrationOn,            new Parameter_secondary_bit(psBitsHolder, 3));
        bitContainer.putHolder(PS_RemotePotConnected,       new Parameter_secondary_bit(psBitsHolder, 4));
        bitContainer.putHolder(PS_WiseRootDisabled,         new Parameter_secondary_bit(psBitsHolder, 5));
        bitContainer.putHolder(PS_PipeRootEnabled,          new Parameter_secondary_bit(psBitsHolder, 6));
        bitContainer.putHolder(PS_CCEnabled,                new Parameter_secondary_bit(psBitsHolder, 7));
        bitContainer.putHolder(PS_CVEnabled,                new Parameter_secondary_bit(psBitsHolder, 8));
        // Frozen like the primary containers, so flags have to be added before this call.
        bitContainer.freeze();
        // Stored under set number 6 rather than a new key, so the bit map and the primary map line
        // up by set.
        bitContainers.put(psStatusSetNumber, bitContainer);

        return Collections.unmodifiableMap(bitContainers);
    }

    /**
     * Builds nine containers under set numbers 8, 9, 10, 11, 12, 13, 20, 29 and 31. The keys are
     * not contiguous, so any code that walks this map must use its keys and not a numeric range.
     * The pattern is the same as in createGeneralContainers: new container, typed holders, freeze,
     * store.
     */
    private static Map<Integer, ParameterContainerConfigurationMap> createSubsystemContainers() {
        Map<Integer, ParameterContainerConfigurationMap> containers = CollectionFactory.newHashMap();
        ParameterContainerConfigurationMap container;

        // System container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(System_ActiveErrorValue,             new Parameter_uint16());
        container.putHolder(System_ActiveErrorDevice,            new Parameter_uchar8());
        container.putHolder(System_ActiveErrorSubSystem,         new Parameter_uchar8());
        container.putHolder(System_DatabaseChanged,              new Parameter_uchar8());
        container.putHolder(System_LicenseTimerFileChanged,      new Parameter_uchar8());
        container.putHolder(System_Spare1,                       new Parameter_uchar8());
        container.putHolder(System_Spare2,                       new Parameter_uchar8());
        container.freeze();
        // Subsystem set numbers start at 8, after the general range 0 through 7.
        containers.put(8, container);

        // MU_WireFeed container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(MU_MeasWireFeedSpeed,                new Parameter_uint16());
        container.putHolder(MU_MeasMotorCurrent,                 new Parameter_uint16());
        container.putHolder(MU_CableResistance,                  new Parameter_uint16());
        container.putHolder(MU_MeasGasFlow,                      new Parameter_uint16());
        container.freeze();
        containers.put(9, container);

        // MU_RemotePot container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(MU_MeasRemotePot1Value,              new Parameter_uint16());
        container.putHolder(MU_MeasRemotePot2Value,              new Parameter_uint16());
        container.putHolder(MU_MeasRemotePot3Value,              new Parameter_uint16());
        // MU_Bits is the source holder for the set 10 bit container in
        // createSubsystemBitContainers, which uses indexes 0 through 7 of it.
        container.putHolder(MU_Bits,                             new Parameter_uint16());
        container.freeze();
        containers.put(10, container);

        // ML_WireFeed container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(ML_ControlWireFeedSpeed,             new Parameter_uint16());
        container.putHolder(ML_ErrorNumber,                      new Parameter_uchar8());
        container.putHolder(ML_Spare,                            new Parameter_uchar8());
        container.putHolder(ML_CurveAccessWireFeedSpeed,         new Parameter_uint16());
        // ML_Bits is the source holder for sixteen flags in createSubsystemBitContainers. Their
        // indexes 0 through 15 cover every bit position of this uint16 holder.
        container.putHolder(ML_Bits,                             new Parameter_uint16());
        container.freeze();
        containers.put(11, container);

        // UI_Process container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(UI_WeldingProcess,                   new Parameter_uchar8());
        container.putHolder(UI_MemoryChannelNumber,              new Parameter_uchar8());
        container.putHolder(UI_ActiveCurveType,                  new Parameter_uint16());
        container.putHolder(UI_ActiveCurveID,                    new Parameter_uint16());
        container.putHolder(UI_GunTriggerMode,                   new Parameter_uchar8());
        container.putHolder(UI_ErrorNumber,                      new Parameter_uchar8());
        container.freeze();
        containers.put(12, container);

        // UI_Misc container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(UI_MemoryChannelChanged,             new Parameter_uchar8());
        container.putHolder(UI_OperationGoing,                   new Parameter_uchar8());
        container.putHolder(UI_GasType,                          new Parameter_uchar8());
        container.putHolder(UI_MiscSpare,                        new Parameter_uchar8());
        // The four knob entries use char8 holders, unlike the uchar8 entries above them in this
        // set.
        container.putHolder(UI_KnobSpare1,                       new Parameter_char8());
        container.putHolder(UI_KnobSpare2,                       new Parameter_char8());
        container.putHolder(UI_KnobSpare3,                       new Parameter_char8());
        container.putHolder(UI_KnobSpare4,                       new Parameter_char8());
        container.freeze();
        containers.put(13, container);

        // UI_Length container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(UI_WeldingCableLength,               new Parameter_uchar8());
        container.putHolder(UI_DatabaseChanged,                  new Parameter_uchar8());
        container.putHolder(UI_WireInchSpeed,                    new Parameter_uint16());
        // UI_Bits is the only ulong32 holder in either layout. The bit container for set 20 uses
        // indexes up to 31, which a 16-bit holder like the other Bits entries could not hold.
        container.putHolder(UI_Bits,                             new Parameter_ulong32());
        container.freeze();
        // The key jumps from 13 to 20. createSubsystemBitContainers uses 20 as
        // ui_length_set_number to find UI_Bits.
        containers.put(20, container);

        // Curve_Stop container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(Curve_StopPulseCurrent,              new Parameter_uint16());
        container.putHolder(Curve_StopSpare,                     new Parameter_uint16());
        container.putHolder(Curve_InfoSpare,                     new Parameter_uint16());
        container.putHolder(Curve_InfoCurveMeanCurrent,          new Parameter_uint16());
        container.freeze();
        containers.put(29, container);

        // Curve_Info container
        container = new ParameterContainerConfigurationMap();
        container.putHolder(Curve_Material,                      new Parameter_uchar8());
        container.putHolder(Curve_ChrCurve,                      new Parameter_uchar8());
        container.putHolder(Curve_ChrFlag,                       new Parameter_uchar8());
        container.putHolder(Curve_CurveParametersChanged,        new Parameter_uchar8());
        container.putHolder(Curve_OperationGoing,                new Parameter_uchar8());
        container.putHolder(Curve_MiscSpare1,                    new Parameter_uchar8());
        container.putHolder(Curve_MiscSpare2,                    new Parameter_uint16());
        container.freeze();
        containers.put(31, container);

        // As in createGeneralContainers, callers get a read-only view of the map.
        return Collections.unmodifiableMap(containers);
    }

    /**
     * Builds three bit containers, keyed 10, 11 and 20. Each one reads its source Bits holder from
     * the primary map it is given, so that map must already be complete.
     */
    private static Map<Integer, ParameterContainerConfigurationMap> createSubsystemBitContainers(Map<Integer, ParameterContainerConfigurationMap> subsystemContainers) {
        Map<Integer, ParameterContainerConfigurationMap> bitContainers = CollectionFactory.newHashMap();
        ParameterContainerConfigurationMap bitContainer;

        // MU_Bits container
        Integer mu_remotepot_set_number = 10;
        bitContainer = new ParameterContainerConfigurationMap();
        // Worked trace: key 10 finds the MU_RemotePot container, getHolder(MU_Bits) returns its
        // uint16 holder, and the eight entries below attach to that holder at indexes 0 through 7.
        ParameterValueHolder muBitsHolder = subsystemContainers.get(mu_remotepot_set_number).getHolder(MU_Bits);
        bitContainer.putHolder(MU_GunTriggerPressed,        new Parameter_secondary_bit(muBitsHolder, 0));
        bitContainer.putHolder(MU_RemotePot1Connected,      new Parameter_secondary_bit(muBitsHolder, 1));
        bitContainer.putHolder(MU_RemotePot2Connected,      new Parameter_secondary_bit(muBitsHolder, 2));
        bitContainer.putHolder(MU_RemotePot3Connected,      new Parameter_secondary_bit(muBitsHolder, 3));
        bitContainer.putHolder(MU_SubFeederConnected,       new Parameter_secondary_bit(muBitsHolder, 4));
        bitContainer.putHolder(MU_WireOnSubFeeder,          new Parameter_secondary_bit(muBitsHolder, 5));
        bitContainer.putHolder(MU_GasTestButtonPressed,     new Parameter_secondary_bit(muBitsHolder, 6));
        bitContainer.putHolder(MU_WireInchButtonPressed,    new Parameter_secondary_bit(muBitsHolder, 7));
        // Frozen once all eight MU flags are registered.
        bitContainer.freeze();
        bitContainers.put(mu_remotepot_set_number, bitContainer);

        // ML_Bits container
        Integer ml_wirefeed_set_number = 11;
        bitContainer = new ParameterContainerConfigurationMap();
        // All sixteen ML flags below share this one holder object.
        ParameterValueHolder mlBitsHolder = subsystemContainers.get(ml_wirefeed_set_number).getHolder(ML_Bits);
        bitContainer.putHolder(ML_SetGasValveOn,            new Parameter_secondary_bit(mlBitsHolder, 0));
        bitContainer.putHolder(ML_SetWireFeedOn,            new Parameter_secondary_bit(mlBitsHolder, 1));
        bitContainer.putHolder(ML_SetPowerSourceOn,         new Parameter_secondary_bit(mlBitsHolder, 2));
        bitContainer.putHolder(ML_SetWaterCoolerOn,         new Parameter_secondary_bit(mlBitsHolder, 3));
        bitContainer.putHolder(ML_WeldingStarted,           new Parameter_secondary_bit(mlBitsHolder, 4));
        bitContainer.putHolder(ML_PreGasTimeGoing,          new Parameter_secondary_bit(mlBitsHolder, 5));
        bitContainer.putHolder(ML_CreepStartGoing,          new Parameter_secondary_bit(mlBitsHolder, 6));
        bitContainer.putHolder(ML_UpSlopeGoing,             new Parameter_secondary_bit(mlBitsHolder, 7));
        bitContainer.putHolder(ML_HotStartGoing,            new Parameter_secondary_bit(mlBitsHolder, 8));
        bitContainer.putHolder(ML_WeldingPhaseGoing,        new Parameter_secondary_bit(mlBitsHolder, 9));
        bitContainer.putHolder(ML_MinilogGoing,             new Parameter_secondary_bit(mlBitsHolder, 10));
        bitContainer.putHolder(ML_CraterFillSlopeGoing,     new Parameter_secondary_bit(mlBitsHolder, 11));
        bitContainer.putHolder(ML_CraterFillEndLevelGoing,  new Parameter_secondary_bit(mlBitsHolder, 12));
        bitContainer.putHolder(ML_PostGasTimeGoing,         new Parameter_secondary_bit(mlBitsHolder, 13));
        bitContainer.putHolder(ML_MatchMemoryChannelGoing,  new Parameter_secondary_bit(mlBitsHolder, 14));
        bitContainer.putHolder(ML_QuickSlopeGoing,          new Parameter_secondary_bit(mlBitsHolder, 15));
        // Frozen after index 15, the last position of the 16-bit ML_Bits holder.
        bitContainer.freeze();
        bitContainers.put(ml_wirefeed_set_number, bitContainer);

        // UI_Bits container
        Integer ui_length_set_number = 20;
        bitContainer = new ParameterContainerConfigurationMap();
        // Gets the ulong32 holder, so the flags below can use indexes 0 through 31.
        ParameterValueHolder uiBitsHolder = subsystemContainers.get(ui_length_set_number).getHolder(UI_Bits);
        bitContainer.putHolder(UI_CreepStartOn,                     new Parameter_secondary_bit(uiBitsHolder, 0));
        bitContainer.putHolder(UI_UpSlopeOn,                        new Parameter_secondary_bit(uiBitsHolder, 1));
        bitContainer.putHolder(UI_HotStartOn,                       new Parameter_secondary_bit(uiBitsHolder, 2));
        bitContainer.putHolder(UI_EndStepOn,                        new Parameter_secondary_bit(uiBitsHolder, 3));
        bitContainer.putHolder(UI_CraterFillOn,                     new Parameter_secondary_bit(uiBitsHolder, 4));
        bitContainer.putHolder(UI_SpotWeldingOn,                    new Parameter_secondary_bit(uiBitsHolder, 5));
        bitContainer.putHolder(UI_SpotPauseTimeOn,                  new Parameter_secondary_bit(uiBitsHolder, 6));
        bitContainer.putHolder(UI_PanelOn,                          new Parameter_secondary_bit(uiBitsHolder, 7));
        bitContainer.putHolder(UI_RemoteGunOn,                      new Parameter_secondary_bit(uiBitsHolder, 8));
        bitContainer.putHolder(UI_RemoteControlUnitOn,              new Parameter_secondary_bit(uiBitsHolder, 9));
        bitContainer.putHolder(UI_RemoteAutoRecognitionOn,          new Parameter_secondary_bit(uiBitsHolder, 10));
        bitContainer.putHolder(UI_ChRemoteOn,                       new Parameter_secondary_bit(uiBitsHolder, 11));
        bitContainer.putHolder(UI_MemoryOn,                         new Parameter_secondary_bit(uiBitsHolder, 12));
        bitContainer.putHolder(UI_GasTestOn,                        new Parameter_secondary_bit(uiBitsHolder, 13));
        bitContainer.putHolder(UI_WireInchTestOn,                   new Parameter_secondary_bit(uiBitsHolder, 14));
        bitContainer.putHolder(UI_WaterCoolerTestOn,                new Parameter_secondary_bit(uiBitsHolder, 15));
        bitContainer.putHolder(UI_WaterCoolerDisabled,              new Parameter_secondary_bit(uiBitsHolder, 16));
        bitContainer.putHolder(UI_WaterCoolerAutoModeOn,            new Parameter_secondary_bit(uiBitsHolder, 17));
        bitContainer.putHolder(UI_GunPTCEnabled,                    new Parameter_secondary_bit(uiBitsHolder, 18));
        bitContainer.putHolder(UI_SubSystemOff,                     new Parameter_secondary_bit(uiBitsHolder, 19));
        bitContainer.putHolder(UI_FastRootMode1On,                  new Parameter_secondary_bit(uiBitsHolder, 20));
        bitContainer.putHolder(UI_WisePenetrationOn,                new Parameter_secondary_bit(uiBitsHolder, 21));
        bitContainer.putHolder(UI_AdaptiveModeOn,                   new Parameter_secondary_bit(uiBitsHolder, 22));
        bitContainer.putHolder(UI_WiseFusionOn,                     new Parameter_secondary_bit(uiBitsHolder, 23));
        bitContainer.putHolder(UI_CraterFill4TTimerOn,              new Parameter_secondary_bit(uiBitsHolder, 24));
        bitContainer.putHolder(UI_DoorSwitchEnabled,                new Parameter_secondary_bit(uiBitsHolder, 25));
        bitContainer.putHolder(UI_GasGuardEnabled,                  new Parameter_secondary_bit(uiBitsHolder, 26));
        bitContainer.putHolder(UI_MemoryChannelLocked,              new Parameter_secondary_bit(uiBitsHolder, 27));
        bitContainer.putHolder(UI_MemoryChannelNotEmpty,            new Parameter_secondary_bit(uiBitsHolder, 28));
        bitContainer.putHolder(UI_MigCurrentAdjustmentOn,           new Parameter_secondary_bit(uiBitsHolder, 29));
        bitContainer.putHolder(UI_ArcVoltageDisplayOn,              new Parameter_secondary_bit(uiBitsHolder, 30));
        // Index 31 is the highest position used. Together with the entries above it, all 32 bit
        // positions of UI_Bits get a named flag.
        bitContainer.putHolder(UI_CCCVModeOn,                       new Parameter_secondary_bit(uiBitsHolder, 31));
        bitContainer.freeze();
        bitContainers.put(ui_length_set_number, bitContainer);

        // Returns an unmodifiable view, as the primary map builders do, so a finished
        // configuration cannot gain or lose a bit set.
        return Collections.unmodifiableMap(bitContainers);
    }
}
