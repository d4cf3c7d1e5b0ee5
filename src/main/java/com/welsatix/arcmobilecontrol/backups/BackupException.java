/*
 * Checked exception for backup failures, carrying a message and optionally the underlying cause.
 */
package com.welsatix.arcmobilecontrol.backups;

public class BackupException extends Exception {

    public BackupException(String message) {
        super(message);
    }

    public BackupException(String message, Throwable cause) {
        super(message, cause);
    }
}
