package com.welsatix.core;

class ApplicationControl$2 implements Runnable {
	final ApplicationControl control;

	ApplicationControl$2(ApplicationControl control) {
		this.control = control;
	}

	@Override
	public void run() {
		ApplicationControl.log.info("Starting");
		
		// An exception from start() ends the loop, skipping later startables and the last log.
		for (Startable startable : control.startables) {
			startable.start();
		}
		
		ApplicationControl.log.info("Started");
	}
}
