package com.welsatix.core.can;

/**
 * Sets the connection that the graph's {@link CanInterface} works on.
 */
public interface CanConnectionControl {

    void setConnection(CanConnection connection);
}
