/*
 * Retained across configuration changes: the dialog flag plus whatever the superclass retained.
 */
package com.welsatix.arcmobilecontrol.activities;

class MainActivity_$NonConfigurationInstancesHolder {
    public boolean nfcDialogShown;
    public Object parentState;
}
