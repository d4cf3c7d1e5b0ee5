package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.CanFrame;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Class converting a bluetooth frame into a can frame
 */
class BluetoothFrameConverter {

    /**
     * Check bluetooth buffer boundaries before accessing data
     *
     * @param offset to bluetooth buffer at frame start
     * @param data to check
     * @return true if buffer provides length of 16 bytes starting
     *               from given offset, false otherwise
     */
    private static boolean hasRoom(int offset, int[] data) {

        // Checks the whole 16-byte slot, not just the field being read or written. A negative
        // offset or a short or null buffer fails the check.
        return (((data != null) &&
                (data.length >= (offset + 16))) &&
                (offset >= 0));
    }

    /**
     * Read bluetooth dlc value from 16 byte buffer
     *
     * @param offset to bluetooth buffer at frame start
     * @param data to read
     * @return dlc value or 0 if no data was found
     */
    private static int readDlc(int offset, int[] data) {
        int v = 0;
        if (hasRoom(offset, data)) {
            int i = offset + 14;
            // The DLC is the low nibble of slot byte 14, so it reads as 0..15. decode rejects
            // values above 8.
            v = (int) (data[i + 0] & 0x0F);
        }
        return v;
    }

    /**
     * Write bluetooth dlc value to 16 byte buffer
     *
     * @param value of dlc
     * @param offset to bluetooth buffer at frame start
     * @param data to write
     */
    private static void writeDlc(int value, int offset, int[] data) {
        // A DLC outside 0..8 is not written, so the byte keeps its earlier value, which is 0 in a
        // freshly allocated buffer.
        if (hasRoom(offset, data) && (value >= 0) && (value <= 8)) {
            int i = offset + 14;
            data[i + 0] = (int) (value & 0x0F);
        }
    }

    /**
     * Read bluetooth id value from 16 byte buffer
     *
     * @param offset to bluetooth buffer at frame start
     * @param data to read
     * @return id value or 0 if no data was found
     */
    private static int readId(int offset, int[] data) {
        int id = 0;
        if (hasRoom(offset, data)) {
            int i = offset + 0;
            // Little-endian id in slot bytes 0..3. Example: 0x12345678 is stored as 0x78, 0x56,
            // 0x34, 0x12. Byte 3 shifted by 24 can set the sign bit of the int.
            id = ((int) (data[i + 0] & 0xFF) << 0) |
                    ((int) (data[i + 1] & 0xFF) << 8) |
                    ((int) (data[i + 2] & 0xFF) << 16) |
                    ((int) (data[i + 3] & 0xFF) << 24);

        }
        return id;
    }

    /**
     * Write bluetooth id value to 16 byte buffer
     *
     * @param id value to write
     * @param offset to bluetooth buffer at frame start
     * @param data to write
     */
    private static void writeId(int id, int offset, int[] data) {
        if (hasRoom(offset, data)) {
            int i = offset + 0;
            // Same little-endian order that readId expects.
            data[i + 0] = (int) (id >> 0) & 0xFF;
            data[i + 1] = (int) (id >> 8) & 0xFF;
            data[i + 2] = (int) (id >> 16) & 0xFF;
            data[i + 3] = (int) (id >> 24) & 0xFF;
        }
    }

    /**
     * Read bluetooth frame payload data
     *
     * @param offset of the SOF in the data
     * @param data 16 byte long buffer for reading payload data
     *          payload bytes start from 4 and end to 4 + dlc
     * @param dlc data length (0-8)
     * @return a byte array of payload data or null if no data available
     */
    private static byte[] readData(int offset, int[] data, int dlc) {
        byte[] d = null;
        if (hasRoom(offset, data)) {
            // A DLC of 0 gives an empty array, not null.
            d = new byte[dlc];
            for (int i = 0; i < dlc; ++i) {
                d[i] = (byte) (data[(offset + 4) + i]);
            }
        }
        return d;
    }

    /**
     * Write bluetooth frame payload data
     * The data bytes must be at most 8 bytes long
     * If bluetooth data buffer does not fit the data it will not be saved
     *
     * @param data to write
     * @param offset to bluetooth buffer at frame start
     * @param di buffer for bluetooth data writing
     */
    private static void writeData(byte[] data, int offset, int[] di) {
        // data must not be null and must hold at most 8 bytes. Payload sits in slot bytes 4..11,
        // and longer data would run into bytes 12 and up.
        if (hasRoom(offset, di)) {
            for (int i = 0; i < data.length; ++i) {
                di[(offset + 4) + i] = (int) (data[i] & 0xFF);
            }
            // Clears the rest of the 8 payload bytes, so shorter data leaves no stale bytes in the
            // slot.
            for (int i = data.length; i < 8; ++i) {
                di[(offset + 4) + i] = 0;
            }
        }
    }

    /**
     * Create a bluetooth link frame from a single can frame
     *
     * @param sequence bluetooth link frame sequence number (0-15)
     * @param type bluetooth link frame type
     * @param frame a can frame
     * @return BluetoothLinkFrame instance or null if the conversion failed
     */
    public static BluetoothLinkFrame encode(int sequence, int type, CanFrame frame) {
        return encode(sequence, type, new CanFrame[] { frame });
    }

    /**
     * Create a bluetooth link frame from array of can frames
     *
     * @param sequence bluetooth link frame sequence number (0-15)
     * @param type bluetooth link frame type
     * @param frames an array of can frames
     * @return BluetoothLinkFrame instance or null if the conversion failed
     */
    public static BluetoothLinkFrame encode(int sequence, int type, CanFrame[] frames) {
        BluetoothLinkFrame btf = null;
        if ((frames != null) && (frames.length > 0)) {
            // Each CAN frame takes one 16-byte slot. Example: 3 frames give a 48-int payload.
            int datalen = frames.length * 16;
            int data[] = new int[datalen];
            for (int i = 0; i < frames.length; ++i) {
                int offset = i * 16;
                writeId(frames[i].getId(), offset, data);
                writeDlc(frames[i].getDataLength(), offset, data);
                writeData(frames[i].getData(), offset, data);
                btf = new BluetoothLinkFrame(sequence, type, data);
            }
        }
        return btf;
    }

    /**
     * Create an array of can frame instances from a bluetooth link frame
     *
     * @param frame an instance of BluetoothLinkFrame
     * @return an array of CanFrame instances
     *         or null if the frame contains no can frames
     */
    public static CanFrame[] decode(BluetoothLinkFrame frame) {
        CanFrame[] frames = null;
        // Only types 0x20 and 0x30 carry CAN frames. Other types, or payloads under 16 ints,
        // return null.
        if ((frame != null) &&
            ((frame.getType() == 0x20) || (frame.getType() == 0x30)) &&
            (frame.getLength() >= 16)) {
            // Trailing ints beyond a multiple of 16 are ignored. Example: a length of 40 gives 2
            // frames, and 8 ints are dropped.
            int numframes = frame.getLength() / 16;
            frames = new CanFrame[numframes];
            for (int i = 0; i < numframes; ++i) {
                int offset = i * 16;
                int data[] = frame.getData();
                int id = readId(offset, data);
                int dlc = readDlc(offset, data);
                byte[] buffer = null;
                // A DLC of 9..15 leaves buffer null, and that null is passed to CanFrame.
                if ((dlc >= 0) && (dlc <= 8)) {
                    buffer = readData(offset, data, dlc);
                }
                frames[i] = new CanFrame(id, buffer);
            }
        }
        return frames;
    }
}
