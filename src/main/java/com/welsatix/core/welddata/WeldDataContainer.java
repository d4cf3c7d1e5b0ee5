/*
 * Builds the seven measurement parameters for one weld data set through one helper, so each gets
 * the range 0 to 99999 and the same ParameterLimitStorage. Units are A, V, m/min and kW. The
 * getters hand out the same instances on each call, and WeldDataCache attaches visibility filters
 * to them.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.parameter.AbstractLimitParameter;
import com.welsatix.core.parameter.BasicNumericParameter;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.ParameterDescription;
import com.welsatix.core.parameter.ParameterLimitStorage;
import com.welsatix.core.parameter.converter.NumericParameterConverter;
import com.welsatix.core.symbol.SymbolMainParameter;

import java.math.BigDecimal;
import com.welsatix.core.parameter.ParameterDescription$Builder;

class WeldDataContainer implements WeldData {

	private final NumericParameter current;
	private final NumericParameter voltage;
	private final NumericParameter arcVoltage;
	private final NumericParameter wireFeedSpeed;
	private final NumericParameter wireFeederMotorCurrent;
	private final NumericParameter power;
	private final NumericParameter arcPower;

	/**
	 * Shared by all seven parameters of this container only, since each WeldDataContainer creates
	 * its own storage.
	 */
	private final ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limitStorage 
	= new ParameterLimitStorage<AbstractLimitParameter<BigDecimal>>();

	public WeldDataContainer() {
		// Current and both powers omit setScale; the voltages, wire feed speed and motor current
		// set it to 1.
		this.current = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.CURRENT, new NumericParameterConverter())
		.setUnit("A"));
		
		this.voltage = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.VOLTAGE, new NumericParameterConverter())
		.setUnit("V")
		.setScale(1));
		
		this.arcVoltage = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.ARC_VOLTAGE, new NumericParameterConverter())
		.setUnit("V")
		.setScale(1));
		
		// This is the only parameter that is given a symbol.
		this.wireFeedSpeed = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.WIRE_FEED_SPEED, new NumericParameterConverter())
		.setSymbol(SymbolMainParameter.WIRE_FEED_SPEED)
		.setUnit("m/min")
		.setScale(1));
		
		this.wireFeederMotorCurrent = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.WIRE_FEEDER_MOTOR_CURRENT, new NumericParameterConverter())
		.setUnit("A")
		.setScale(1));
		
		this.power = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.POWER, new NumericParameterConverter())
		.setUnit("kW"));
		
		this.arcPower = createParameter(new ParameterDescription$Builder(ParameterNameWeldData.ARC_POWER, new NumericParameterConverter())
		.setUnit("kW"));
	}

	/**
	 * The same instance is returned every time, so changes made through it are seen by all
	 * holders.
	 */
	@Override
	public NumericParameter getCurrent() {
		return current;
	}

	@Override
	public NumericParameter getVoltage() {
		return voltage;
	}

	@Override
	public NumericParameter getArcVoltage() {
		return arcVoltage;
	}

	@Override
	public NumericParameter getWireFeedSpeed() {
		return wireFeedSpeed;
	}

	@Override
	public NumericParameter getWireFeederMotorCurrent() {
		return wireFeederMotorCurrent;
	}

	@Override
	public NumericParameter getPower() {
		return power;
	}

	@Override
	public NumericParameter getArcPower() {
		return arcPower;
	}

	/**
	 * The range is set after the caller's unit and scale, and then the description is built. The
	 * resulting BasicNumericParameter is linked to this container's limitStorage.
	 */
	private NumericParameter createParameter(ParameterDescription$Builder builder) {
		return new BasicNumericParameter(builder
				.setMin(0L).setMax(99999L)
				.build(), limitStorage, 0L);
	}
}
