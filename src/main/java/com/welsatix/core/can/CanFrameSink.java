package com.welsatix.core.can;

/**
 * Consumer of received CAN frames.
 */
public interface CanFrameSink {

    /**
     * Called on the thread that read the frame.
     */
    void accept(CanFrame frame);
}
