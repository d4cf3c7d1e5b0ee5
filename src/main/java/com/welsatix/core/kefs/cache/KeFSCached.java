package com.welsatix.core.kefs.cache;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFile;

/**
 * KeFS cache API.
 */
public interface KeFSCached extends KeFS {

    /**
     * Invalidate the cached contents of the file.
     * 
     * @param file the file whose contents are invalidated
     */
    void invalidate(KeFSFile file);

    /**
     * Remove the file from cache.
     * 
     * @param file the file to be removed from cache
     */
    void remove(KeFSFile file);
}
