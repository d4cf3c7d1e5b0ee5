/*
 * Value object pairing a KeBus device with the two handle bytes that identify one open file, one
 * remote and one local. equals and hashCode both cover all three fields, so two handles are
 * interchangeable as map keys or set members only when device and both bytes match.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;

class FileHandle {
    private final KeBusDeviceId device;
    private final byte remoteHandle;
    private final byte localHandle;

    public FileHandle(KeBusDeviceId device, byte remoteHandle, byte localHandle) {
        this.device = device;
        this.remoteHandle = remoteHandle;
        this.localHandle = localHandle;
    }

    public KeBusDeviceId getDevice() {
        return device;
    }

    public byte getRemoteHandle() {
        return remoteHandle;
    }

    public byte getLocalHandle() {
        return localHandle;
    }

    @Override
    public String toString() {
        // %01X prints a handle in hex with no padding; a negative byte such as -1 prints as FF,
        // because Formatter adds 2^8 to negative byte values for %X.
        return String.format("FileHandle (device=%s, remoteHandle=0x%01X, localHandle=0x%01X)", device, remoteHandle, localHandle);
    }

    @Override
    public boolean equals(final Object that) {
        // Standard "equals" implementation.
        return that == this || (that instanceof FileHandle && maybeEqualsTo((FileHandle) (Object) that));
    }

    private boolean maybeEqualsTo(final FileHandle other) {
        // The device must be non-null, here and in hashCode.
        return device.equals(other.device) && other.remoteHandle == remoteHandle && other.localHandle == localHandle;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + device.hashCode();
        // Handle bytes widen with sign, so 0xFF contributes -1 to the hash.
        hash = 31 * hash + (int) remoteHandle;
        return 31 * hash + (int) localHandle;
    }
}
