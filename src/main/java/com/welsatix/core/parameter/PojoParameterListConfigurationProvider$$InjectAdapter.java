/*
 * Dagger binding for PojoParameterListConfigurationProvider, which has no dependencies, so it
 * needs no attach step and get simply calls the no-argument constructor.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PojoParameterListConfigurationProvider$$InjectAdapter extends Binding<PojoParameterListConfigurationProvider> implements Provider<PojoParameterListConfigurationProvider> {

  public PojoParameterListConfigurationProvider$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get returns a new provider,
    // though all of them read the same static table.
    super("com.welsatix.core.parameter.PojoParameterListConfigurationProvider", "members/com.welsatix.core.parameter.PojoParameterListConfigurationProvider", false, PojoParameterListConfigurationProvider.class);
  }

  @Override
  public PojoParameterListConfigurationProvider get() {
    PojoParameterListConfigurationProvider result = new PojoParameterListConfigurationProvider();
    return result;
  }

}
