/*
 * Exposes the ConfigBackupOperator from the graph as the singleton ConfigBackupOperations;
 * complete = false lets that operator come from another module.
 */
package com.welsatix.arcmobilecontrol.backups;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = ConfigBackupOperations.class)
public class BackupOperationsModule {

    @Provides
    @Singleton
    ConfigBackupOperations provideConfigBackupOperations(ConfigBackupOperator operator) {
        return operator;
    }
}
