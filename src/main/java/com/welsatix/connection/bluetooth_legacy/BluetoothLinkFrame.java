package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * One frame of the legacy Bluetooth link: sequence number (0-15), frame type (0x30 carries CAN
 * frames) and payload bytes held as ints 0-255. The payload may be null when it is empty.
 */
class BluetoothLinkFrame {

    private final int sequence;
    private final int type;
    private final int[] data;

    BluetoothLinkFrame(int sequence, int type, int[] data) {
        this.sequence = sequence;
        this.type = type;
        this.data = data;
    }

    public int getSequence() {
        return sequence;
    }

    public int getType() {
        return type;
    }

    public int[] getData() {
        return data;
    }

    /**
     * Number of payload bytes; 0 when the payload is null.
     */
    public int getLength() {
        return data == null ? 0 : data.length;
    }
}
