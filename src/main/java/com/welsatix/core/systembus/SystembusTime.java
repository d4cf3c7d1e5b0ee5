/*
 * Tracks the latest system clock value broadcast on the KeBus. The constructor subscribes the
 * object under the id returned by getAllId; for each SYSTEM_CLOCK message, onMessage decodes the
 * payload into a Date and stores it under a lock.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusMessageTransmitter;

import java.util.Date;

import javax.inject.Inject;

class SystembusTime implements KeBusMessageSink, TimeAccess {
	private final Object lock = new Object();
	/**
	 * Owned by this instance; conversion runs outside this object's lock.
	 */
	private final TimeConverter converter = new SystembusTimeConverter();
	private final KeBusMessageSource messageSource;
	private final KeBusMessageTransmitter messageTransmitter;
	private final KeBusDeviceIds deviceIds;

	/**
	 * Null until the first clock message arrives; writes are guarded by lock.
	 */
	private Date systemTime = null;

	@Inject
	public SystembusTime(KeBusMessageSource messageSource, KeBusMessageTransmitter messageTransmitter,
			KeBusDeviceIds deviceIds) {
		this.messageSource = messageSource;
		this.messageTransmitter = messageTransmitter;
		this.deviceIds = deviceIds;

		// Subscription happens during construction, so messages can arrive as soon as the source
		// delivers them.
		this.messageSource.addSink(this.deviceIds.getAllId(), this);
	}

	@Override
	public void onMessage(KeBusMessage message) {
		// Messages with any other command are ignored and leave systemTime unchanged.
		if (message.getCommand() == KeBusCommand.SYSTEM_CLOCK) {
			// Throws if the payload is not exactly eight bytes or if the month or year is out of
			// range.
			Date time = converter.convert(message.getPayload());
			synchronized (lock) {
				systemTime = time;
			}
		}
	}
}
