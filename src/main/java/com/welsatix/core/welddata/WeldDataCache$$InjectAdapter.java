package com.welsatix.core.welddata;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding<WeldDataCache>} implementation which satisfies
 * Dagger's infrastructure requirements by creating new instances.
 */
public final class WeldDataCache$$InjectAdapter extends Binding<WeldDataCache> implements Provider<WeldDataCache> {

  /**
   * Key strings must equal the class's fully qualified name. The true flag marks the binding as
   * singleton.
   */
  public WeldDataCache$$InjectAdapter() {
    super("com.welsatix.core.welddata.WeldDataCache", "members/com.welsatix.core.welddata.WeldDataCache", true, WeldDataCache.class);
  }

  @Override
  public WeldDataCache get() {
    // Scoping is left to the binding, so this always constructs a new instance.
    WeldDataCache result = new WeldDataCache();
    return result;
  }

}
