package com.welsatix.core.can;

import com.welsatix.core.can.CanInterface.ConnectionState;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connection of the offline simulation. It is connected from construction until disconnect,
 * accepts every frame and drops it, and never receives any.
 */
public class FakeCanConnection extends CanConnectionBase {

    private static final Logger log = LoggerFactory.getLogger(FakeCanConnection.class);

    public FakeCanConnection(String name) {
        super(name);
        // No observers exist yet; CanConnectionController reads the state through isConnected.
        updateState(ConnectionState.CONNECTED);
    }

    @Override
    public boolean isSimulated() {
        return true;
    }

    @Override
    public void send(CanFrame frame) {
        log.trace("Drop frame 0x{}.", Integer.toHexString(frame.getId()));
    }

    @Override
    public void send(List<CanFrame> frames) {
        log.trace("Drop {} frames.", frames.size());
    }

    @Override
    public void disconnect(boolean userAction) {
        updateState(userAction ? ConnectionState.INTENTIONALLY_DISCONNECTED : ConnectionState.NOT_CONNECTED);
    }
}
