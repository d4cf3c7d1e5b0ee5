/*
 * Lets the Dagger graph build the KeBusMessageRouter. attach must run before createInstance: it
 * looks up the CanInterface and KeBusProtocol bindings by key, getDependencies reports both to the
 * graph, and createInstance passes their values to the router's constructor.
 */
package com.welsatix.core.kebus;

import com.welsatix.core.can.CanInterface;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector adapter for {@link KeBusMessageRouter}.
 */
public final class KeBusMessageRouter$$InjectAdapter extends Binding<KeBusMessageRouter> implements Provider<KeBusMessageRouter> {

	private Binding<CanInterface> canInterfaceBinding;
	private Binding<KeBusProtocol> protocolBinding;

	@Override
	public KeBusMessageRouter get() {
		return createInstance();
	}

	public KeBusMessageRouter$$InjectAdapter() {
		// The true argument marks the binding as a singleton, matching the router's @Singleton
		// annotation.
		super("com.welsatix.core.kebus.KeBusMessageRouter", "members/com.welsatix.core.kebus.KeBusMessageRouter", true, KeBusMessageRouter.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		// Keys are fully qualified type names, and KeBusMessageRouter.class is given as the class
		// that needs them.
		canInterfaceBinding = (Binding<CanInterface>) linker.requestBinding("com.welsatix.core.can.CanInterface", KeBusMessageRouter.class, getClass().getClassLoader());
		protocolBinding = (Binding<KeBusProtocol>) linker.requestBinding("com.welsatix.core.kebus.KeBusProtocol", KeBusMessageRouter.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(@SuppressWarnings("rawtypes") Set getBindings, @SuppressWarnings("rawtypes") Set injectableBindings) {
		getBindings.add(canInterfaceBinding);
		getBindings.add(protocolBinding);
	}

	public KeBusMessageRouter createInstance() {
		// Both binding fields are null until attach has run.
		KeBusMessageRouter result = new KeBusMessageRouter(canInterfaceBinding.get(), protocolBinding.get());
		return result;
	}

}
