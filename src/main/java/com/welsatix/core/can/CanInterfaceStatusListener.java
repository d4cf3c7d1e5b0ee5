package com.welsatix.core.can;

/**
 * Receives connection state changes and status texts of a {@link CanInterface}.
 */
public interface CanInterfaceStatusListener {

    void onConnectionStateChanged(CanInterface.ConnectionState state);

    /**
     * A human readable status text of the link, e.g. "Connecting".
     */
    void onStatus(String status);
}
