package com.welsatix.core.curve;

import static org.junit.Assert.assertEquals;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterNameCurveWizard;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

/**
 * The curve wizard holds a u8 version and then curve records up to the end of the file, each
 * closed by a "\n\r" or "\r\n" mark.
 */
public class CurveWizardFileTest {

    @Test
    public void readsRecordsWithEitherEndMark() throws Exception {
        CurveWizardFile file = new CurveWizardFile();
        file.parse(wizard(record((short) 3338), record((short) 2573)));
        CurveInfo[] curves = file.getValueAccess().getValue(ParameterNameCurveWizard.CurveInfos, CurveInfo[].class);
        assertEquals(2, curves.length);
        assertEquals((short) 0x9044, curves[1].getDir());
        assertEquals("Fe", curves[1].getCategory());
    }

    @Test(expected = ParseException.class)
    public void rejectsRecordWithoutEndMark() throws Exception {
        new CurveWizardFile().parse(wizard(record((short) 0)));
    }

    @Test(expected = ParseException.class)
    public void rejectsTruncatedRecord() throws Exception {
        byte[] record = record((short) 3338);
        new CurveWizardFile().parse(wizard(record, Arrays.copyOf(record, 6)));
    }

    private static byte[] wizard(byte[]... records) {
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        buffer.put((byte) 1);
        for (byte[] record : records) {
            buffer.put(record);
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    /** MIG Fe curve: dir, id, code, three NUL-terminated strings and the end mark, little-endian. */
    private static byte[] record(short endMark) {
        ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) 0x9044).putShort((short) 0x3021).put((byte) 10);
        buffer.put("Ar+18%CO2\0Fe\0Standard\0".getBytes());
        buffer.putShort(endMark);
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
