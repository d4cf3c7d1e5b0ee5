/*
 * Feeds type-1 framed bytes one at a time to a ProtocolSerializer, which reports each finished
 * message to the handler: CAN frames go to frames and authentication challenges to challenges.
 * Each message is a type byte, a length byte and that many payload bytes.
 */
package com.welsatix.core.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welsatix.core.can.CanFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The type-1 adapter framing: type byte, length byte, payload.
 */
public class ProtocolSerializerTest {

    /**
     * One serializer keeps its parse state across receive calls, so a message may span several
     * calls.
     */
    private final ProtocolSerializer serializer = new ProtocolSerializer();
    private final List<CanFrame> frames = new ArrayList<CanFrame>();
    private final List<AuthenticationChallenge> challenges = new ArrayList<AuthenticationChallenge>();

    private final ProtocolSerializer.ResultHandler handler = new ProtocolSerializer.ResultHandler() {
        @Override
        public void onCanFrame(CanFrame frame) {
            frames.add(frame);
        }

        @Override
        public void onAuthenticationChallenge(AuthenticationChallenge challenge) {
            challenges.add(challenge);
        }
    };

    @Test
    public void canFramesSurviveEncodingAndDecoding() throws Exception {
        byte[] data = { (byte) 0x80, (byte) 0xFF, 0x00, 0x7F, 0x12, (byte) 0xA5, 0x5A, (byte) 0xF1 };
        // The second frame has an empty payload, so a length of zero must still yield a frame.
        receive(ProtocolSerializer.serializeCanFrames(Arrays.asList(
                new CanFrame(0x1ABCDEF5, data), new CanFrame(0x00000123, new byte[0]))));

        assertEquals(2, frames.size());
        assertEquals(0x1ABCDEF5, frames.get(0).getId());
        assertArrayEquals(data, frames.get(0).getData());
        assertEquals(0x123, frames.get(1).getId());
        assertEquals(0, frames.get(1).getDataLength());
    }

    @Test
    public void unknownMessageIsSkippedByItsLength() throws Exception {
        // Type 0x7E is unknown, so its length byte 3 is used to skip 0x01 0x02 0x04. The next
        // message must then start at 0x02 and be read as a challenge carrying 0x11 0x22.
        receive(new byte[] { 0x7E, 3, 0x01, 0x02, 0x04 });
        receive(new byte[] { 0x02, 2, 0x11, 0x22 });

        assertEquals(0, frames.size());
        assertEquals(1, challenges.size());
        assertArrayEquals(new byte[] { 0x11, 0x22 }, challenges.get(0).getData());
    }

    private void receive(byte[] bytes) {
        for (byte b : bytes) {
            // The mask turns the signed byte into 0..255, for example (byte) 0x80, which is -128,
            // becomes 128.
            serializer.receiveByte(b & 0xFF, handler);
        }
    }
}
