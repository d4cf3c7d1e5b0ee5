package com.welsatix.core.kebus;

/**
 * Interface that describes methods used to capture {@link KeBusMessage KeBus
 * messages}s.
 */
public interface KeBusMessageSource {
	/**
	 * Only messages whose receiver equals deviceId are delivered.
	 */
	void addSink(KeBusDeviceId deviceId, KeBusMessageSink sink);

	/**
	 * Every incoming message is delivered.
	 */
	void addSink(KeBusMessageSink sink);
}
