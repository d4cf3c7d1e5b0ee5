package com.welsatix.core;

class ApplicationControl$1 implements Runnable {
	final ApplicationControl control;

	ApplicationControl$1(ApplicationControl control) {
		this.control = control;
	}

	@Override
	public void run() {
		ApplicationControl.log.info("Stopping");
		
		// Stoppables run one after another; one throwing skips the rest and the last log.
		for (Stoppable stoppable : control.stoppables) {
			stoppable.stop();
		}
		
		ApplicationControl.log.info("Stopped");
	}
}
