/*
 * Waits for a file-system message that matches a command and class within a timeout, with start
 * and stop bracketing its use.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusCommand;

interface KeFSMessageSource {
	public <T extends KeFSMessage> T receive(Class<T> clazz, KeBusCommand command, int timeout) 
			throws KeFSInterruptedException, KeFSTimeoutException;
	void start();
	void stop();
}
