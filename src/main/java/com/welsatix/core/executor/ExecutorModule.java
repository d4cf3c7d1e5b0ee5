/*
 * Dagger module that owns one LoggingScheduledThreadPoolExecutor and hands that same object out as
 * ScheduledExecutorService, ExecutorService and Executor. It also puts itself into the
 * Set<Stoppable>, so whoever stops the members of that set triggers stop here.
 */
package com.welsatix.core.executor;

import com.welsatix.core.Stoppable;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module(injects = {
    ScheduledExecutorService.class,
    ExecutorService.class,
    Executor.class
}, complete = false, library = true)
public class ExecutorModule implements Stoppable {
  private static final Logger LOG = LoggerFactory.getLogger(ExecutorModule.class);
  private final boolean shutdownOnStop;
  // Created once per module in the constructor; every provider below returns this instance, so all
  // three injected types share one pool and one shutdown.
  private final ScheduledExecutorService executor;

  // threadCount is the core pool size, and a negative value throws. When shutdownOnStop is false,
  // stop leaves the pool running.
  public ExecutorModule(int threadCount, boolean shutdownOnStop) {
    this.shutdownOnStop = shutdownOnStop;
    this.executor = new LoggingScheduledThreadPoolExecutor(threadCount);
  }

  @Provides @Singleton
  ScheduledExecutorService provideScheduledExecutorService() {
    return executor;
  }

  @Provides @Singleton
  ExecutorService provideExecutorService() {
    return executor;
  }

  @Provides @Singleton
  Executor provideExecutor() {
    return executor;
  }

  @Provides(type = Provides.Type.SET) @Singleton
  Stoppable provideStoppable() {
    return this;
  }

  @Override
  public void stop() {
    if (shutdownOnStop) {
      LOG.info("Stopping executor.");
      // shutdown rejects new tasks but lets already submitted work run; it neither waits for it
      // nor interrupts it.
      executor.shutdown();
    }
  }
}
