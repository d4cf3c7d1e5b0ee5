package com.welsatix.core.can;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A byte stream link to a bus adapter. The streams are null while not connected.
 */
public interface BusConnection {

    /**
     * Blocks until connected or failed. Returns true on success.
     */
    boolean connect(String address);

    void disconnect();

    InputStream getInputStream();

    OutputStream getOutputStream();

    boolean isConnected();
}
