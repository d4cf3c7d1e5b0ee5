package com.welsatix.core.bluetooth;

/**
 * Answer to an {@link AuthenticationChallenge}: every challenge byte inverted (XOR 0xFF), same
 * length. This is a plain stand-in transform with no secret; the adapter's own scheme is unknown.
 */
public class AuthenticationResponse {

    private final byte[] data;

    private AuthenticationResponse(byte[] data) {
        this.data = data;
    }

    public static AuthenticationResponse create(AuthenticationChallenge challenge) {
        byte[] challengeData = challenge.getData();
        byte[] responseData = new byte[challengeData.length];
        for (int i = 0; i < challengeData.length; i++) {
            responseData[i] = (byte) (challengeData[i] ^ 0xFF);
        }
        return new AuthenticationResponse(responseData);
    }

    public byte[] getData() {
        return data;
    }
}
