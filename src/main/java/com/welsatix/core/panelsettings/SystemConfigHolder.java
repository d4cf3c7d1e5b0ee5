/*
 * Names the parameter set holder type specialised to SystemConfig.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.parameterset.ParameterSetHolder;

public interface SystemConfigHolder extends ParameterSetHolder<SystemConfig> {}
