/*
 * Buffers file-system messages parsed from bus traffic so a caller can wait for a reply with a
 * given command and class. The constructor registers the queue as a sink on the bus source under
 * the id from getWguiId. onMessage parses only file commands and appends them to a bounded queue,
 * dropping the oldest entry when the queue is full. Nothing is queued until start, which also
 * discards old entries; after stop, incoming traffic is ignored. receive polls until a matching
 * message arrives or the timeout runs out, and throws away any message that does not match.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.time.RelativeTimeSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class KeFSMessageQueue implements KeBusMessageSink, KeFSMessageSource {
	private static final Logger logger = LoggerFactory.getLogger(KeFSMessageQueue.class);
	
	private final KeFSProtocol protocol;
	private final RelativeTimeSource timeSource;
	private final BlockingQueue<KeFSMessage> messages;
	/**
	 * Volatile so that a change made by start or stop is seen by the thread that calls onMessage.
	 */
	private volatile boolean running = false;
	
	public KeFSMessageQueue(KeBusMessageSource source, KeFSProtocol protocol, RelativeTimeSource timeSource, 
			KeBusDeviceIds ids, int capacity) {
		this.protocol = protocol;
		this.timeSource = timeSource;
		this.messages = new ArrayBlockingQueue<KeFSMessage>(capacity);
		
		source.addSink(ids.getWguiId(), this);
	}
	
	@Inject
	public KeFSMessageQueue(KeBusMessageSource source, KeFSProtocol protocol, RelativeTimeSource timeSource, 
			KeBusDeviceIds ids) {
		// The default capacity is 1000 messages; after that, the oldest message is dropped for
		// each new one.
		this(source, protocol, timeSource, ids, 1000);
	}
	
	@Override
	public <T extends KeFSMessage> T receive(Class<T> clazz, KeBusCommand command, int timeout)
			throws KeFSInterruptedException, KeFSTimeoutException {
		long startTime = this.timeSource.getRelativeTimeMillis();
		// This starts near zero. If timeout is zero or negative, the loop never runs and a timeout
		// exception is thrown without polling.
		long elapsedTime = this.timeSource.getRelativeTimeMillis() - startTime;
		
		KeFSMessage message = null;
		// Each pass waits at most the time left. For example, with a timeout of 500, a
		// wrong-command message at 200 ms is discarded and the next poll waits about 300 ms.
		while (message == null && elapsedTime < timeout) {
			long remainingTime = timeout - elapsedTime;

			message = pollMessage(remainingTime);
			message = filterMessage(message, command, clazz);
			
			elapsedTime = this.timeSource.getRelativeTimeMillis() - startTime;
		}
		
		if (message == null) {
			throwTimeout(command, clazz);
		}
		
		return clazz.cast(message);
	}
	
	@Override
	public void start() {
		// The queue is cleared before running is set, so stale replies from earlier use are gone.
		// Messages that arrive before running becomes true are ignored by onMessage.
		clear();
		this.running = true;
	}
	
	@Override
	public void stop() {
		this.running = false;
	}

	public void clear() {
		messages.clear();
	}

	@Override
	public void onMessage(KeBusMessage bus) {
		if (this.running) {
			KeBusCommand command = bus.getCommand();
			if (command.isFileCommand()) {
				try {
					KeFSMessage message = this.protocol.parse(bus);
					enqueue(message);
				} catch (KeFSException e) {
					// A parse failure only logs, and the bus message is dropped without reaching
					// the queue.
					logger.info("Failed to parse KeFS message.", e);
				}
			} else {
				logger.trace("Not KeFS command: {}", command);
			}
		}
	}
	
	private void enqueue(KeFSMessage message) {
		// When the queue is full, the head (the oldest message) is removed to make room. If offer
		// still returns false, the new message is logged and lost.
		if (this.messages.remainingCapacity() == 0) {
			logger.warn("Queue is full, drop the oldest message.");
			this.messages.poll();
		}
		
		if (!this.messages.offer(message)) {
			logger.error("Failed to add to queue: {}", message);
		}
	}

	private KeFSMessage pollMessage(long timeout) throws KeFSInterruptedException {
		KeFSMessage message = null;
		try {
			// This returns null when nothing arrives within timeout milliseconds. An interruption
			// is rethrown as KeFSInterruptedException.
			message = messages.poll(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			throw new KeFSInterruptedException(e);
		}
		return message;
	}

	private <T> T filterMessage(KeFSMessage message, KeBusCommand command, Class<T> clazz) {
		if (message == null) {
			logger.trace("Did not get a message.");
		} else if (message.getCommand() != command) {
			logger.trace("Got message with wrong command: {}", command);
			message = null;
		} else if (!clazz.isAssignableFrom(message.getClass())) {
			logger.trace("Got message with wrong class.");
			message = null;
		}
		
		// Casting null yields null, so a rejected message comes back as null and the receive loop
		// keeps waiting.
		return clazz.cast(message);
	}

	private <T> void throwTimeout(KeBusCommand command, Class<T> clazz) throws KeFSTimeoutException {
		String message = String.format("Timeout in get from message queue, command=%s and class=%s", 
				command, clazz);
		throw new KeFSTimeoutException(message);
	}
}
