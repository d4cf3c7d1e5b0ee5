/*
 * Abstract base holding the fields every Backup shares; subclasses supply reset and their list of
 * ConfigFile objects.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.weldingmachine.Family;

import java.util.Date;
import java.util.List;
import java.util.UUID;

abstract class BackupData implements Backup {

    private String id;
    private Date time;
    private Family family;
    private String name;
    private int subsystem;

    /**
     * Leaves id, time, family and name null and subsystem 0.
     */
    protected BackupData() {}

    /**
     * Each backup made here gets a fresh random UUID string as its id, so two backups with
     * identical data still differ by id.
     */
    protected BackupData(Date time, Family family, String name, int subsystem) {
        this.id = UUID.randomUUID().toString();
        this.time = time;
        this.family = family;
        this.name = name;
        this.subsystem = subsystem;
    }

    abstract void reset();

    abstract List<ConfigFile> getConfigFiles();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public Family getFamily() {
        return family;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getSubsystem() {
        return subsystem;
    }
}
