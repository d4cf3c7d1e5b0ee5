package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.core.welddata.WeldDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field and method injections for com.welsatix.arcmobilecontrol.activities.LastWeldDataActivity.
 * Injections of the super class members are also included.
 */
public final class LastWeldDataActivity$$InjectAdapter extends Binding<LastWeldDataActivity>
    implements MembersInjector<LastWeldDataActivity>, Provider<LastWeldDataActivity> {
  /**
   * Each binding is null until the linker calls attach, so get and injectMembers must not run
   * before that.
   */
  private Binding<WeldDataProvider> weldDataProvider;
  private Binding<BaseActivity> supertype;

  public LastWeldDataActivity$$InjectAdapter() {
    // The second key, with the "members/" prefix, names this binding for members injection. The
    // false marks it as not a singleton.
    super("com.welsatix.arcmobilecontrol.activities.LastWeldDataActivity", "members/com.welsatix.arcmobilecontrol.activities.LastWeldDataActivity", false, LastWeldDataActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    weldDataProvider = (Binding<WeldDataProvider>)linker.requestBinding("com.welsatix.core.welddata.WeldDataProvider", LastWeldDataActivity.class, getClass().getClassLoader());
    // Requested by its members key with mustHaveInjections false and library true, so BaseActivity
    // need not declare injectable fields itself.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.welsatix.arcmobilecontrol.activities.BaseActivity", LastWeldDataActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members bindings, because get builds the activity with its no-argument constructor.
    injectMembersBindings.add(weldDataProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<LastWeldDataActivity>}.
   */
  @Override
  public LastWeldDataActivity get() {
    LastWeldDataActivity result = new LastWeldDataActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<LastWeldDataActivity>}.
   */
  @Override
  public void injectMembers(LastWeldDataActivity object) {
    object.weldDataProvider = weldDataProvider.get();
    // The provider field is set first, then BaseActivity's fields.
    supertype.injectMembers(object);
  }

}
