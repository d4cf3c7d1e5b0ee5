package com.welsatix.core.kefs.cache;

import com.welsatix.core.Destroyable;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSMonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that listens to changes in file system reported by a {@link KeFSMonitor}, and updates the cache accordingly:
 * <ul>
 *   <li>A detected write invalidates the cached file.</li>
 *   <li>A detected deletion removes the cached file.</li>
 * </ul>
 * 
 * After the intended use, {@link #destroy()} must be called to remove the listener from the monitor.
 */
class KeFSCacheInvalidator implements Destroyable, KeFSMonitor.Listener {

    private static final Logger logger = LoggerFactory.getLogger(KeFSCacheInvalidator.class);

    private final KeFSCached cache;
    private final KeFSMonitor monitor;

    /**
     * Cache is driven by the changes in file system detected by a file system monitor.
     * 
     * @param cache a cache to be invalidated
     * @param monitor a detector for the changes in file system. When it detects a change, it notifies all subscribed
     *            listeners.
     */
    public KeFSCacheInvalidator(final KeFSCached cache, final KeFSMonitor monitor) {
        // Both fields are set before registering, since the monitor may call back on its executor
        // thread as soon as this is added.
        this.cache = cache;
        this.monitor = monitor;
        monitor.addListener(this); // let this listen to changes in the file system
    }

    @Override
    public void destroy() {
        // Until this runs, the monitor keeps a reference to this object and keeps changing the
        // cache.
        this.monitor.removeListener(this);
    }

    @Override
    public void onFileOpened(final KeFSFile file) {
        logger.debug("Write to {} detected, invalidate cached file.", file);
        cache.invalidate(file);
    }

    @Override
    public void onFileClosed(final KeFSFile file) {
        logger.debug("Deletion of {} detected, remove cached file.", file);
        cache.remove(file);
    }
}
