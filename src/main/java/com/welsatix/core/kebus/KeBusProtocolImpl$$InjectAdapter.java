/*
 * Lets Dagger construct KeBusProtocolImpl through its @Inject no-argument constructor. There are
 * no fields or dependencies to inject, so get returns a fresh instance on each call.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@link KeBusProtocolImpl KeBusProtocolImpl}.
 */
public final class KeBusProtocolImpl$$InjectAdapter extends Binding<KeBusProtocolImpl> implements Provider<KeBusProtocolImpl> {

  public KeBusProtocolImpl$$InjectAdapter() {
    // The false argument means this binding is not singleton, so the KeBusProtocol binding in
    // KeBusModule is where sharing happens.
    super("com.welsatix.core.kebus.KeBusProtocolImpl", "members/com.welsatix.core.kebus.KeBusProtocolImpl", false, KeBusProtocolImpl.class);
  }

  @Override
  public KeBusProtocolImpl get() {
    KeBusProtocolImpl result = new KeBusProtocolImpl();
    return result;
  }
}
