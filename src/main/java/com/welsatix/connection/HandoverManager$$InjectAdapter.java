/*
 * Dagger binding for HandoverManager; it has no dependencies, so it overrides neither attach nor
 * getDependencies, and get calls the no-argument constructor each time.
 */
package com.welsatix.connection;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class HandoverManager$$InjectAdapter extends Binding<HandoverManager> implements Provider<HandoverManager> {

  public HandoverManager$$InjectAdapter() {
    super("com.welsatix.connection.HandoverManager", "members/com.welsatix.connection.HandoverManager", false, HandoverManager.class);
  }
  @Override public HandoverManager get() {
    HandoverManager result = new HandoverManager();
    return result;
  }
}
