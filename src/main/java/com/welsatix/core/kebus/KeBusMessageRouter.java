/*
 * Joins the KeBus message layer to a CAN interface both ways. The constructor registers the router
 * as the interface's frame sink; each incoming frame is decoded by KeBusProtocol and passed to
 * every sink whose device ID equals the message receiver, or that was added without an ID.
 * Outgoing messages are encoded into frames and sent, with CAN send failures rethrown as
 * KeBusMessageTransmitter$SendFailedException.
 */
package com.welsatix.core.kebus;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Pair;
import com.welsatix.core.can.CanFrame;
import com.welsatix.core.can.CanFrameSink;
import com.welsatix.core.can.CanInterface;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
class KeBusMessageRouter implements
		CanFrameSink,
		KeBusMessageSource,
		KeBusMessageTransmitter {

	private final static Logger log = LoggerFactory.getLogger(KeBusMessageRouter.class);

	/**
	 * Every read and write of sinks happens while holding this lock.
	 */
	private final Object lock = new Object();

	/**
	 * Each entry pairs a receiver filter with a sink; a null filter means the sink gets every
	 * message.
	 */
	private final List<Pair<KeBusDeviceId, KeBusMessageSink>> sinks = CollectionFactory.newArrayList();

	private final CanInterface canInterface;

	private final KeBusProtocol protocol;

	@Inject
	public KeBusMessageRouter(CanInterface canInterface, KeBusProtocol protocol) {
		this.canInterface = canInterface;
		this.protocol = protocol;
		// Frames can arrive as soon as this is registered; until a sink is added they are decoded
		// and reach no one.
		canInterface.addFrameSink(this);
	}

	@Override
	public void accept(CanFrame frame) {
		KeBusMessage message = protocol.decode(frame);
		// Decoding runs outside the lock; sinks are then called in the order they were added, so
		// addSink on another thread waits until delivery ends.
		synchronized (lock) {
			for (Pair<KeBusDeviceId, KeBusMessageSink> sink : sinks) {
				if (sink.getLeft() == null || message.getReceiver().equals(sink.getLeft())) {
					sink.getRight().onMessage(message);
				}
			}
		}
	}

	@Override
	public void send(KeBusMessage message) throws KeBusMessageTransmitter$SendFailedException {
		log.trace("Send {}.", message);
		try {
			canInterface.send(protocol.encode(message));
		} catch (CanInterface.SendFailedException e) {
			log.info("Failed to send a frame", e);
			throw new KeBusMessageTransmitter$SendFailedException("Failed to send KeBus message.", e);
		}
	}

	@Override
	public void sendAll(List<KeBusMessage> messages) throws KeBusMessageTransmitter$SendFailedException {
		log.trace("Send {} messages.", messages.size());
		try {
			List<CanFrame> frames = CollectionFactory.newArrayList();
			for (KeBusMessage message : messages) {
				frames.add(protocol.encode(message));
			}
			// Every message is encoded before any frame is handed over, and the whole list goes to
			// the interface in one call.
			canInterface.send(frames);
		} catch (CanInterface.SendFailedException e) {
			log.info("Failed to send frames", e);
			throw new KeBusMessageTransmitter$SendFailedException("Failed to send KeBus messages.", e);
		}
	}

	@Override
	public void addSink(KeBusDeviceId deviceId, KeBusMessageSink sink) {
		synchronized (lock) {
			sinks.add(new Pair<KeBusDeviceId, KeBusMessageSink>(deviceId,
					sink));
		}
	}

	@Override
	public void addSink(KeBusMessageSink sink) {
		synchronized (lock) {
			sinks.add(new Pair<KeBusDeviceId, KeBusMessageSink>(null, sink));
		}
	}
}
