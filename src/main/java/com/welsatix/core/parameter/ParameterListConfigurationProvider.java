package com.welsatix.core.parameter;

import com.welsatix.core.weldingmachine.Family;

import java.util.List;

/**
 * ParameterListConfigurationProvider provides configuration for each parameter list.
 * Each group has name and is either enabled or disabled.
 */
public interface ParameterListConfigurationProvider {

	/**
	 * Defines a parameter group configuration.
	 *
	 */
	public interface ParameterGroupConfiguration {

		/**
		 * Gets group name.
		 * @return group name
		 */
		ParameterGroupName getGroupName();

		/**
		 * Checks if group is enabled.
		 * @return true if enabled, false if not
		 */
		boolean isEnabled();

		/**
		 * Gets parameters in group.
		 * @return list of parameters in group
		 */
		List<ParameterName> getParameterNames();
	}

	/**
	 * Gets group configurations for given parameter list and machine family.
	 * @param parameterListType parameter list
	 * @param family machine family
	 * @return group configurations
	 */
	List<ParameterGroupConfiguration> getGroupConfigurations(
			ParameterListType parameterListType, Family family);
}
