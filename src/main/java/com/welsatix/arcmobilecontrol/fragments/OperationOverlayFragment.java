/*
 * Adds itself to the host's container with custom animations and a back-stack entry, so dismiss
 * removes it by popping the back stack. dismiss does nothing once the fragment is no longer added.
 */
package com.welsatix.arcmobilecontrol.fragments;

import android.support.v4.app.Fragment;

import com.welsatix.arcmobilecontrol.views.FragmentHost;

public class OperationOverlayFragment extends Fragment {
    public void show(FragmentHost host) {
        host.getSupportFragmentManager().beginTransaction().setCustomAnimations(2130968579, 2130968580,
                                               2130968579, 2130968580)
                .add(host.getContainerId(), this, "Operation overlay")
                .addToBackStack((String)null)
                .commit();
    }

    public void dismiss() {
        if(isAdded())
            getFragmentManager().popBackStack();
    }
}
