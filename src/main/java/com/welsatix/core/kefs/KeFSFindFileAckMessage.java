/*
 * Acknowledgement that adds a file type, a file id and an index byte to the base error code and
 * the local and remote handles. All fields are set only by the constructor.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSFindFileAckMessage extends KeFSAckMessage {
    private final short fileType;
    private final short fileId;
    private final byte fileIndex;

    public KeFSFindFileAckMessage(KeBusMessage canMessage, Error error, byte localHandle, byte remoteHandle, short fileType, short fileId,
            byte fileIndex) {
        super(canMessage, error, localHandle, remoteHandle);
        this.fileType = fileType;
        this.fileId = fileId;
        this.fileIndex = fileIndex;
    }
}
