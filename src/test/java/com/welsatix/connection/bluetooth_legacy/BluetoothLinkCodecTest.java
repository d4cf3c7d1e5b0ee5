/*
 * Checks the CRC-checked link encoder and decoder as a pair: frames are encoded to bytes,
 * optionally damaged or split, and fed to the decoder, which hands each accepted frame to the sink
 * that collects them in received. JUnit makes a new instance for each test, so received starts
 * empty every time. setUp must register the sink before any feed, or decoded frames have nowhere
 * to go.
 */
package com.welsatix.connection.bluetooth_legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welsatix.core.can.CanFrame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The legacy link codec with CRC, as LegacyBluetoothCanModule binds it.
 */
public class BluetoothLinkCodecTest {

    private final BluetoothLinkEncoder encoder = new BluetoothLinkEncoderCRC();
    private final BluetoothLinkDecoder decoder = new BluetoothLinkDecoderCRC();
    private final List<BluetoothLinkFrame> received = new ArrayList<BluetoothLinkFrame>();

    @Before
    public void setUp() {
        decoder.setFrameSink(new BluetoothLinkFrameSink() {
            @Override
            public void onFrame(BluetoothLinkFrame frame) {
                received.add(frame);
            }
        });
    }

    @Test
    public void crcErrorDropsTheFrame() {
        byte[] badHeader = encoder.encode(new BluetoothLinkFrame(1, 0x30, new int[] { 1, 2, 3 }));
        // Changing one byte of the encoded frame makes its CRC check fail, so the decoder must
        // drop it.
        badHeader[3]++;
        feed(badHeader);
        byte[] badPayload = encoder.encode(new BluetoothLinkFrame(1, 0x30, new int[] { 1, 2, 3 }));
        badPayload[6]++;
        feed(badPayload);
        assertEquals(0, received.size());

        // A valid frame after two damaged ones must still decode, so a CRC failure must not leave
        // the decoder stuck.
        feed(encoder.encode(new BluetoothLinkFrame(1, 0x30, new int[] { 4, 5, 6 })));
        assertEquals(1, received.size());
        assertArrayEquals(new int[] { 4, 5, 6 }, received.get(0).getData());
    }

    @Test
    public void frameSplitAcrossReadsIsJoined() {
        byte[] bytes = encoder.encode(new BluetoothLinkFrame(1, 0x30, new int[] { 7, 8, 9, 10 }));
        // Splitting after 4 bytes means the first feed holds only part of a frame; nothing may
        // reach the sink until the rest arrives.
        byte[] first = new byte[4];
        byte[] second = new byte[bytes.length - 4];
        System.arraycopy(bytes, 0, first, 0, first.length);
        System.arraycopy(bytes, 4, second, 0, second.length);

        decoder.feed(first, first.length);
        assertEquals(0, received.size());
        decoder.feed(second, second.length);
        assertEquals(1, received.size());
        assertArrayEquals(new int[] { 7, 8, 9, 10 }, received.get(0).getData());
    }

    @Test
    public void canFrameSurvivesEncodingAndDecoding() {
        // The values 0x80, 0xFF and 0x7F sit at the edges of the signed byte range, so any sign
        // slip in the byte and int conversions would change them.
        byte[] data = { (byte) 0x80, (byte) 0xFF, 0x00, 0x7F, 0x12, (byte) 0xA5, 0x5A, (byte) 0xF1 };
        // 48 equals the 0x30 used in the other tests; the CAN frame is wrapped in a link frame,
        // encoded and decoded, then unwrapped.
        feed(encoder.encode(BluetoothFrameConverter.encode(1, 48, new CanFrame(0x1ABCDEF5, data))));

        assertEquals(1, received.size());
        CanFrame[] frames = BluetoothFrameConverter.decode(received.get(0));
        assertEquals(1, frames.length);
        assertEquals(0x1ABCDEF5, frames[0].getId());
        assertArrayEquals(data, frames[0].getData());
    }

    /**
     * Feeds the whole array as a single read.
     */
    private void feed(byte[] bytes) {
        decoder.feed(bytes, bytes.length);
    }
}
