/*
 * Converts between KeBusMessage objects and CAN frames, in both directions.
 */
package com.welsatix.core.kebus;

import com.welsatix.core.can.CanFrame;

interface KeBusProtocol {

    CanFrame encode(KeBusMessage message);

    KeBusMessage decode(CanFrame frame);

}
