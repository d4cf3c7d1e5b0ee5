/*
 * Serializable view of a stored backup: id, time, Family, subsystem and a name, which alone can be
 * changed.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.weldingmachine.Family;

import java.io.Serializable;
import java.util.Date;

public interface Backup extends Serializable {
    String getId();
    Date getTime();
    Family getFamily();
    String getName();
    void setName(String name);
    int getSubsystem();
}
