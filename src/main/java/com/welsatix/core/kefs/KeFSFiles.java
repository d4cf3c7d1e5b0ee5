package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.List;

/**
 * File addresses for a subsystem. getDeviceFile in KeFSFileFactory throws for unmapped device
 * types, and extended indexed ids are offset by 1000.
 */
public interface KeFSFiles {
    /** File which contains subsystem information. */
    public KeFSFile getSubsystemInfoFile(KeBusSubsystem subsystem);

    /** File that contains details about the same name device. */
    public KeFSFile getDeviceFile(KeBusDeviceId deviceId);

    /** File that contains indexed group of small items. */
    public KeFSFile getIndexedFile(KeBusSubsystem subsystem, int index);

    /** Same as getIndexedFile but in the extended file id range. **/
    public KeFSFile getExtendedIndexedFile(KeBusSubsystem subsystem, int index);

    /**
     * Primary list of files to load from KeBus devices. Result list might contain files that cannot actually be read
     * because device does not exist.
     */
    public List<KeFSFile> getPrimaryFileList(KeBusSubsystem subsystem);

    /**
     * Secondary list of files to load from KeBus devices. Result list might contain files that cannot actually be read
     * because device does not exist.
     */
    public List<KeFSFile> getSecondaryFileList(KeBusSubsystem subsystem);

    /** File that contains curve set information. **/
    public KeFSFile getCurveFile(KeBusSubsystem subsystem);
}
