/*
 * Dagger binding that supplies PojoParameterDescriptionProvider; it is not marked singleton, and
 * get() calls the no-argument constructor each time, so each call returns a new instance over the
 * same class-wide table.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PojoParameterDescriptionProvider$$InjectAdapter extends Binding<PojoParameterDescriptionProvider> implements Provider<PojoParameterDescriptionProvider> {

  public PojoParameterDescriptionProvider$$InjectAdapter() {
    super("com.welsatix.core.parameter.PojoParameterDescriptionProvider", "members/com.welsatix.core.parameter.PojoParameterDescriptionProvider", false, PojoParameterDescriptionProvider.class);
  }



  @Override
  public PojoParameterDescriptionProvider get() {
    PojoParameterDescriptionProvider result = new PojoParameterDescriptionProvider();
    return result;
  }

}
