/*
 * Registers ConnectionModule with Dagger. It lists CanConnectionFactoryImpl's members key as
 * injectable, creates the module with its no-argument constructor, and contributes the one
 * CanConnectionFactory provides-binding.
 */
package com.welsatix.connection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ConnectionModule$$ModuleAdapter extends ModuleAdapter<ConnectionModule> {
  private static final String[] INJECTS = { "members/com.welsatix.connection.CanConnectionFactoryImpl", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };
  public ConnectionModule$$ModuleAdapter() {
    // The trailing flags mirror the annotation: not overriding, not complete, library.
    super(ConnectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  @Override public ConnectionModule newModule() {
    return new ConnectionModule();
  }
  @Override public void getBindings(BindingsGroup map, ConnectionModule module) {
    map.contributeProvidesBinding("com.welsatix.connection.CanConnectionFactory", new ConnectionModule$$ModuleAdapter$ProvideCanConnectionFactoryProvidesAdapter(module));
  }
}
