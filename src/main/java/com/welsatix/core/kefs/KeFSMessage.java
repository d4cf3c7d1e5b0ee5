/*
 * KeFS message type constructed from an existing KeBus message.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSMessage extends KeBusMessage {
    public KeFSMessage(KeBusMessage canMessage) {
        super(canMessage);
    }
}
