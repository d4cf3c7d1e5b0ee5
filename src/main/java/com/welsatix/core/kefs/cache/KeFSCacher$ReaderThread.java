/*
 * Background thread that fills gaps in the cache. About once per second it fetches one missing
 * device listing and one missing file's data through the cacher's direct reader. Errors are
 * logged, and the loop continues until `interrupt` clears the running flag.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kefs.KeFSException;
import com.welsatix.core.kefs.KeFSFile;

class KeFSCacher$ReaderThread extends Thread {
    private final int intervalMillis = 1000;
    private boolean running = true;
    final KeFSCacher cacher;

    KeFSCacher$ReaderThread(KeFSCacher cacher) {
        this.cacher = cacher;
    }

    private void cacheListing(KeFSCachedData cache) throws KeFSException {
        KeBusDeviceId device = cache.nextUnlistedDevice();
        if (device != null) {
            KeFSCacher.log.debug("Caching device " + device + " file listing");
            // This replaces any listing for the device with what the device reports now.
            cache.putFiles(device, cacher.directReader.listFiles(device));
        }
    }

    private void cacheFile(KeFSCachedData cache) throws KeFSException {
        KeFSFile file = cache.nextUnstoredFile();
        if (file != null) {
            KeFSCacher.log.debug("Caching file " + file);
            cache.putData(file, cacher.directReader.read(file, null));
        }
    }

    @Override
    public void run() {
        KeFSCacher.log.info("KeFS cacher started.");
        while(running) {
            try {
                sleep(intervalMillis);

                // The container is fetched again on every pass so that a swapped-in container is
                // picked up.
                KeFSCachedData cache = cacher.cachedData();
                cacheListing(cache);
                // The listing step runs first, so files listed in this pass can have their data
                // fetched in the same pass.
                cacheFile(cache);
            }
            catch(Exception e) {
                KeFSCacher.log.warn("Caching failed: " + e);
            }
        }
        KeFSCacher.log.info("KeFS cacher stopped.");
    }

    @Override
    public void interrupt() {
        // The flag is cleared before interrupting, so the wakeup from `sleep` ends the loop
        // instead of starting another pass.
        this.running = false;
        super.interrupt();
    }
}
