/*
 * Holds one KeBus message: a command, sender and receiver IDs, a flags byte and a payload. All
 * fields are final and only set by the constructors, but the payload array is stored by reference,
 * not copied.
 */
package com.welsatix.core.kebus;

/**
 * A representation of a single KeBus message.
 * 
 */
public class KeBusMessage {

	private final KeBusCommand command;
	private final KeBusDeviceId sender;
	private final KeBusDeviceId receiver;
	private final byte flags;
	private final byte[] payload;

	public KeBusMessage(KeBusCommand command, KeBusDeviceId sender, KeBusDeviceId receiver, byte flags, byte[] payload) {
		this.command = command;
		this.sender = sender;
		this.receiver = receiver;
		this.flags = flags;
		this.payload = payload;
	}

	/**
	 * Copies field references only, so the new message and m share one payload array.
	 */
	public KeBusMessage(KeBusMessage m) {
		this.command = m.command;
		this.sender = m.sender;
		this.receiver = m.receiver;
		this.flags = m.flags;
		this.payload = m.payload;
	}

	public KeBusCommand getCommand() {
		return this.command;
	}

	public KeBusDeviceId getSender() {
		return this.sender;
	}

	public KeBusDeviceId getReceiver() {
		return this.receiver;
	}

	public byte getFlags() {
		return this.flags;
	}

	/**
	 * Returns the stored array itself, so changes by the caller show in this message.
	 */
	public byte[] getPayload() {
		return this.payload;
	}

	@Override
	public String toString() {
		// The flags and payload are left out of the text.
		return String.format("KeBusMessage: command=%s, sender=%s, receiver=%s", this.command, this.sender, this.receiver);
	}
}
