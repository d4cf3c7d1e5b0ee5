/*
 * Holds a fixed table of parameter descriptions, one per ParameterName, and answers lookups
 * against it. The table is a static map built once when the class initializes. An anonymous
 * HashMap subclass fills itself in its instance initializer by passing each
 * ParameterDescription$Builder through addDescription, which builds the description and stores it
 * under the description's own name; the result is then wrapped read-only. hasDescription and
 * getDescription are the only readers, and every instance, including those the Dagger adapter
 * creates, shares the same map. getDescription throws for a name that was never added rather than
 * returning nothing.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.ParameterDescription$Builder;
import com.welsatix.core.parameter.converter.BooleanParameterConverter;
import com.welsatix.core.parameter.converter.NumericParameterConverter;
import com.welsatix.core.symbol.SymbolEquipment;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolMainParameter;
import com.welsatix.core.symbol.SymbolProcess;
import com.welsatix.core.symbol.SymbolRemoteControl;
import com.welsatix.core.symbol.SymbolWeld;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Package-private and without per-instance state, so any number of instances answer the same way.
 */
class PojoParameterDescriptionProvider implements ParameterDescriptionProvider {

    /**
     * Keys come from getName() on each built description, not from the name handed to the builder.
     * The unmodifiable wrapper rejects changes from callers, and the anonymous map inside is
     * reachable only through it. After class initialization the contents never change, and the
     * static final field publishes the finished map to every thread.
     */
    private static final Map<ParameterName, ParameterDescription> parameterDescriptions =
        Collections.unmodifiableMap(new HashMap<ParameterName, ParameterDescription>() {
            // HashMap is Serializable, so this anonymous subclass is too and declares its own UID
            // instead of getting a computed one.
            private static final long serialVersionUID = 1L;
            {
                // Whole-number entries use setMin/setMax/setIncrement. Entries with setScale use
                // the Decimal setters instead. Where such an entry gives a step, it never has more
                // decimal places than the scale: scale 1 goes with 0.1 or 0.5, scale 2 with 0.05
                // or 0.01.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.WeldingCableLength, new NumericParameterConverter()).
                    setSymbol(SymbolEquipment.CABLE_LENGTH).
                    setUnit("m").
                    setMin(10L).
                    setMax(100L).
                    setIncrement(5L));

                // Counting from 10 in steps of 5, a 25 m cap leaves 10, 15, 20 and 25, against 19
                // values for the 10–100 cable length above.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.SubFeederLength, new NumericParameterConverter()).
                    setSymbol(SymbolEquipment.CABLE_LENGTH).
                    setUnit("m").
                    setMin(10L).
                    setMax(25L).
                    setIncrement(5L));

                // A decimal entry with no default, unlike the gas-time entries below; counting
                // from 0.0 in 0.1 steps up to 10.0 gives 101 values.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.FineTuningCalibrationPoint, new NumericParameterConverter()).
                    setSymbol(SymbolEquipment.WIRE_FEED_SPEED_CALIBRATION).
                    setUnit("V/100A").
                    setScale(1).
                    setMinDecimal(0.0).
                    setMaxDecimal(10.0).
                    setIncrementDecimal(0.1));

