/*
 * Lets the Dagger graph build KeBusDeviceIdsImpl. get delegates to createInstance, which calls the
 * no-argument constructor, so each call returns a new instance and no other bindings are
 * requested.
 */
package com.welsatix.core.kebus;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Injector adapter for {@link KeBusDeviceIdsImpl}.
 */
public final class KeBusDeviceIdsImpl$$InjectAdapter extends Binding<KeBusDeviceIdsImpl> implements Provider<KeBusDeviceIdsImpl> {

	@Override
	public KeBusDeviceIdsImpl get() {
		return createInstance();
	}

	public KeBusDeviceIdsImpl$$InjectAdapter() {
		super("com.welsatix.core.kebus.KeBusDeviceIdsImpl", "members/com.welsatix.core.kebus.KeBusDeviceIdsImpl", false, KeBusDeviceIdsImpl.class);
	}

	public KeBusDeviceIdsImpl createInstance() {
		return new KeBusDeviceIdsImpl();
	}
}
