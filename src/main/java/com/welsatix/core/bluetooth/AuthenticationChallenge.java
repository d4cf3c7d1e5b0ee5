package com.welsatix.core.bluetooth;

/**
 * Challenge bytes sent by the Bluetooth adapter after the socket connects. The connection counts
 * as established once the answer from {@link AuthenticationResponse#create} is written.
 */
public class AuthenticationChallenge {

    private final byte[] data;

    public AuthenticationChallenge(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
