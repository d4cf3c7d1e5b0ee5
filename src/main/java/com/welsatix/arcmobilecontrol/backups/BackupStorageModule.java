/*
 * Provides a singleton ConfigBackupStorage backed by JsonConfigBackupStorage, using Files from the
 * graph and the storage path given when the module is constructed.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.file.Files;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = ConfigBackupStorage.class)
public class BackupStorageModule {

    private final String storagePath;

    public BackupStorageModule(String storagePath) {
        this.storagePath = storagePath;
    }

    @Provides
    @Singleton
    ConfigBackupStorage provideBackupStorage(Files files) {
        return new JsonConfigBackupStorage(files, storagePath);
    }
}
