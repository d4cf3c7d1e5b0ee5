/*
 * Shows an alert on a host from title and body resource ids.
 */
package com.welsatix.view;

import com.welsatix.arcmobilecontrol.views.FragmentHost;

public interface Alerts {

    void showAlert(FragmentHost host, int titleResourceId, int bodyResourceId);

}
