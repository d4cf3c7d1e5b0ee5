package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.value.ParameterFileBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Inject adapter for com.welsatix.core.panelsettings.PanelSettingsFile
 */
public final class PanelSettingsFile$$InjectAdapter extends Binding<PanelSettingsFile> implements Provider<PanelSettingsFile>, MembersInjector<PanelSettingsFile> {
  /**
   * The class has no injected fields of its own, so member injection is passed on to the
   * ParameterFileBase members binding.
   */
  private Binding<ParameterFileBase> supertype;

  public PanelSettingsFile$$InjectAdapter() {
    // NOT_SINGLETON: every get returns a new file, which the factory relies on.
    super("com.welsatix.core.panelsettings.PanelSettingsFile", "members/com.welsatix.core.panelsettings.PanelSettingsFile", NOT_SINGLETON, PanelSettingsFile.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependencies (includes)/requirements (provides).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<ParameterFileBase>) linker.requestBinding("members/com.welsatix.core.parameter.value.ParameterFileBase", PanelSettingsFile.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of the static dependencies (includes)/
   * statically known dependencies (provides) of each binding/provider
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  /**
   * Retrieves an instance from the {@link Linker} that this {@code Binding}
   * was attached to.
   */
  @Override
  public PanelSettingsFile get() {
    // Constructed directly, then member-injected, so base class fields are filled before the
    // instance is returned.
    PanelSettingsFile result = new PanelSettingsFile();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the requested fields/methods from the {@link Linker} that this
   * {@code Binding} was attached to.
   */
  @Override
  public void injectMembers(PanelSettingsFile object) {
    supertype.injectMembers(object);
  }

}
