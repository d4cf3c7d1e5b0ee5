package com.welsatix.core.deviceinfo;

import static org.junit.Assert.assertEquals;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterNameVersion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/**
 * ParameterFileBase.parse tries layouts 1, 2, 3, ... and keeps the first whose Version field
 * matches it.
 */
public class DeviceInfoFileTest {

    @Test
    public void readsTheLayoutThatTheFileDeclares() throws Exception {
        // A version 3 file also parses with the shorter layouts 1 and 2, whose Version does not match.
        DeviceInfoFile v3 = new DeviceInfoFile();
        v3.parse(deviceInfo(3, 164, "FastMig X"));
        assertEquals(3L, (long) v3.getValueAccess().getValue(ParameterNameVersion.Version, Long.class));
        assertEquals("FastMig X", new DeviceInfoStore(v3.getValueAccess()).getFamilyName());

        DeviceInfoFile v1 = new DeviceInfoFile();
        v1.parse(deviceInfo(1, 48, null));
        assertEquals("", new DeviceInfoStore(v1.getValueAccess()).getFamilyName());
    }

    @Test(expected = ParseException.class)
    public void rejectsShortFile() throws Exception {
        new DeviceInfoFile().parse(deviceInfo(3, 40, null));
    }

    @Test(expected = ParseException.class)
    public void rejectsUnknownVersion() throws Exception {
        new DeviceInfoFile().parse(deviceInfo(4, 164, "FastMig X"));
    }

    /**
     * Little-endian u32 version, zeros, and in a version 3 sized file the family name at offset 100.
     */
    private static byte[] deviceInfo(int version, int size, String familyName) {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(version);
        if (familyName != null) {
            buffer.position(100);
            buffer.put(familyName.getBytes());
        }
        return buffer.array();
    }
}
