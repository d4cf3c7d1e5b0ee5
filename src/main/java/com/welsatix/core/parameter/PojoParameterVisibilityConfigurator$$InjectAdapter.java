/*
 * Dagger binding that lets the injector create PojoParameterVisibilityConfigurator through its
 * no-argument constructor, with no members to inject.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PojoParameterVisibilityConfigurator$$InjectAdapter
    extends Binding<PojoParameterVisibilityConfigurator>
    implements Provider<PojoParameterVisibilityConfigurator> {

  public PojoParameterVisibilityConfigurator$$InjectAdapter() {
    super(
        "com.welsatix.core.parameter.PojoParameterVisibilityConfigurator",
        "members/com.welsatix.core.parameter.PojoParameterVisibilityConfigurator",
        false,
        PojoParameterVisibilityConfigurator.class);
  } 

  @Override
  public PojoParameterVisibilityConfigurator get() {
    // Delegates to newInstance, so every request builds a fresh configurator rather than reusing
    // one.
    return newInstance();
  }

  public PojoParameterVisibilityConfigurator newInstance() {
    return new PojoParameterVisibilityConfigurator();
  }
}
