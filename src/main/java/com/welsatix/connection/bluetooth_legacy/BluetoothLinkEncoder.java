package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Interface for bluetooth link frame encoding
 */
interface BluetoothLinkEncoder {

    public byte[] encode(BluetoothLinkFrame frame);

}
