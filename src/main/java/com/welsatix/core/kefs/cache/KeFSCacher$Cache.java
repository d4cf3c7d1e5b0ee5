/*
 * Holds the current `KeFSCachedData` behind its own lock. The whole container can then be swapped,
 * for example after loading from storage, while other threads read the reference.
 */
package com.welsatix.core.kefs.cache;

class KeFSCacher$Cache {
    private final Object lock;
    private KeFSCachedData data;
    final KeFSCacher cacher;

    KeFSCacher$Cache(KeFSCacher cacher) {
        this.cacher = cacher;
        lock = new Object();
        data = new KeFSCachedData();
    }

    public KeFSCachedData getData() {
        synchronized (lock) {
            return data;
        }
    }

    public void setData(KeFSCachedData data) {
        synchronized (lock) {
            // Callers that fetched the old container before this swap keep using it.
            this.data = data;
        }
    }
}
