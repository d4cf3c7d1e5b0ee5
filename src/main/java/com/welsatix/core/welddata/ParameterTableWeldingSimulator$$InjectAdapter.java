/*
 * Lets the Dagger graph build ParameterTableWeldingSimulator from the executor and parameter table
 * bindings that attach resolves. getDependencies reports both bindings, and get calls newInstance.
 * attach must run before get.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.parametertable.ParameterTableAccess;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A Dagger binding for the {@link ParameterTableWeldingSimulator}.
 *
 */
public final class ParameterTableWeldingSimulator$$InjectAdapter extends Binding implements Provider {
	private Binding<ScheduledExecutorService> executorBinding;
	private Binding<ParameterTableAccess> parameterTableAccessBinding;

	public ParameterTableWeldingSimulator$$InjectAdapter() {
		// true marks the binding singleton, matching the class's @Singleton.
		super("com.welsatix.core.welddata.ParameterTableWeldingSimulator", "members/com.welsatix.core.welddata.ParameterTableWeldingSimulator", true, ParameterTableWeldingSimulator.class);
	}

	@Override
	public void attach(Linker linker) {
		executorBinding = (Binding<ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", ParameterTableWeldingSimulator.class, getClass().getClassLoader());
		parameterTableAccessBinding = (Binding<ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableWeldingSimulator.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set getBindings, Set injectMembersBindings) {
		getBindings.add(executorBinding);
		getBindings.add(parameterTableAccessBinding);
	}

	public ParameterTableWeldingSimulator newInstance() {
		// Arguments follow the constructor order: executor first, then parameter table access.
		// Construction schedules nothing; the task begins only in start.
		return new ParameterTableWeldingSimulator(executorBinding.get(), parameterTableAccessBinding.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}

}
