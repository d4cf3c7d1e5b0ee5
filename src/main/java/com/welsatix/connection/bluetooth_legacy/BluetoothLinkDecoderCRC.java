/*
 * Parses a byte stream into link frames, one byte at a time, and hands each verified frame to the
 * registered sink. A frame consists of a start byte with 0xF in the high nibble and the sequence
 * in the low nibble, then a type byte, a length byte, a header checksum over those three bytes, a
 * payload checksum, and finally length payload bytes. feed() drives processByte, where state
 * selects the handler; each handler consumes one byte and sets the next state. A sequence gap, an
 * unknown type or a checksum mismatch calls reset(), which also restarts the count behind
 * isSynced().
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
 * protecting header and payload with separate crc
 */
class BluetoothLinkDecoderCRC implements BluetoothLinkDecoder
{

    private static final Logger log = LoggerFactory.getLogger(BluetoothLinkDecoderCRC.class);

    /**
     * The states run 0 start byte, 1 type, 2 length, 3 header checksum, 4 payload checksum, 5
     * payload bytes; any other value falls back to start-byte hunting.
     */
    private int state;
    private int sequence;
    private int frameType;
    private int payloadLength;
    private final Checksum headerChecksum;
    private final Checksum payloadChecksum;
    private int expectedPayloadCrc;
    private int frameCount;

    private final Object lock;
    private BluetoothLinkFrameSink sink;
    private final List<Integer> payloadBytes;

    @Inject
    BluetoothLinkDecoderCRC() {
        state = 0;
        sequence = 0;
        frameType = 0;
        payloadLength = 0;
        headerChecksum = new BluetoothLinkChecksum();
        payloadChecksum = new BluetoothLinkChecksum();
        expectedPayloadCrc = 0;
        frameCount = 0;
        lock = new Object();
        sink = null;
        payloadBytes = new ArrayList<Integer>();
    }

    /**
     * Bytes without 0xF in the high nibble are skipped. A start byte is accepted only if its
     * sequence is the previous one plus one, modulo 16: after 0x0F, 0xF0 passes because (15+1)%16
     * = 0. Since reset() zeroes sequence, the first frame accepted after construction or a reset
     * must carry sequence 1 (0xF1).
     */
    private void onSync(int b) {
        int s;

        if ( ( b & 0xF0 ) == 0xF0 ) {
            s = ( sequence + 1 ) % 0x10;
            sequence = ( b - 0xF0 );
            if (s == sequence) {
                payloadLength = 0;
                payloadBytes.clear();
                headerChecksum.reset();
                headerChecksum.add(b);
                state = 1;
            } else {
                reset();
            }
        }
    }

    private void onFrameType(int b) {

      if (   (b == 0x10) || (b == 0x11) ||
             (b == 0x20) || (b == 0x30) || (b == 0x40)
          ) {
          frameType = b;
          headerChecksum.add( b );
          state = 2;
      } else {
          log.warn("Unexpected bluetooth frame type " + b);
          reset();
      }
    }

    private void onLength(int b) {

        // Length is a single unsigned byte, so a payload holds 0 to 255 bytes.
        payloadLength = b;
        headerChecksum.add( b );
        state = 3;
    }

    private void onHeaderCrc(int b) {

        if ( headerChecksum.verify( b ) ) {
            state = 4;
        } else {
            log.warn("Bluetooth frame header crc check failed");
            reset();
        }
    }

    private void onPayloadCrc(int b) {

        expectedPayloadCrc = b;

        // The payload sum restarts here for each frame. With length 0, emitFrame runs at once and
        // compares the received byte against the bare seed value.
        payloadChecksum.reset();

        if (payloadLength > 0) {
            state = 5;
        } else {
            emitFrame();
            state = 0;
        }
    }

    private void onPayloadByte(int b) {
        payloadLength = payloadLength - 1;
        payloadBytes.add(b);
        payloadChecksum.add( b );
        if (payloadLength <= 0) {
            emitFrame();
            state = 0;
        }
    }

    private void emitFrame() {
        // A passing frame reaches the sink with null data when it had no payload. frameCount grows
        // even when no sink is set. On a mismatch, reset() runs and the caller then sets state to
        // 0.
        if ( payloadChecksum.verify( expectedPayloadCrc ) ) {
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
            frameCount++;
        } else {
            log.warn("Bluetooth frame payload crc check failed");
            reset();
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
                // Masking turns signed bytes into 0..255; for example, (byte)0xF3 is -13 and
                // becomes 243. If data is shorter than length, the whole call is ignored.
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
        else if ( state == 3 ) onHeaderCrc(in);
        else if ( state == 4 ) onPayloadCrc(in);
        else if ( state == 5 ) onPayloadByte(in);
        else onSync(in);
    }

    /**
     * Clears only sequence, state and frameCount. The payload list and header sum are rebuilt by
     * the next accepted start byte, and the payload sum is rebuilt by onPayloadCrc.
     */
    @Override
    public void reset() {
        sequence = 0;
        state = 0;
        frameCount = 0;
    }

    @Override
    public boolean isSynced() {
        // True from the 21st verified frame since the last reset onward.
        return ( frameCount > 20 );
    }
}
