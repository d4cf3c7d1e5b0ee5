package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.core.welddata.WeldDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field and method injections for com.welsatix.arcmobilecontrol.activities.HelpActivity.
 * Injections of the super class members are also included.
 */
public final class HelpActivity$$InjectAdapter extends Binding<HelpActivity>
    implements MembersInjector<HelpActivity>, Provider<HelpActivity> {
  /**
   * Each binding is null until the linker calls attach, so get and injectMembers must not run
   * before that.
   */
  private Binding<BackupList> backupList;
  private Binding<WeldDataProvider> weldDataProvider;
  private Binding<BaseActivity> supertype;

  public HelpActivity$$InjectAdapter() {
    // The second key, with the "members/" prefix, names this binding for members injection. The
    // false marks it as not a singleton.
    super("com.welsatix.arcmobilecontrol.activities.HelpActivity", "members/com.welsatix.arcmobilecontrol.activities.HelpActivity", false, HelpActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    backupList = (Binding<BackupList>)linker.requestBinding("com.welsatix.arcmobilecontrol.models.BackupList", HelpActivity.class, getClass().getClassLoader());
    weldDataProvider = (Binding<WeldDataProvider>)linker.requestBinding("com.welsatix.core.welddata.WeldDataProvider", HelpActivity.class, getClass().getClassLoader());
    // Requested by its members key with mustHaveInjections false and library true, so BaseActivity
    // need not declare injectable fields itself.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.welsatix.arcmobilecontrol.activities.BaseActivity", HelpActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members bindings. None is needed for construction, because get uses the
    // no-argument constructor.
    injectMembersBindings.add(backupList);
    injectMembersBindings.add(weldDataProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<HelpActivity>}.
   */
  @Override
  public HelpActivity get() {
    HelpActivity result = new HelpActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<HelpActivity>}.
   */
  @Override
  public void injectMembers(HelpActivity object) {
    // Fields get their values from bindings set up in attach.
    object.backupList = backupList.get();
    object.weldDataProvider = weldDataProvider.get();
    // This class's own fields are set first, then BaseActivity's.
    supertype.injectMembers(object);
  }

}
