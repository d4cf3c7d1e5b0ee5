package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Interface for bluetooth link frame processors
 */
interface BluetoothLinkFrameSink {

    /**
     * Called on the thread that feeds the decoder, while the decoder holds its sink lock.
     */
    public void onFrame(BluetoothLinkFrame frame);
}
