/*
 * Parses a byte stream into link frames that carry no checksum, using consecutive sequence numbers
 * to judge whether it is aligned to frame boundaries. A frame is a start byte with 0xF in the high
 * nibble and the sequence in the low nibble, a type byte, a length byte, and that many payload
 * bytes. feed() drives processByte, where state picks the handler. After each frame, state 4
 * requires the next in-order start byte; a break leads to state 5, which waits for a start byte
 * with sequence 0. Frames reach the sink only while isSynced() holds.
 */
package com.welsatix.connection.bluetooth_legacy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Implementation for bluetooth link frame decoding
 * for detection and decoding only
 */
class BluetoothLinkDecoderNoCRC
        implements BluetoothLinkDecoder
{

    private static final Logger log = LoggerFactory.getLogger(BluetoothLinkDecoderNoCRC.class);

    private int state;
    private int payloadRemaining;
    private int sequence;
    private int frameType;

    private int syncCount;
    private final Object lock;
    private BluetoothLinkFrameSink sink;
    private final List<Integer> payloadBytes;


    @Inject
    BluetoothLinkDecoderNoCRC() {
        state = 0;
        payloadRemaining = 0;
        sequence = 0;
        frameType = 0;
        syncCount = 0;
        lock = new Object();
        sink = null;
        payloadBytes = new ArrayList<Integer>();
    }

    /**
     * Takes any sequence, unlike onSequence, so the first frame sets the reference value. Other
     * bytes are ignored.
     */
    private void onSync(int b) {
        if ( ( b & 0xF0 ) == 0xF0 ) {
            sequence = b - 0xF0;
            state = 1;
            payloadRemaining = 0;
            payloadBytes.clear();
        }
    }

    private void onFrameType(int b) {
        if (   (b == 0x10) || (b == 0x11) ||
                (b == 0x20) || (b == 0x30) || (b == 0x40)
                ) {
            frameType = b;
            state = 2;
        } else {
            // An unknown type returns to hunting without clearing syncCount, so the next start
            // byte is accepted whatever its sequence, and the count carries on.
            state = 0;
        }
    }

    /**
     * A zero length completes the frame at once, and state 4 then expects the next start byte
     * directly.
     */
    private void onLength(int b) {
        payloadRemaining = b;
        if (payloadRemaining > 0) {
            state = 3;
        } else {
            emitFrame();
            state = 4;
        }
    }

    private void onPayloadByte(int b) {
        payloadRemaining = payloadRemaining - 1;
        payloadBytes.add(b);
        if (payloadRemaining <= 0) {
            emitFrame();
            state = 4;
        }
    }

    private void onSequence(int b) {
        int s = b - 0xF0;

        // Accepts only the previous sequence plus one, with 0x0F wrapping to 0: after sequence 5,
        // 0xF6 passes, while 0xF5 or any other byte breaks sync. Only 0xF1 to 0xFF, or 0xF0 after
        // 0x0F, can satisfy this test.
        if ( ( ( s - sequence) == 1 ) || ( ( sequence == 0x0F ) && (s == 0) ) ) {
            syncCount = syncCount + 1;
            onSync(b);
        } else {
            log.warn("Lost frame sync after receiving " + syncCount + " in sync");
            syncCount = 0;
            state = 5;
        }
    }

    /**
     * Only 0xF0 restarts parsing, so after a break or a reset the decoder waits for a frame with
     * sequence 0.
     */
    private void onResync(int b) {
        if ( b == 0xF0 ) {
            onSync(b);
        }
    }

    @Override
    public boolean isSynced() {
        // Counting from a start point, the first frame leaves syncCount at 0 and each in-order
        // successor adds one. The 17th frame is therefore the first delivered, and emitFrame
        // silently drops the earlier ones.
        return ( syncCount > 15 );
    }

    private void emitFrame() {
        if ( isSynced() ) {
            int[] dataArray = null;
            if ( payloadBytes.size() > 0 ) {
                dataArray = new int[ payloadBytes.size() ];
                for ( int i = 0; i < payloadBytes.size(); ++i ) {
                    dataArray[i] = payloadBytes.get(i);
                }
            }
            synchronized(lock) {
                if ( sink != null ) {
                    BluetoothLinkFrame frame = new BluetoothLinkFrame(sequence, frameType, dataArray);
                    sink.onFrame( frame );
                }
            }
        }
    }

    /**
     * Sets up a sink for link frames
     * The given sink will be called each time a new
     * frame has been decoded
     *
     * @param fs the sink to use for decoded frames
     */
    @Override
    public void setFrameSink(BluetoothLinkFrameSink fs) {
        synchronized(lock) {
            sink = fs;
        }
    }

    /**
     * Processes given data for new link frames
     *
     * @param data that will be processed
     * @param length of data
     */
    @Override
    public void feed( byte[] data, int length ) {
        if ( (data != null) && ( data.length >= length )  ) {
            for ( int i = 0; i < length; ++i ) {
                processByte( ((int)data[i]) & 0xFF );
            }
        }
    }

    public void processByte(int in)
    {
        // STATE MACHINE
        if ( state == 0 ) onSync(in);
        else if ( state == 1 ) onFrameType(in);
        else if ( state == 2 ) onLength(in);
        else if ( state == 3 ) onPayloadByte(in);
        else if ( state == 4 ) onSequence(in);
        else if ( state == 5 ) onResync(in);
        else onSync(in);
    }


    @Override
    public void reset() {
        // Moves to state 5, so parsing resumes at the next 0xF0 start byte, where onSync discards
        // any partial payload.
        syncCount = 0;
        state = 5;
    }
}
