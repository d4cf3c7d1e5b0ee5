package com.welsatix.connection.bluetooth_legacy;

import javax.inject.Inject;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Implementation for bluetooth link frame encoding
 * without any protecting crc
 */
class BluetoothLinkEncoderNoCRC implements BluetoothLinkEncoder {

    @Inject
    BluetoothLinkEncoderNoCRC() { }

    /**
     * Encode bluetooth link frame into byte array
     *
     * @param frame to encode
     * @return encoded bytes or null if encoding failed
     */
    @Override
    public byte[] encode(BluetoothLinkFrame frame) {

        byte[] data = null;

        if (frame != null) {
            int length = frame.getLength();
            // Same layout as the CRC encoder, without the two CRC bytes: sync with sequence, type,
            // length, then the payload.
            data = new byte[length + 3];
            data[0] = (byte) ( frame.getSequence() & 0x0F  | 0xF0 ); // Sequence number & SOF
            data[1] = (byte) ( frame.getType() ); // Frame type
            // Only the low 8 bits of the length are sent, so the payload must be at most 255 ints.
            data[2] = (byte) ( length ); // Length
            int[] payload = frame.getData();
            for (int i = 0; i < length; ++i ) {
                data[3+i] = (byte) ( payload[i] );
            }
        }

        return data;
    }
}
