/*
 * Looks up the parameter group layout for a list type and machine family in a static table built
 * once when the class loads. getGroupConfigurations wraps both arguments in a ParameterListKey and
 * looks that key up. It throws NotImplementedException when the pair has no entry, so a missing
 * key never yields null.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.exceptions.NotImplementedException;
import com.welsatix.core.weldingmachine.Family;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

class PojoParameterListConfigurationProvider implements
		ParameterListConfigurationProvider {
	
	private static final Map<PojoParameterListConfigurationProvider$ParameterListKey, List<ParameterListConfigurationProvider.ParameterGroupConfiguration>> configurationsByKey;

	static {
		Map<PojoParameterListConfigurationProvider$ParameterListKey, List<ParameterListConfigurationProvider.ParameterGroupConfiguration>> map = new PojoParameterListConfigurationProvider$GroupConfigurationTable();
		
		// Made unmodifiable so the static table shared by all instances cannot be altered.
		configurationsByKey = Collections.unmodifiableMap(map);
	}

	@Inject
	public PojoParameterListConfigurationProvider() {
	}

	@Override
	public List<ParameterListConfigurationProvider.ParameterGroupConfiguration> getGroupConfigurations(ParameterListType type, Family family) {
		PojoParameterListConfigurationProvider$ParameterListKey key = new PojoParameterListConfigurationProvider$ParameterListKey(type, family);
		// The containsKey check separates a missing pair, which throws with both values in the
		// message, from a stored list.
		if(!configurationsByKey.containsKey(key)) {
			throw new NotImplementedException(String.format("No parameter list for %s and %s.", family, type));
		}
		// The stored list is returned as it is, not copied, so every caller shares it.
		return configurationsByKey.get(key);
	}

}
