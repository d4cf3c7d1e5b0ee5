package com.welsatix.arcmobilecontrol.activities;

import android.os.Parcelable;

import java.util.List;

/**
 * State kept across a configuration change. Each field mirrors the activity field of the same
 * name.
 */
class ConnectionActivity_$NonConfigurationInstancesHolder
{

    public boolean savedFlag;
    /**
     * Holds the superclass's value.
     */
    public Object customInstance;
    public Parcelable savedParcelable;
    public boolean savedOption;
    public boolean reconnecting;
    public List<Object> savedItems;
    public Integer savedIndex;
    public boolean savedToggle;
}
