/*
 * Builds KeFSFile descriptors for the well-known files of KeBus subsystems and devices. Every file
 * passes through createFile, which ORs the fixed product family into bits 12 and up of the type
 * word. Every subsystem file is addressed to the MIGUNIT device of that subsystem. Device files
 * take their id from a static table keyed by device type, and lookups for device types not in the
 * table fail with IllegalArgumentException. The factory keeps no per-instance state.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDevice;
import com.welsatix.core.kebus.KeBusDeviceGeneral;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ProductFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

class KeFSFileFactory implements KeFSFiles {
    private final static ProductFamily productFamily = ProductFamily.FASTMIGPULSE;
    /**
     * The family value is shifted into bits 12 and up of the type word; the cast to short keeps
     * only the low 16 bits.
     */
    private final static short familyBits = (short) (productFamily.getValue() << 12);

    // Device data file id for each device type
    private static final Map<KeBusDevice, Short> deviceFileIds = new HashMap<KeBusDevice, Short>() {
        private static final long serialVersionUID = 1L;

        {
            // Ids are not unique: both data collection devices share 0x09 and all four user
            // interfaces share 0x12, so only the device id stored in the KeFSFile tells them
            // apart.
            put(KeBusDeviceGeneral.POWERSOURCE, (short) 0x01);
            put(KeBusDeviceGeneral.ROBOTINTERFACE, (short) 0x02);
            put(KeBusDeviceGeneral.WGUI, (short) 0x03);
            put(KeBusDeviceGeneral.DLI, (short) 0x04);
            put(KeBusDeviceGeneral.MEMORYSTICK, (short) 0x05);
            put(KeBusDeviceGeneral.WATERCOOLER, (short) 0x06);
            put(KeBusDeviceGeneral.COMPACT, (short) 0x08);
            put(KeBusDeviceGeneral.DATACOLLECTION1, (short) 0x09);
            put(KeBusDeviceGeneral.DATACOLLECTION2, (short) 0x09);
            put(KeBusDeviceGeneral.ARCSENSOR, (short) 0x0A);

            put(KeBusDeviceSubsystem.MIGUNIT, (short) 0x11);
            put(KeBusDeviceSubsystem.USERINTERFACE1, (short) 0x12);
            put(KeBusDeviceSubsystem.USERINTERFACE2, (short) 0x12);
            put(KeBusDeviceSubsystem.USERINTERFACE3, (short) 0x12);
            put(KeBusDeviceSubsystem.USERINTERFACE4, (short) 0x12);

            put(KeBusDeviceSubsystem.SUBFEEDER, (short) 0x16);
            put(KeBusDeviceSubsystem.SUBCOOLER, (short) 0x17);
            put(KeBusDeviceSubsystem.REMOTECONTROL, (short) 0x18);
            put(KeBusDeviceSubsystem.WELDINGCARRIAGE, (short) 0x19);
        }
    };

    @Inject
    public KeFSFileFactory() {
    }

    @Override
    public KeFSFile getSubsystemInfoFile(KeBusSubsystem subsystem) {
        return createFile(subsystemDeviceId(subsystem), (short) 0x05, (short) 0x01);
    }

    @Override
    public KeFSFile getIndexedFile(KeBusSubsystem subsystem, int index) {
        // The int index is truncated to 16 bits by the cast, so index 65537 yields id 1.
        return createFile(subsystemDeviceId(subsystem), (short) 0x04, (short) index);
    }

    @Override
    public List<KeFSFile> getPrimaryFileList(KeBusSubsystem subsystem) {
        List<KeFSFile> list = new ArrayList<KeFSFile>();
        KeBusDeviceId deviceId = subsystemDeviceId(subsystem);
        // The primary and secondary lists both use type 0x07 and differ only in ids; each call
        // returns a new list.
        list.add(createFile(deviceId, (short) 0x07, (short) 0x01));
        list.add(createFile(deviceId, (short) 0x07, (short) 0x03));
        return list;
    }

    @Override
    public List<KeFSFile> getSecondaryFileList(KeBusSubsystem subsystem) {
        List<KeFSFile> list = new ArrayList<KeFSFile>();
        KeBusDeviceId deviceId = subsystemDeviceId(subsystem);
        list.add(createFile(deviceId, (short) 0x07, (short) 0x04));
        list.add(createFile(deviceId, (short) 0x07, (short) 0x05));
        return list;
    }

    @Override
    public KeFSFile getCurveFile(KeBusSubsystem subsystem) {
        // With the family bits ORed in, the type keeps bit 15 set and its low two bits zero, so
        // KeFSCurveFile.from accepts it. Id zero decodes to group 0, number 0 and version 0.
        return createFile(subsystemDeviceId(subsystem), (short) 0x8000, (short) 0x0000);
    }

    @Override
    public KeFSFile getDeviceFile(KeBusDeviceId deviceId) {
        // Throws IllegalArgumentException for a device type not in deviceFileIds.
        return createFile(deviceId, (short) 0x01, getDeviceFileId(deviceId.getDevice()));
    }

    private short getDeviceFileId(KeBusDevice device) {
        // containsKey is checked first because unboxing a null Short returned by get would throw
        // NullPointerException.
        if (!deviceFileIds.containsKey(device)) {
            throw new IllegalArgumentException("No system data file id found for device type " + device);
        }
        return deviceFileIds.get(device);
    }

    private KeFSFile createFile(KeBusDeviceId deviceId, short fileType, short fileId) {
        // Example: a family value of 1 makes familyBits 0x1000, so type 0x05 becomes 0x1005; the
        // id is stored unchanged.
        return new KeFSFile(deviceId, (short) (familyBits | fileType), fileId);
    }

    private KeBusDeviceId subsystemDeviceId(KeBusSubsystem subsystem) {
        // Subsystem files always address the MIGUNIT device within the given subsystem.
        return new KeBusDeviceId(subsystem, KeBusDeviceSubsystem.MIGUNIT);
    }

    @Override
    public KeFSFile getExtendedIndexedFile(final KeBusSubsystem subsystem, final int index) {
        // Extended ids start at 1000, so index 5 gives id 1005. The sum is cast to short, so index
        // 31768 and above wrap to negative ids.
        return createFile(subsystemDeviceId(subsystem), (short) 0x04,
                (short) (index + 1000));
    }
}
