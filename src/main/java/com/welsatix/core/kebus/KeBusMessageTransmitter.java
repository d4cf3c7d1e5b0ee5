package com.welsatix.core.kebus;

import java.util.List;

/**
 * Interface that describes methods used to transmit {@link KeBusMessage KeBus
 * messages}.
 */
public interface KeBusMessageTransmitter {

	public void send(KeBusMessage message) throws KeBusMessageTransmitter$SendFailedException;

	/**
	 * All messages are encoded first and then sent together.
	 */
	public void sendAll(List<KeBusMessage> message) throws KeBusMessageTransmitter$SendFailedException;
}
