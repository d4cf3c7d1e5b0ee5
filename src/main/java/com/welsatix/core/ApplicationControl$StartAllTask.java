/*
 * Runs on its own thread from startAll, calling start on each Startable in set iteration order.
 */
package com.welsatix.core;

class ApplicationControl$StartAllTask implements Runnable {
	final ApplicationControl control;

	ApplicationControl$StartAllTask(ApplicationControl control) {
		this.control = control;
	}

	@Override
	public void run() {
		ApplicationControl.log.info("Starting");
		
		for (Startable startable : control.startables) {
			startable.start();
		}
		
		ApplicationControl.log.info("Started");
	}
}
