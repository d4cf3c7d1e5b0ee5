package com.welsatix.core;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class contains control methods to start and stop the whole of application
 */
@Singleton
public class ApplicationControl {
	
	static final Logger log = LoggerFactory.getLogger(ApplicationControl.class);

	/**
	 * Sets are held for the singleton's lifetime and iterated on the start and stop threads.
	 */
	final Set<Startable> startables;
	final Set<Stoppable> stoppables;

	/**
	 * Called when dagger container is instantiated.
	 * NOTE: Even though parameters are not directly used they cause the construction all link classes or instances.
	 */
	@Inject
	public ApplicationControl(Set<Instantiable> links, Set<Startable> startables, Set<Stoppable> stoppables) {
		this.startables = startables;
		this.stoppables = stoppables;
	}

	/**
	 * Iterates over a list of Stoppable objects and calls stop from every one of them.
	 */
	public void stopAll() {
		// Stops run on a new thread, so stopAll returns before any stop call finishes.
		Runnable stop = new ApplicationControl$StopAllTask(this);

		new Thread(stop).start();
	}

	/**
	 * Starts all links objects
	 */
	public void startAll() {
		// startAll returns at once; startables run in turn on one new thread.
		Runnable start = new ApplicationControl$StartAllTask(this);

		new Thread(start).start();
	}
}
