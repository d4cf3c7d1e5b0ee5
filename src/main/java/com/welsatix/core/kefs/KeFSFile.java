/*
 * Serializable value naming a file by its device plus 16-bit type and id words. equals and
 * hashCode compare all three, so a KeFSCurveFile equals a plain KeFSFile that has the same fields.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;

import java.io.Serializable;

public class KeFSFile implements Serializable {
    private static final long serialVersionUID = 1L;
    private final KeBusDeviceId device;
    private final short fileType;
    private final short fileId;

    public KeFSFile(KeBusDeviceId device, short fileType, short fileId) {
        this.device = device;
        this.fileType = fileType;
        this.fileId = fileId;
    }

    public KeBusDeviceId getDevice() {
        return device;
    }

    public short getFileType() {
        return fileType;
    }

    public short getFileId() {
        return fileId;
    }

    @Override
    public String toString() {
        // %02X sets only a minimum width; negative shorts print as four hex digits, for example
        // type -32768 shows as 8000.
        return String.format("KeFS file (file type=0x%02X, file id=0x%02X, device %s)", fileType, fileId, device);
    }

    @Override
    public boolean equals(final Object that) {
        return that == this || (that instanceof KeFSFile && maybeEqualsTo((KeFSFile) (Object) that));
    }

    private boolean maybeEqualsTo(final KeFSFile other) {
        // The device must be non-null on both sides for equals, and on this side for hashCode.
        return other.device.equals(device)
                && other.fileType == fileType
                && other.fileId == fileId;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + device.hashCode();
        // Shorts widen with sign before hashing, which stays consistent with the plain value
        // comparison in equals.
        hash = 31 * hash + (int) fileType;
        return 31 * hash + (int) fileId;
    }
}
