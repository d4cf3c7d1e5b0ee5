/*
 * Acknowledgement for a file list request. It adds a file count to the error code and the handles
 * held by its parent.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSFileListAckMessage extends KeFSAckMessage {
    private final int fileCount;

    public KeFSFileListAckMessage(KeBusMessage canMessage, Error error, byte localHandle, byte remoteHandle, int fileCount) {
        super(canMessage, error, localHandle, remoteHandle);
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }
}
