/*
 * Message carrying one file list entry: the type, id, size and flag words of a file, plus the
 * remote handle held by its parent.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSFileListDataMessage extends KeFSRemoteHandleMessage {
    private final short fileType;
    private final short fileId;
    private final short fileSize;
    private final short fileFlags;

    public KeFSFileListDataMessage(KeBusMessage canMessage, byte remoteHandle, short fileType, short fileId, short fileSize,
            short fileFlags) {
        super(canMessage, remoteHandle);
        this.fileType = fileType;
        this.fileId = fileId;
        this.fileSize = fileSize;
        this.fileFlags = fileFlags;
    }

    public short getFileType() {
        return fileType;
    }

    public short getFileId() {
        return fileId;
    }

    /**
     * The size is a signed short, so values above 32767 read back negative; masking with 0xFFFF
     * gives the unsigned amount.
     */
    public short getFileSize() {
        return fileSize;
    }

    public short getFileFlags() {
        return fileFlags;
    }
}
