/*
 * Lets the Dagger graph build ParameterTableWeldDataProvider. attach resolves the cache, parameter
 * table and executor bindings, getDependencies reports them for validation, and get constructs the
 * provider from them. attach must run before get, otherwise the binding fields are still null.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.parametertable.ParameterTableAccess;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A Dagger binding for the {@link ParameterTableWeldDataProvider}.
 *
 */
public final class ParameterTableWeldDataProvider$$InjectAdapter extends Binding implements Provider {
	private Binding<WeldDataCache> weldDataCacheBinding;
	private Binding<ParameterTableAccess> parameterTableAccessBinding;
	private Binding<ScheduledExecutorService> executorBinding;

	public ParameterTableWeldDataProvider$$InjectAdapter() {
		// true marks the binding singleton, as the class is annotated @Singleton.
		super("com.welsatix.core.welddata.ParameterTableWeldDataProvider", "members/com.welsatix.core.welddata.ParameterTableWeldDataProvider", true, ParameterTableWeldDataProvider.class);
	}

	@Override
	public void attach(Linker linker) {
		weldDataCacheBinding = (Binding<WeldDataCache>) linker.requestBinding("com.welsatix.core.welddata.WeldDataCache", ParameterTableWeldDataProvider.class, getClass().getClassLoader());
		parameterTableAccessBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableWeldDataProvider.class, getClass().getClassLoader());
		executorBinding = (Binding<ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", ParameterTableWeldDataProvider.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set getBindings, Set injectMembersBindings) {
		getBindings.add(weldDataCacheBinding);
		getBindings.add(parameterTableAccessBinding);
		getBindings.add(executorBinding);
	}

	public ParameterTableWeldDataProvider newInstance() {
		// Arguments follow the constructor order: cache, parameter table access, executor. Each
		// new instance schedules its own 20 ms task from its constructor.
		return new ParameterTableWeldDataProvider(weldDataCacheBinding.get(), parameterTableAccessBinding.get(), executorBinding.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}

}
