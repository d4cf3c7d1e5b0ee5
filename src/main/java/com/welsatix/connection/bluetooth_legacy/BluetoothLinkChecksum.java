/*
 * Keeps a running additive sum seeded with a fixed value, of which only the low eight bits are
 * reported and compared.
 */
package com.welsatix.connection.bluetooth_legacy;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Checksum calculator for bluetooth link frame header and payload
 */
class BluetoothLinkChecksum
        implements Checksum
{

    private final int initial = 0xAB;
    private int sum;


    BluetoothLinkChecksum() {
        sum = initial;
    }

    @Override
    public void reset() {
        sum = initial;
    }

    @Override
    public void add(int  b) {
        sum = sum + b;
    }

    @Override
    public boolean verify(int crc) {
        return ( getValue() == crc );
    }

    @Override
    public int getValue() {
        return ( sum & 0xFF );
    }

    /**
     * Sums buf[offset] up to but excluding buf[n], so n is an end index and not a count. Bytes are
     * added as signed values, which leaves the low eight bits unchanged: 0xF0 read as -16 and as
     * 240 differ by 256.
     */
    @Override
    public void addBytes(byte[] buf, int n, int offset) {
        for ( int i = offset; i < n ; i++ ) {
            sum = sum + buf[i];
        }
    }

    @Override
    public void addInts(int[] buf) {
        for (int t : buf ) {
            sum = t + sum;
        }
    }
}
