/*
 * Dagger binding that builds MemoryChannelFactoryImpl from a ParameterListBuilder, a provider of
 * MemoryChannelFile and the machine information. attach resolves the three keys through the
 * linker, and getDependencies lists them as constructor dependencies. get reads each binding and
 * calls the constructor, so attach must come first.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.ParameterListBuilder;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for {@link com.welsatix.core.memorychannel.MemoryChannelFactoryImpl}.
 */
public final class MemoryChannelFactoryImpl$$InjectAdapter extends Binding<MemoryChannelFactoryImpl> implements Provider<MemoryChannelFactoryImpl> {
  private Binding<ParameterListBuilder> parameterListBuilderBinding;
  private Binding<Provider<MemoryChannelFile>> fileProviderBinding;
  private Binding<WeldingMachineInformation> machineInformationBinding;
  public MemoryChannelFactoryImpl$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so each get builds a new factory.
    super("com.welsatix.core.memorychannel.MemoryChannelFactoryImpl", "members/com.welsatix.core.memorychannel.MemoryChannelFactoryImpl", false, MemoryChannelFactoryImpl.class);
  }
@SuppressWarnings("unchecked")  public void attach(Linker linker) {
    parameterListBuilderBinding = (Binding<ParameterListBuilder>) linker.requestBinding("com.welsatix.core.parameter.ParameterListBuilder", MemoryChannelFactoryImpl.class, getClass().getClassLoader());
    // The key asks for a Provider of MemoryChannelFile rather than a single instance, so the
    // factory can obtain a fresh file on each call.
    fileProviderBinding = (Binding<Provider<MemoryChannelFile>>) linker.requestBinding("javax.inject.Provider<com.welsatix.core.memorychannel.MemoryChannelFile>", MemoryChannelFactoryImpl.class, getClass().getClassLoader());
    machineInformationBinding = (Binding<WeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformation", MemoryChannelFactoryImpl.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into injectMembersBindings because every dependency arrives through the
    // constructor.
    getBindings.add(parameterListBuilderBinding);
    getBindings.add(fileProviderBinding);
    getBindings.add(machineInformationBinding);
  }
  @Override
  public MemoryChannelFactoryImpl get() {
    return new MemoryChannelFactoryImpl(parameterListBuilderBinding.get(), fileProviderBinding.get(), machineInformationBinding.get());
  }
}
