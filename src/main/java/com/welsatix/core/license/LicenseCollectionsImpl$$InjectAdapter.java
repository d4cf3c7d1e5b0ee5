package com.welsatix.core.license;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LicenseCollectionsImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including: </p><ul> <li>Injected
 * constructor</li> </ul> 
 */
public final class LicenseCollectionsImpl$$InjectAdapter extends Binding<LicenseCollectionsImpl>
            implements Provider<LicenseCollectionsImpl>{
    private Binding<DemoGunMonitor> monitorBinding;


    /**
     * Constructor, which initializes a {@code Binding<LicenseCollectionsImpl>} to support
     * injection of a {@link LicenseCollectionsImpl} instance.
     */
    public LicenseCollectionsImpl$$InjectAdapter() {
        super("com.welsatix.core.license.LicenseCollectionsImpl", "members/com.welsatix.core.license.LicenseCollectionsImpl", false, LicenseCollectionsImpl.class);
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public void attach(Linker linker) {
        monitorBinding = (Binding<DemoGunMonitor>)linker.requestBinding("com.welsatix.core.license.DemoGunMonitor", LicenseCollectionsImpl.class, getClass().getClassLoader());
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(monitorBinding);
    }


    /* (non-Javadoc)
     * @see dagger.internal.Binding**/
    @Override public LicenseCollectionsImpl get() {
        return new LicenseCollectionsImpl(monitorBinding.get());
    }
}