                // Neither delay entry calls setIncrement, so their step is whatever the builder
                // uses when none is given.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.WeldDataDisplayDelay, new NumericParameterConverter()).
                    setSymbol(SymbolGeneral.DELAY).
                    setUnit("s").
                    setMin(1L).
                    setMax(60L));

                // Shares the DELAY symbol with the weld data delay above; only the 20 s cap
                // differs.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.DisplayDelay, new NumericParameterConverter()).
                    setSymbol(SymbolGeneral.DELAY).
                    setUnit("s").
                    setMin(1L).
                    setMax(20L));

                // buildOptions(65535L) puts a curve option with that value ahead of the custom
                // option; the post-gas entry uses the same pair, and other entries pass 255
                // instead. The default 0.0 sits on the minimum.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.UserPreGasTime, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.PRE_GAS).
                    setOptions(buildOptions(65535L)).
                    setUnit("s").
                    setScale(1).
                    setMinDecimal(0.0).
                    setMaxDecimal(9.9).
                    setDefaultDecimal(0.0).
                    setIncrementDecimal(0.1));

                // Matches the pre-gas entry in every setter except name and symbol: 0.0–9.9 at a
                // 0.1 step gives 100 values.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.UserPostGasTime, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.POST_GAS).
                    setOptions(buildOptions(65535L)).
                    setUnit("s").
                    setScale(1).
                    setMinDecimal(0.0).
                    setMaxDecimal(9.9).
                    setDefaultDecimal(0.0).
                    setIncrementDecimal(0.1));

                // The panel-setting boolean entries in this group set only a converter and a
                // symbol: no unit, bounds, default or options.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.RemoteAutoRecognitionOn, new BooleanParameterConverter()).
                    setSymbol(SymbolRemoteControl.REMOTE_CONTROL));

                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.MigCurrentAdjustmentOn, new BooleanParameterConverter()).
                    setSymbol(SymbolEquipment.DISPLAY));

                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.ArcVoltageDisplayOn, new BooleanParameterConverter()).
                    setSymbol(SymbolMainParameter.ARC_VOLTAGE));

                // The lower bound is 1.5 rather than zero, so counting in 0.1 steps up to 5.0
                // gives 36 values.
                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.WFMotorCurrentWarningLevel, new NumericParameterConverter()).
                    setSymbol(SymbolEquipment.WIRE_FEED_WARNING_LEVEL).
                    setUnit("A").
                    setScale(1).
                    setMinDecimal(1.5).
                    setMaxDecimal(5.0).
                    setIncrementDecimal(0.1));

                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.EndStepOn, new BooleanParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED));

                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.AutoWireInchOn, new BooleanParameterConverter()).
                    setSymbol(SymbolEquipment.SUPER_SNAKE));

                addDescription(new ParameterDescription$Builder(ParameterNamePanelSettings.GasGuardEnabled, new BooleanParameterConverter()).
                    setSymbol(SymbolEquipment.GAS_CONTROL));

                // This is the first of a three-level limit chain. The channel value names
                // UserWireFeedSpeed_min and _max as its limit parameters, and those in turn name
                // the CurveLimit entries, whose defaults 0.5 and 50.0 equal the shared 0.5–50.0
                // range. All five wire-feed-speed entries repeat the same scale, range and five
                // increment-range arguments, so a change meant for the whole chain has to be
                // copied into all five.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserWireFeedSpeed , new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED).
                    setMinLimitName(ParameterNameMemoryChannel.UserWireFeedSpeed_min).
                    setMaxLimitName(ParameterNameMemoryChannel.UserWireFeedSpeed_max).
                    setUnit("m/min").
                    setScale(2).
                    setMinDecimal(0.5).
                    setMaxDecimal(50.0).
                    setIncrementRange(0.05, 0.1, 5.0, 2, 1));

                // Only a min limit name is set here, pointing one level further down; the _max
                // entry below sets only a max limit name.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserWireFeedSpeed_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED).
                    setMinLimitName(ParameterNameCurveLimit.UserWireFeedSpeed_min).
                    setUnit("m/min").
                    setScale(2).
                    setMinDecimal(0.5).
                    setMaxDecimal(50.0).
                    setIncrementRange(0.05, 0.1, 5.0, 2, 1));

                // This entry mirrors the _min entry, leading to the curve-limit maximum instead.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserWireFeedSpeed_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED).
                    setMaxLimitName(ParameterNameCurveLimit.UserWireFeedSpeed_max).
                    setUnit("m/min").
                    setScale(2).
                    setMinDecimal(0.5).
                    setMaxDecimal(50.0).
                    setIncrementRange(0.05, 0.1, 5.0, 2, 1));

                // This is the curve-limit end of the chain: it has no limit name of its own, and
                // its default 0.5 equals its own minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserWireFeedSpeed_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED).
                    setUnit("m/min").
                    setScale(2).
                    setMinDecimal(0.5).
                    setMaxDecimal(50.0).
                    setDefaultDecimal(0.5).
                    setIncrementRange(0.05, 0.1, 5.0, 2, 1));

                // The default 50.0 equals the maximum, the mirror of the _min entry's default at
                // the minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserWireFeedSpeed_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_SPEED).
                    setUnit("m/min").
                    setScale(2).
                    setMinDecimal(0.5).
                    setMaxDecimal(50.0).
                    setDefaultDecimal(50.0).
                    setIncrementRange(0.05, 0.1, 5.0, 2, 1));

                // The secondary name points at the min/max wire feed speed parameter, not at a
                // thickness parameter. The default 2.0 lies inside 0.25–30.0, and the increment
                // range's first argument, 0.01, fits scale 2.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.INFO_PLATE_THICKNESS_FPB, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMinMax.UserWireFeedSpeed).
                    setSymbol(SymbolMainParameter.THICKNESS).
                    setUnit("mm").
                    setScale(2).
                    setMinDecimal(0.25).
                    setMaxDecimal(30.0).
                    setDefaultDecimal(2.0).
                    setIncrementRange(0.01, 0.01, 1.0, 2, 1));

                // One of five entries with no symbol, together with INFO_MEAN_VOLTAGE,
                // MIG_VOLTAGE, PR_BASE_CURRENT1 and UserADSCPercent. The whole-number default 99
                // lies inside 8–550.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.INFO_MEAN_CURRENT, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMinMax.UserWireFeedSpeed).
                    setUnit("A").
                    setMin(8L).
                    setMax(550L).
                    setDefaultValue(99L));

                // Hidden and symmetric, from -9 to 9 with default 0 in the middle;
                // SynergeticStartTime, ArcForce and the later StartPower entry use the same shape.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.Dynamics, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.DYNAMICS).
                    setHidden(true).
                    setMin(-9L).
                    setMax(9L).
                    setDefaultValue(0L));

                // Voltage follows the same three-level chain as wire feed speed: channel value,
                // channel _min/_max, then curve limit _min/_max with defaults 8.0 and 50.0. It
                // uses a plain 0.1 decimal step instead of an increment range.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserVoltage, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setMinLimitName(ParameterNameMemoryChannel.UserVoltage_min).
                    setMaxLimitName(ParameterNameMemoryChannel.UserVoltage_max).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(8.0).
                    setMaxDecimal(50.0).
                    setIncrementDecimal(0.1));

                // Links down to the curve-limit voltage minimum; the range and step are copied
                // from the channel value above.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserVoltage_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setMinLimitName(ParameterNameCurveLimit.UserVoltage_min).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(8.0).
                    setMaxDecimal(50.0).
                    setIncrementDecimal(0.1));

                // Links down to the curve-limit voltage maximum, the mirror of the _min entry.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserVoltage_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setMaxLimitName(ParameterNameCurveLimit.UserVoltage_max).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(8.0).
                    setMaxDecimal(50.0).
                    setIncrementDecimal(0.1));

                // The bottom of the voltage chain has no limit name, and its default 8.0 sits on
                // the minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserVoltage_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(8.0).
                    setMaxDecimal(50.0).
                    setDefaultDecimal(8.0).
                    setIncrementDecimal(0.1));

                // The default 50.0 sits on the maximum, mirroring the _min entry.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserVoltage_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(8.0).
                    setMaxDecimal(50.0).
                    setDefaultDecimal(50.0).
                    setIncrementDecimal(0.1));

                // Fine tuning has only two levels: its _min and _max entries set no limit names
                // and carry the range ends -9.0 and 9.0 as defaults. At a 0.5 step, -9.0 to 9.0
                // gives 37 values, and 0.0 is among them.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FineTuning, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE_FINE_TUNING).
                    setMinLimitName(ParameterNameMemoryChannel.FineTuning_min).
                    setMaxLimitName(ParameterNameMemoryChannel.FineTuning_max).
                    setScale(1).
                    setHidden(true).
                    setMinDecimal(-9.0).
                    setMaxDecimal(9.0).
                    setDefaultDecimal(0.0).
                    setIncrementDecimal(0.5));

                // Hidden like the value it bounds; the default -9.0 equals the shared minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FineTuning_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE_FINE_TUNING).
                    setScale(1).
                    setHidden(true).
                    setMinDecimal(-9.0).
                    setMaxDecimal(9.0).
                    setDefaultDecimal(-9.0).
                    setIncrementDecimal(0.5));

                // The default 9.0 equals the shared maximum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FineTuning_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE_FINE_TUNING).
                    setScale(1).
                    setHidden(true).
                    setMinDecimal(-9.0).
                    setMaxDecimal(9.0).
                    setDefaultDecimal(9.0).
                    setIncrementDecimal(0.5));

                // Three curve entries share FineTuning as their secondary name: two scale-1
                // voltages and one whole-number current. None of the three sets an increment. Here
                // the top is 55.0, wider than MIG_VOLTAGE's 50.0.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.INFO_MEAN_VOLTAGE, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMinMax.FineTuning).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(6.0).
                    setMaxDecimal(55.0).
                    setDefaultDecimal(15.0));

                // The default 19.9 uses the single decimal place that scale 1 allows.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.MIG_VOLTAGE, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMinMax.FineTuning).
                    setUnit("V").
                    setScale(1).
                    setMinDecimal(6.0).
                    setMaxDecimal(50.0).
                    setDefaultDecimal(19.9));

                // A whole-number current from 1 to 1000 with default 100; it has neither a symbol
                // nor a unit scale.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.PR_BASE_CURRENT1, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMinMax.FineTuning).
                    setUnit("A").
                    setMin(1L).
                    setMax(1000L).
                    setDefaultValue(100L));

                // An asymmetric range from -10 to 15 with no default, unlike the hidden percent
                // entries below, which centre on 0.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.PulseCurrentPercent, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.PULSE_CURRENT).
                    setUnit("%").
                    setMin(-10L).
                    setMax(15L));

                // This is the channel side of a pair. It carries the curve and custom options from
                // buildOptions(255L), while D_PULSE_AMPLITUDE below repeats the same range and
                // default and names ParameterNameWrapper.UserDPulseAmplitude, not this
                // MemoryChannel name, as its secondary name.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserDPulseAmplitude, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.WIRE_FEED_PULSE).
                    setOptions(buildOptions(255L)).
                    setUnit("m/min").
                    setScale(1).
                    setMinDecimal(0.1).
                    setMaxDecimal(3.0).
                    setDefaultDecimal(0.1).
                    setIncrementDecimal(0.1));

                // Has no options, unlike the channel entry above; otherwise it uses the same
                // 0.1–3.0 range and 0.1 default.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.D_PULSE_AMPLITUDE, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameWrapper.UserDPulseAmplitude).
                    setSymbol(SymbolMainParameter.WIRE_FEED_PULSE).
                    setUnit("m/min").
                    setScale(1).
                    setMinDecimal(0.1).
                    setMaxDecimal(3.0).
                    setDefaultDecimal(0.1).
                    setIncrementDecimal(0.1));

                // Same pairing as the amplitude: the options are here, and the wrapper secondary
                // name is on D_PULSE_FREQUENCY. 0.4 to 8.0 in 0.1 steps gives 77 values.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserDPulseFrequency, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.FREQUENCY).
                    setOptions(buildOptions(255L)).
                    setUnit("Hz").
                    setScale(1).
                    setMinDecimal(0.4).
                    setMaxDecimal(8.0).
                    setDefaultDecimal(0.4).
                    setIncrementDecimal(0.1));

                // Curve side of the frequency pair, without options.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.D_PULSE_FREQUENCY, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameWrapper.UserDPulseFrequency).
                    setSymbol(SymbolMainParameter.FREQUENCY).
                    setUnit("Hz").
                    setScale(1).
                    setMinDecimal(0.4).
                    setMaxDecimal(8.0).
                    setDefaultDecimal(0.4).
                    setIncrementDecimal(0.1));

                // A channel percent with its own _min/_max pair. The pair sets no further limit
                // names, so this chain stops at two levels. The pair's defaults, -50 and 50, are
                // the shared range ends, and the value's default 0 sits at the centre.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.BaseCurrentPercent, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.BASE_CURRENT).
                    setMinLimitName(ParameterNameMemoryChannel.BaseCurrentPercent_min).
                    setMaxLimitName(ParameterNameMemoryChannel.BaseCurrentPercent_max).
                    setUnit("%").
                    setHidden(true).
                    setMin(-50L).
                    setMax(50L).
                    setDefaultValue(0L));

                // The default -50 equals the shared minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.BaseCurrentPercent_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.BASE_CURRENT).
                    setUnit("%").
                    setHidden(true).
                    setMin(-50L).
                    setMax(50L).
                    setDefaultValue(-50L));

                // The default 50 equals the shared maximum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.BaseCurrentPercent_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.BASE_CURRENT).
                    setUnit("%").
                    setHidden(true).
                    setMin(-50L).
                    setMax(50L).
                    setDefaultValue(50L));

                // Same two-level layout as BaseCurrentPercent, with the range narrowed to -30..30.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FormingPulsePercent, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.PULSE_CURRENT).
                    setMinLimitName(ParameterNameMemoryChannel.FormingPulsePercent_min).
                    setMaxLimitName(ParameterNameMemoryChannel.FormingPulsePercent_max).
                    setUnit("%").
                    setHidden(true).
                    setMin(-30L).
                    setMax(30L).
                    setDefaultValue(0L));

                // The default -30 equals the shared minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FormingPulsePercent_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.PULSE_CURRENT).
                    setUnit("%").
                    setHidden(true).
                    setMin(-30L).
                    setMax(30L).
                    setDefaultValue(-30L));

                // The default 30 equals the shared maximum.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.FormingPulsePercent_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.PULSE_CURRENT).
                    setUnit("%").
                    setHidden(true).
                    setMin(-30L).
                    setMax(30L).
                    setDefaultValue(30L));

                // The unit is seconds, but the entry is a whole number from -9 to 9 with no scale.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.SynergeticStartTime, new NumericParameterConverter()).
                    setSymbol(SymbolGeneral.TIME).
                    setUnit("s").
                    setHidden(true).
                    setMin(-9L).
                    setMax(9L).
                    setDefaultValue(0L));

                // The unit is percent although the symbol is VOLTAGE; the range is -30..30, with
                // no default, and the entry is not hidden.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.StartVoltage, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.VOLTAGE).
                    setUnit("%").
                    setMin(-30L).
                    setMax(30L));

                // Current uses the full three-level chain in whole numbers. The CurveLimit pair at
                // the bottom defaults to 10 and 500, the ends of the shared 10–500 range. None of
                // the five current entries sets an increment.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserCurrent, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.CURRENT).
                    setMinLimitName(ParameterNameMemoryChannel.UserCurrent_min).
                    setMaxLimitName(ParameterNameMemoryChannel.UserCurrent_max).
                    setUnit("A").
                    setMin(10L).
                    setMax(500L));

                // Leads to the curve-limit minimum only.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserCurrent_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.CURRENT).
                    setMinLimitName(ParameterNameCurveLimit.UserCurrent_min).
                    setUnit("A").
                    setMin(10L).
                    setMax(500L));

                // Leads to the curve-limit maximum only.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserCurrent_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.CURRENT).
                    setMaxLimitName(ParameterNameCurveLimit.UserCurrent_max).
                    setUnit("A").
                    setMin(10L).
                    setMax(500L));

                // The chain's floor has default 10, equal to its minimum.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserCurrent_min, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.CURRENT).
                    setUnit("A").
                    setMin(10L).
                    setMax(500L).
                    setDefaultValue(10L));

                // The chain's ceiling has default 500, equal to its maximum.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveLimit.UserCurrent_max, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.CURRENT).
                    setUnit("A").
                    setMin(10L).
                    setMax(500L).
                    setDefaultValue(500L));

                // Hidden, -9 to 9, default 0: the same shape as Dynamics.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.ArcForce, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.ARC_FORCE).
                    setHidden(true).
                    setMin(-9L).
                    setMax(9L).
                    setDefaultValue(0L));

                // StartPower is described twice. The second description, further down (hidden,
                // default 0), is added later, so if both build to the same name, put replaces this
                // one and only the later one remains in the map.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.StartPower, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.POWER).
                    setMin(-9L).
                    setMax(9L));

                // HotStartOn is the secondary name shared with the 2T time entry below; the level
                // range -50..100 is not symmetric about zero.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.HotStartLevel, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.HotStartOn).
                    setSymbol(SymbolWeld.HOT_START).
                    setUnit("%").
                    setMin(-50L).
                    setMax(100L));

                // 0.0 to 9.9 at a 0.1 step, the same time range the gas entries use.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.HotStart2TTime, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.HotStartOn).
                    setSymbol(SymbolWeld.HOT_START).
                    setUnit("s").
                    setScale(1).
                    setMinDecimal(0.0).
                    setMaxDecimal(9.9).
                    setIncrementDecimal(0.1));

                // Four crater-fill entries name CraterFillOn as their secondary name: step level,
                // end level, time and the 4T timer flag. The two levels share a 10–250 percent
                // range.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.CraterFillStepLevel, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.CraterFillOn).
                    setSymbol(SymbolWeld.CRATER_FILL_WITH_DOWN_LEVEL).
                    setUnit("%").
                    setMin(10L).
                    setMax(250L));

                // Same range and symbol as the step level; only the name differs.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.CraterFillEndLevel, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.CraterFillOn).
                    setSymbol(SymbolWeld.CRATER_FILL_WITH_DOWN_LEVEL).
                    setUnit("%").
                    setMin(10L).
                    setMax(250L));

                // The integer literal 10 is passed to setMaxDecimal here, where other decimal
                // bounds are written as 10.0 or similar; counting from 0.0 in 0.1 steps gives 101
                // values.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.CraterFillTime, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.CraterFillOn).
                    setSymbol(SymbolWeld.CRATER_FILL_WITH_DOWN_LEVEL).
                    setUnit("s").
                    setScale(1).
                    setMinDecimal(0.0).
                    setMaxDecimal(10).
                    setIncrementDecimal(0.1));

                // Unlike the panel-setting booleans, this flag also names CraterFillOn as its
                // secondary name.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.CraterFill4TTimerOn, new BooleanParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.CraterFillOn).
                    setSymbol(SymbolWeld.CRATER_FILL_WITH_DOWN_LEVEL));

                // The options are built by hand instead of through buildOptions: an option with
                // value 100 labelled OFF comes first, then the curve option with 255 and the
                // custom option. 100 lies one above this entry's numeric maximum of 99, while
                // START_WFS_PERCENT below allows up to 100.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserCreepStartLevel, new NumericParameterConverter()).
                    setSymbol(SymbolWeld.CREEP_START).
                    setOptions(Option.createOption(100L, "OFF"), Option.curveOption(255L), Option.getCustomOption()).
                    setUnit("%").
                    setMin(10L).
                    setMax(99L).
                    setDefaultValue(10L));

                // Curve-side partner of the creep start level, linked through the wrapper name,
                // with the same minimum and default of 10 and a maximum one higher.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.START_WFS_PERCENT, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameWrapper.UserCreepStartLevel).
                    setSymbol(SymbolWeld.CREEP_START).
                    setUnit("%").
                    setMin(10L).
                    setMax(100L).
                    setDefaultValue(10L));

                // Re-adds StartPower after the earlier entry; because it is put last, this hidden
                // version with default 0 is the one that hasDescription and getDescription see
                // when the names match.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.StartPower, new NumericParameterConverter()).
                    setSymbol(SymbolMainParameter.POWER).
                    setHidden(true).
                    setMin(-9L).
                    setMax(9L).
                    setDefaultValue(0L));

                // WisePenetrationOn is a boolean that the current-percent entry below names as its
                // secondary name; WiseFusionOn and UserADSCPercent repeat that flag-then-value
                // pattern.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.WisePenetrationOn, new BooleanParameterConverter()).
                    setSymbol(SymbolProcess.WISE_PENETRATION));

                // A percent from -30 to 30 with default 0 that is not hidden, unlike the other
                // zero-centred percent entries.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.WisePenetrationCurrentPercent, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.WisePenetrationOn).
                    setSymbol(SymbolProcess.WISE_PENETRATION).
                    setUnit("%").
                    setMin(-30L).
                    setMax(30L).
                    setDefaultValue(0L));

                // The flag that UserADSCPercent below names as its secondary name.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.WiseFusionOn, new BooleanParameterConverter()).
                    setSymbol(SymbolProcess.WISE_FUSION));

                // Has options and a secondary name but no symbol. Its curve partner, ADSC_PERCENT
                // below, has the WISE_FUSION symbol and the same 10–60 range and default of 10.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.UserADSCPercent, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameMemoryChannel.WiseFusionOn).
                    setOptions(buildOptions(255L)).
                    setUnit("%").
                    setMin(10L).
                    setMax(60L).
                    setDefaultValue(10L));

                // Linked back through ParameterNameWrapper.UserADSCPercent, as the other
                // curve-access partners are.
                addDescription(new ParameterDescription$Builder(ParameterNameCurveAccess.ADSC_PERCENT, new NumericParameterConverter()).
                    setSecondaryName(ParameterNameWrapper.UserADSCPercent).
                    setSymbol(SymbolProcess.WISE_FUSION).
                    setUnit("%").
                    setMin(10L).
                    setMax(60L).
                    setDefaultValue(10L));

                // The last entry: -99 to 125 percent, with no default, and not hidden.
                addDescription(new ParameterDescription$Builder(ParameterNameMemoryChannel.MinilogLevel, new NumericParameterConverter()).
                    setSymbol(SymbolWeld.MATCH_LOG).
                    setUnit("%").
                    setMin(-99L).
                    setMax(125L));
            }

            // A method of the anonymous map, so the initializer can call it. Each call returns a
            // new two-element array, curve option first and custom option second, and the long
            // literals callers pass are autoboxed into the Long parameter.
            private Option[] buildOptions(Long curveAccess) {
                return new Option[] { Option.curveOption(curveAccess), Option.getCustomOption() };
            }

            // Runs while the anonymous map is being constructed, which happens during this class's
            // static initialization. If build() throws for any entry, first use of the class fails
            // with ExceptionInInitializerError, and later uses fail as well.
            private void addDescription(ParameterDescription$Builder builder) {
                ParameterDescription description = builder.build();

                // put overwrites on a repeated key, so when two entries build to the same name,
                // the last addDescription call wins.
                put(description.getName(), description);
            }
    });

    /**
     * Empty because the table is static; the Dagger adapter only needs this public no-argument
     * constructor.
     */
    @Inject
    public PojoParameterDescriptionProvider() { }

    @Override
    public boolean hasDescription(ParameterName name) {
        // True only for names whose descriptions were added above.
        return parameterDescriptions.containsKey(name);
    }

    @Override
    public ParameterDescription getDescription(ParameterName name) {
        // Checking first makes a missing name throw instead of letting get return null; because
        // the map never changes, the answer cannot change between the check and the get.
        if (!hasDescription(name)) {
            // For a name with no entry, the message reads "No parameter description for X.", where
            // X is the name's toString(), or "null" for a null name.
            throw new IllegalArgumentException(String.format("No parameter description for %s.", name));
        }

        return parameterDescriptions.get(name);
    }
}
