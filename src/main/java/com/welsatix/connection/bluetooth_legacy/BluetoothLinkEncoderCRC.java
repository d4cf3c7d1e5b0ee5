package com.welsatix.connection.bluetooth_legacy;

import javax.inject.Inject;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Implementation for bluetooth link frame encoding
 * including separate crc protecting header and payload
 */
class BluetoothLinkEncoderCRC implements BluetoothLinkEncoder {

    @Inject
    BluetoothLinkEncoderCRC() { }

    /**
     * Encode bluetooth link frame into byte array
     *
     * @param frame to encode
     * @return encoded byte array or null if encoding failed
     */
    @Override
    public byte[] encode(BluetoothLinkFrame frame) {

        byte[] data = null;

        if (frame != null) {
            int payloadLength = frame.getLength();
            // Five header bytes: sync with sequence, type, length, header CRC, payload CRC. The
            // payload follows.
            data = new byte[payloadLength + 5];
            // Only the low nibble of the sequence is kept. Example: 17 becomes 0xF1.
            data[0] = (byte) ( frame.getSequence() & 0x0F  | 0xF0 ); // Sequence number & SOF
            data[1] = (byte) ( frame.getType() ); // Frame type
            // Only the low 8 bits of the length are sent, so the payload must be at most 255 ints.
            data[2] = (byte) ( payloadLength ); // Length

            Checksum crc = new BluetoothLinkChecksum();

            // n is an end index, so this sums bytes 0..2, the same header bytes the decoder
            // checks.
            crc.addBytes(data, 3, 0); // HEADER crc set to byte 3

            data[3] = (byte) ( crc.getValue() & 0xFF );

            int[] payload = frame.getData();

            crc = new BluetoothLinkChecksum(); // new checksum for the payload crc

            // Each int adds in full, but only the low byte of the sum is kept.
            crc.addInts( payload );

            data[4] = (byte) ( crc.getValue() & 0xFF );

            for ( int i = 0; i < payloadLength; ++i ) {
                data[5+i] = (byte) ( payload[i] );
            }
        }

        return data;
    }
}
