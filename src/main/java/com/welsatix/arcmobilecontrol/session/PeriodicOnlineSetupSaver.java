/*
 * Polls the setup every 500 ms on a scheduled executor, and when the system config or any memory
 * channel reports changes, it notifies the database change notifier for the chosen subsystem.
 * start stops any current Saver and creates a new one, which schedules itself. stop flags the
 * current Saver and drops it; that Saver then cancels its own future at the end of its next run.
 * The lock guards the saver field, so the field only ever holds the newest Saver. waitUntilIdle is
 * separate from this and only polls a parameter set until it is unmodified or the timeout passes.
 */
package com.welsatix.arcmobilecontrol.session;

import com.welsatix.core.Assert;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfigHolder;
import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.time.RelativeTimeSource;
import com.welsatix.core.weldingmachine.DatabaseChangeNotifier;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PeriodicOnlineSetupSaver implements SetupSaver
{
    static final Logger logger = LoggerFactory.getLogger(PeriodicOnlineSetupSaver.class);

    /**
     * start and stop both read and replace saver only while holding this lock.
     */
    private final Object lock = new Object();

    final ScheduledExecutorService executor;
    final DatabaseChangeNotifier notifier;
    private final RelativeTimeSource timeSource;

    private Saver saver;

    /**
     * Serves as both the initial delay and the gap between the end of one run and the start of the
     * next.
     */
    final long saveIntervalMs;

    @Inject
    public PeriodicOnlineSetupSaver(
            ScheduledExecutorService executor,
            RelativeTimeSource timeSource,
            DatabaseChangeNotifier notifier)
    {
        this.executor = executor;
        this.timeSource = timeSource;
        this.notifier = notifier;

        saveIntervalMs = 500;
    }

    @Override
    public void start(KeBusSubsystem subsystem, SystemConfigHolder systemConfig, List<MemoryChannelHolder> memoryChannels)
    {
        Assert.assertNotNull(subsystem, "Subsystem null.");
        Assert.assertTrue(!subsystem.equals(KeBusSubsystem.SUBSYSTEM_UNKNOWN), "Invalid subsystem.");
        Assert.assertNotNull(systemConfig, "System config null.");
        Assert.assertNotNull(memoryChannels, "Memory channels null.");

        synchronized (lock)
        {
            // Stopping first makes the old Saver cancel itself on its next run, so it does not
            // keep saving to the previous subsystem alongside the new one.
            stop();

            logger.info("Start periodically saving setup.");
            saver = new Saver(subsystem, systemConfig, memoryChannels);
        }
    }

    @Override
    public boolean waitUntilIdle(ParameterSetHolder<?> setupScope, long timeoutMs)
    {
        // Elapsed time is checked before each sleep, so the wait can overshoot by up to one 500 ms
        // sleep. With timeoutMs 1200 and a scope that stays modified, the checks at 0, 500 and
        // 1000 ms sleep again, and the check at 1500 ms returns false. An unmodified scope returns
        // true at once, even with a timeout of 0.
        long startTimeMs = timeSource.getRelativeTimeMillis();
        boolean success = true;

        while (setupScope.isModified())
        {
            if (timeSource.getRelativeTimeMillis() - startTimeMs < timeoutMs)
            {
                try
                {
                    // An interrupt only ends this sleep early; the loop goes on polling until the
                    // scope is unmodified or the timeout passes.
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    // do nothing
                }
            }
            else
            {
                success = false;
                break;
            }
        }

        return success;
    }

    @Override
    public void stop()
    {
        synchronized (lock)
        {
            if (saver != null)
            {
                logger.info("Stop periodically saving setup.");
                // The Saver's future stays scheduled until its own next run sees this flag, so one
                // more change check can happen after stop returns.
                saver.requestStop();
                saver = null;
            }
        }
    }

    /**
     * Runnable that saves the setup periodically until stopped.
     */
    private class Saver implements Runnable
    {
        private final KeBusSubsystem subsystem;

        private final SystemConfigHolder config;

        private final List<MemoryChannelHolder> channels;

        /**
         * Volatile because stop writes it on the caller's thread while run reads it on an executor
         * thread.
         */
        private volatile boolean cancelRequested;

        /**
         * Stays null if the executor rejects scheduling, and in that case run is never invoked.
         */
        private Future<?> future;

        public Saver(KeBusSubsystem subsystem, SystemConfigHolder config, List<MemoryChannelHolder> channels)
        {
            this.cancelRequested = false;
            this.subsystem = subsystem;
            this.config = config;
            this.channels = channels;

            try
            {
                // Scheduling from the constructor makes a Saver live as soon as it is built. The
                // fixed delay is measured from the end of each run, so runs of one Saver never
                // overlap.
                future = executor.scheduleWithFixedDelay(
                        this,
                        saveIntervalMs,
                        saveIntervalMs,
                        TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException e)
            {
                logger.error("Failed to schedule setup saving. Executor probably shutting down.");
            }
        }

        public void requestStop()
        {
            cancelRequested = true;
        }

        @Override
        public void run()
        {
            try
            {
                logger.debug("Start save.");

                boolean save = config.hasChanges();

                for (MemoryChannelHolder channel : channels)
                {
                    // The non-short-circuit | calls hasChanges on every channel, even after an
                    // earlier source has already reported changes. For example, config false and
                    // channels reporting true then false gives save = true, and both channels are
                    // queried.
                    save = channel.hasChanges() | save;
                }

                if (save)
                {
                    notifier.notifyDatabaseChange(subsystem);
                    logger.info("Save completed.");
                }
                else
                {
                    logger.debug("Nothing to save.");
                }
            }
            catch (Exception e)
            {
                logger.error("Saving setup failed.", e);
            }

            // Checked outside the try so that stop still takes effect after a failed save.
            // cancel(false) does not interrupt this run, which is itself the running task.
            if (cancelRequested)
            {
                future.cancel(false);
            }
        }
    }
}
