package com.welsatix.core.parameter;

/**
 * Wrapper for {@link ParameterName} for cases where the same parameter is
 * needed with a differently typed value.
 */
public enum ParameterNameWrapper implements ParameterName {
	/**
	 * Each wrapper needs its own numeric counterpart. If two wrappers shared one, the second
	 * wrapper's getNumericParameterName call would throw.
	 */
	UserPreGasTime(ParameterNamePanelSettings.UserPreGasTime,
			ParameterNameNumericWrapper.UserPreGasTimeNumeric),
	UserPostGasTime(ParameterNamePanelSettings.UserPostGasTime,
			ParameterNameNumericWrapper.UserPostGasTimeNumeric),
	UserDPulseAmplitude(ParameterNameMemoryChannel.UserDPulseAmplitude,
			ParameterNameNumericWrapper.UserDPulseAmplitudeNumeric),
	UserDPulseFrequency(ParameterNameMemoryChannel.UserDPulseFrequency,
			ParameterNameNumericWrapper.UserDPulseFrequencyNumeric),
	UserCreepStartLevel(ParameterNameMemoryChannel.UserCreepStartLevel,
			ParameterNameNumericWrapper.UserCreepStartLevelNumeric),
	UserADSCPercent(ParameterNameMemoryChannel.UserADSCPercent,
			ParameterNameNumericWrapper.UserADSCPercentNumeric);

	/**
	 * Wrapped {@link ParameterName}.
	 */
	private final ParameterName masterParameterName;
	
	/**
	 * Counterpart of {@link #masterParameterName} which has numeric typing of value.
	 */
	private final ParameterNameNumericWrapper numericParameterName;

	ParameterNameWrapper(ParameterName masterParameterName,
			ParameterNameNumericWrapper numericParameterName) {
		this.masterParameterName = masterParameterName;
		this.numericParameterName = numericParameterName;
	}

	ParameterName getMasterParameterName() {
		return masterParameterName;
	}

	/**
	 * Registers this wrapper on the numeric counterpart before returning it. Until this has run
	 * once, getWrapperParameterName on that counterpart returns null.
	 */
	ParameterName getNumericParameterName() {
		numericParameterName.setWrapperParameterName(this);
		return numericParameterName;
	}

	public enum ParameterNameNumericWrapper implements ParameterName {
		UserPreGasTimeNumeric,
		UserPostGasTimeNumeric,
		UserDPulseAmplitudeNumeric,
		UserDPulseFrequencyNumeric,
		UserCreepStartLevelNumeric,
		UserADSCPercentNumeric;
		
		
		/**
		 * Set once and then fixed. Enum constants are singletons, so this back-reference is shared
		 * by every user of the constant.
		 */
		private ParameterName wrapperParameterName;
		
		/**
		 * Package called function to control that same ParameterName is not tried
		 * to set to two different wrapper parameters by accident.
		 * 
		 * @param wrapperParameterName wrapper parameter this numeric parameter belongs to
		 */
		void setWrapperParameterName(ParameterName wrapperParameterName) {
			// The first call records the wrapper. Later calls with the same wrapper change
			// nothing.
			if (this.wrapperParameterName == null) {
				this.wrapperParameterName = wrapperParameterName;
			} else {
				// Identity comparison is exact here because wrappers are enum constants.
				if (this.wrapperParameterName != wrapperParameterName) {
					throw new IllegalArgumentException(
							"Can not set wrapper parameter to two different parameters.");
				}
			}
		}
		
		/**
		 * Null until getNumericParameterName has been called on the owning wrapper.
		 */
		ParameterName getWrapperParameterName() {
			return this.wrapperParameterName;
		}
	}

}
