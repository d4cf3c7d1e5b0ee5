/*
 * Scheduled thread pool that logs a warning for each task that ends with an exception, which the
 * plain pool would otherwise keep inside the task's Future.
 */
package com.welsatix.core.executor;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
  private static final Logger LOG = LoggerFactory.getLogger(LoggingScheduledThreadPoolExecutor.class);

  public LoggingScheduledThreadPoolExecutor(int corePoolSize) {
    super(corePoolSize);
  }

  @Override
  protected void afterExecute(Runnable r, Throwable t) {
    super.afterExecute(r, t);
    // This pool wraps its tasks as Futures, so t is normally null and the failure has to be pulled
    // out of the Future.
    if (t == null && r instanceof Future<?>) {
      try {
        // A task wrapped in a Future holds its exception instead of throwing it.
        Future<?> future = (Future<?>)r;
        // A periodic task that ran normally is not done yet, and get on it would block, so only
        // finished tasks are inspected.
        if (future.isDone()) {
          future.get();
        }
      } catch (CancellationException ce) {
        // Cancelled tasks are not reported.
      } catch (ExecutionException ee) {
        t = ee.getCause();
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt(); // ignore/reset
      }
    }
    if (t != null) {
      LOG.warn("Exception in executor.", t);
    }
  }
}
