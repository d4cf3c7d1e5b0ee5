/*
 * Registers NfcModule with Dagger. NfcListener is its only injectable key, the module is made with
 * its no-argument constructor, and one provides-binding is contributed.
 */
package com.welsatix.connection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class NfcModule$$ModuleAdapter extends ModuleAdapter<NfcModule> {
  private static final String[] INJECTS = { "com.welsatix.connection.NfcListener", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };
  public NfcModule$$ModuleAdapter() {
    // The last two flags mark the module as incomplete and as a library, as its annotation says.
    super(NfcModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  @Override public NfcModule newModule() {
    return new NfcModule();
  }
  @Override public void getBindings(BindingsGroup map, NfcModule module) {
    map.contributeProvidesBinding("com.welsatix.connection.NfcListener", new NfcModule$$ModuleAdapter$ProvideHandoverListenerProvidesAdapter(module));
  }
}
