package com.welsatix.core.parameter;

import com.welsatix.core.kebus.KeBusSubsystem;

/**
 * Unlike ParameterVisibilityConfigurator, this interface is public and also receives the subsystem
 * whose parameters are being configured.
 */
public interface ParameterReadOnlyStateConfigurator {

	/**
	 * Configure read-only state of listType's parameter source parameters.
	 * 
	 * @param parameterSubsystem
	 *            KeBusSubsystem which parameter source parameters are requested
	 *            to configure.
	 * @param listType
	 *            ParameterListType with which parameterList describes
	 *            parameters. Can be used to configure with different specific
	 *            source.
	 * @param parameterList
	 *            ParameterList to be configured with specified listType.
	 */
	public abstract void configureReadOnlyState(
			KeBusSubsystem parameterSubsystem, ParameterListType listType,
			ParameterList parameterList);

}
