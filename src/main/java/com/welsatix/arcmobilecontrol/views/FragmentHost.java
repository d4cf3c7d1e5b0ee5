package com.welsatix.arcmobilecontrol.views;

import android.support.v4.app.FragmentManager;

/**
 * An activity that shows dialogs and overlays as fragments in one of its containers.
 */
public interface FragmentHost {
    FragmentManager getSupportFragmentManager();

    /**
     * Id of the container that the fragments are added to.
     */
    int getContainerId();
}
