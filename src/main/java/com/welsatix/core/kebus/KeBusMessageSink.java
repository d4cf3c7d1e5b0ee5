package com.welsatix.core.kebus;

/**
 * Interface that describes methods used to deliver {@link KeBusMessage KeBus
 * messages} to another class.
 */
public interface KeBusMessageSink {
	/**
	 * Called under the router's lock.
	 */
	void onMessage(KeBusMessage message);
}
