package com.welsatix.core.parameter;

/**
 * Package-private, so only classes in com.welsatix.core.parameter can implement or call it.
 */
interface ParameterVisibilityConfigurator {

	/**
	 * Configure visibility of listType's parameter source parameters.
	 * 
	 * @param listType ParameterListType with which parameterList describes parameters. Can be used to configure with different specific source. 
	 * @param parameterList Parameters to be configured with specified listType.
	 */
	void configureVisibility(ParameterListType listType, ParameterList parameterList);

}
