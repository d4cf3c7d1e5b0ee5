package com.welsatix.core.can;

/**
 * One CAN frame: identifier and data bytes. The data array is kept as given.
 */
public class CanFrame {

    private final int id;
    private final byte[] data;

    public CanFrame(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Number of data bytes; 0 when the frame has no data array.
     */
    public int getDataLength() {
        return data == null ? 0 : data.length;
    }
}
