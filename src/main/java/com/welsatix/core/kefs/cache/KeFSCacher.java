/*
 * Read-through and write-through cache in front of direct KeFS access, with a background reader
 * that fills in missing listings and data. Reads and listings check the current `KeFSCachedData`
 * first and fall back to `direct` on a miss, storing the result. Writes and deletes go to `direct`
 * first and then update the cache. An invalidator wired to the monitor and the subsystem reset
 * remove stale entries, and `loadCache` can replace the whole container from persistent storage.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.kefs.CachePolicy;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSDirect;
import com.welsatix.core.kefs.KeFSException;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSMonitor;
import com.welsatix.core.kefs.ProgressChangedListener;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
class KeFSCacher implements Stoppable, ResettableBySubsystem, KeFSCacheControl, KeFSCached {
    static final Logger log = LoggerFactory.getLogger(KeFSCacher.class);
    private final KeFS direct;
    private final KeFSCachePersister persister;
    private KeFSCacher$ReaderThread readerThread = null;
    private final KeFSCacher$Cache cache;
    private boolean cacheLoaded;
    private final KeFSCacheInvalidator invalidator;
    final KeFS directReader;

    @Inject
    KeFSCacher(KeFSDirect direct, KeFSDirect directReader, KeFSMonitor monitor, KeFSCachePersister persister) {
        // The cache and `directReader` are set before the reader thread starts, because the thread
        // uses both.
        this.cache = new KeFSCacher$Cache(this);
        log.info("Create KeFS cacher.");
        this.direct = direct;
        this.directReader = directReader;
        this.persister = persister;
        invalidator = new KeFSCacheInvalidator(this, monitor);
        readerThread = new KeFSCacher$ReaderThread(this);
        readerThread.start();
    }

    @Override
    public void stop() {
        log.info("Stopping KeFS cacher");
        invalidator.destroy();
        // This does not wait for the thread, so a read already in progress on directReader may
        // overlap directReader.stop.
        readerThread.interrupt();
        direct.stop();
        directReader.stop();
        log.info("Stopped KeFS cacher");
    }

    // KeFS interface
    @Override
    public byte[] read(KeFSFile file, ProgressChangedListener progress) throws KeFSException {
        return readWithPolicy(file, progress, CachePolicy.CACHE_IF_AVAILABLE);
    }

    @Override
    public byte[] readWithPolicy(KeFSFile file, ProgressChangedListener progress, CachePolicy policy) throws KeFSException {
        byte[] data = null;
        // The cache is consulted only once it has been loaded from storage or when the policy is
        // CACHE_IF_AVAILABLE. Otherwise the read always goes to the device, and the result still
        // refreshes the cache.
        if (isCacheAllowed(policy)) {
            KeFSCachedData cache = this.cachedData();
            data = cache.getData(file);
        }

        if (data == null) { // cache miss or cache disabled
            data = direct.read(file, progress);
            this.cachedData().putData(file, data);
        }
        return data;
    }

    @Override
    public void write(KeFSFile file, byte[] data) throws KeFSException {
        // The device is written first. If it throws, the cache keeps its previous bytes.
        direct.write(file, data);
        this.cachedData().putData(file, data);
    }

    @Override
    public KeFSFile[] listFiles(KeBusDeviceId device) throws KeFSException {
        KeFSFile[] files = this.cachedData().getFiles(device);
        if (files == null) {
            // On a miss the device is queried, and the listing is cached for later calls and for
            // the reader thread.
            files = direct.listFiles(device);
            this.cachedData().putFiles(device, files);
        }
        return files;
    }

    @Override
    public void delete(KeFSFile file) throws KeFSException {
        direct.delete(file);
        this.cachedData().removeFile(file);
    }

    @Override
    public boolean exists(KeFSFile file) throws KeFSException {
        KeFSFile[] files = cachedData().getFiles(file.getDevice());
        // A cached listing answers without touching the device; only an unknown listing falls back
        // to `direct.exists`.
        return files == null ? direct.exists(file) : contains(files, file);
    }

    // ResettableBySubsystem
    @Override
    public void reset(KeBusSubsystem subsystem) {
        log.debug("Remove cached KeFS data of {}.", subsystem);
        KeFSCachedData cacheContainer = cachedData();
        cacheContainer.removeBySubsystem(subsystem);
    }

    public boolean loadCache() {
        try {
            KeFSCachedData loaded = persister.loadCachedData();
            // On failure this line is never reached, so the current container is kept and
            // `cacheLoaded` stays false.
            cache.setData(loaded);
            cacheLoaded = true;
            log.info("Loaded cached KeFS data from persistent storage.");
            return true;
        } catch (Exception e) {
            log.warn("Failed to load cached KeFS data from persistent storage.", e);
            return false;
        }
    }

    @Override
    public void invalidate(KeFSFile file) {
        KeFSCachedData cacheContainer = cachedData();
        cacheContainer.removeData(file);
        // The file stays in its device listing without data, so the reader thread will fetch it
        // again through `nextUnstoredFile`.
        cacheContainer.addFile(file);
    }

    @Override
    public void remove(KeFSFile file) {
        KeFSCachedData cacheContainer = cachedData();
        // Unlike `invalidate`, this drops the file from the listing as well, so it is not fetched
        // again.
        cacheContainer.removeFile(file);
    }

    // package private
    final KeFSCachedData cachedData() {
        return cache.getData();
    }

    private boolean contains(KeFSFile[] array, KeFSFile item) {
        boolean contains = false;
        for (KeFSFile file : array) {
            // This is a linear scan that uses `equals`, so it matches the same file even when it
            // is a different instance.
            if (file.equals(item)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    private boolean isCacheAllowed(CachePolicy policy) {
        // For example, with the cache not loaded, CACHE_IF_AVAILABLE gives true and any other
        // policy gives false; once `loadCache` succeeds, every policy gives true.
        return cacheLoaded || policy.equals(CachePolicy.CACHE_IF_AVAILABLE);
    }
}
