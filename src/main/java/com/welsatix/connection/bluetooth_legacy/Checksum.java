package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Interface for link frame checksum calculation
 */
interface Checksum {

    public void reset();
    public void add(int b);
    public boolean verify(int crc);
    public int getValue();

    /**
     * Adds buf[offset] up to but excluding buf[n]; n is an end index, not a count.
     */
    public void addBytes(byte[] buf, int n, int offset);

    public void addInts(int[] buf);
}
