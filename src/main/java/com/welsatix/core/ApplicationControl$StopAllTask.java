/*
 * Runs on its own thread from stopAll; an exception from one stop skips the remaining ones.
 */
package com.welsatix.core;

class ApplicationControl$StopAllTask implements Runnable {
	final ApplicationControl control;

	ApplicationControl$StopAllTask(ApplicationControl control) {
		this.control = control;
	}

	@Override
	public void run() {
		ApplicationControl.log.info("Stopping");
		
		for (Stoppable stoppable : control.stoppables) {
			stoppable.stop();
		}
		
		ApplicationControl.log.info("Stopped");
	}
}
