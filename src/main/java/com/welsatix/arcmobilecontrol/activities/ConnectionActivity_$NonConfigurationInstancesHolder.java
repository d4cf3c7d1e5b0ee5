/*
 * Plain carrier for the activity state that ConnectionActivity_ keeps across configuration
 * changes, plus the superclass's own retained object in customInstance.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.os.Parcelable;

import java.util.List;

class ConnectionActivity_$NonConfigurationInstancesHolder
{

    public boolean settingsShown;
    public Object customInstance;
    public Parcelable scrollState;
    public boolean panelExpanded;
    public boolean reconnecting;
    public List<Object> expandedItems;
    public Integer graphId;
    public boolean connecting;
}
