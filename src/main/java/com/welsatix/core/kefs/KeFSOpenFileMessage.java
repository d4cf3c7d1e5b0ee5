/*
 * A parsed file-open reply that carries the file, the requested mode and the one-byte handle
 * assigned to the opened file.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSOpenFileMessage extends KeFSMessage {
    private final KeFSFile file;
    private final FileMode mode;
    private final byte handle;


    public KeFSOpenFileMessage(KeBusMessage base, KeFSFile file, FileMode mode, byte handle) {
        super(base);
        this.file = file;
        this.mode = mode;
        this.handle = handle;
    }

    public KeFSFile getFile() {
        return file;
    }

    /**
     * Being a Java byte, the handle is signed and ranges from -128 to 127.
     */
    public byte getHandle() {
        return handle;
    }
}
