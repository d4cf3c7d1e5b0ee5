/*
 * Dagger binding that builds MemoryChannelFile with its no-argument constructor and then fills the
 * injected members inherited from ParameterFileBase.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.value.ParameterFileBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for {@link com.welsatix.core.memorychannel.MemoryChannelFile}.
 */
public final class MemoryChannelFile$$InjectAdapter extends Binding<MemoryChannelFile> implements MembersInjector<MemoryChannelFile>, Provider<MemoryChannelFile> {
  private Binding<ParameterFileBase> parentBinding;
  public MemoryChannelFile$$InjectAdapter() {
    super("com.welsatix.core.memorychannel.MemoryChannelFile", "members/com.welsatix.core.memorychannel.MemoryChannelFile", false, MemoryChannelFile.class);
  }
@SuppressWarnings("unchecked")  public void attach(Linker linker) {
    // The members key requests the injector for ParameterFileBase, so only the superclass's
    // injected members are filled; MemoryChannelFile declares none of its own.
    parentBinding = (Binding<ParameterFileBase>) linker.requestBinding("members/com.welsatix.core.parameter.value.ParameterFileBase", MemoryChannelFile.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // This is a members dependency, not a constructor one, so it goes into injectMembersBindings.
    injectMembersBindings.add(parentBinding);
  }
  @Override
  public MemoryChannelFile get() {
    MemoryChannelFile result = new MemoryChannelFile();
    // Each get returns a new file whose members have been injected.
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(MemoryChannelFile object) {
    parentBinding.injectMembers(object);
  }

}
