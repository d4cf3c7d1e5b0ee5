/*
 * Holds a system settings backup as a single ConfigFile with no description; it has no transient
 * state, so reset() does nothing, and that one file is what the storage writes and deletes.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.weldingmachine.Family;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class SystemSettingsBackupData extends BackupData implements SystemSettingsBackup {

    private ConfigFile file;

    private SystemSettingsBackupData() {
    }

    public SystemSettingsBackupData(Date time, Family family, int subsystem, byte[] data) {
        super(time, family, null, subsystem);

        this.file = new ConfigFile(data);
    }

    @Override
    public byte[] getSettingsData() {
        return file.getContent();
    }

    @Override
    public void reset() {
    }

    @Override
    public List<ConfigFile> getConfigFiles() {
        return Collections.singletonList(file);
    }
}
