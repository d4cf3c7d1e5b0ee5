package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Interface for bluetooth link frame decoding
 * and setting up frame consumer for decoded frames
 */
interface BluetoothLinkDecoder {

    public void setFrameSink(BluetoothLinkFrameSink fs);

    /**
     * Bytes may be split across calls in any way; the parser state carries over from one feed to
     * the next.
     */
    public void feed(byte[] data, int length);

    public boolean isSynced();

    public void reset();
}
