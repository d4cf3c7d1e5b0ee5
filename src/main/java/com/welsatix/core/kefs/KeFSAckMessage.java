/*
 * Acknowledgement message that adds an Error code and the local handle to the remote handle kept
 * by its parent, and is built from an existing KeBus message.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSAckMessage extends KeFSRemoteHandleMessage {
    private final Error error;
    private final byte localHandle;

    public KeFSAckMessage(KeBusMessage canMessage, Error error, byte localHandle, byte remoteHandle) {
        super(canMessage, remoteHandle);
        this.error = error;
        this.localHandle = localHandle;
    }

    public Error getError() {
        return error;
    }

    public byte getLocalHandle() {
        return localHandle;
    }
}
