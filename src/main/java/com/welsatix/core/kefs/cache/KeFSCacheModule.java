package com.welsatix.core.kefs.cache;

import com.welsatix.core.Stoppable;
import com.welsatix.core.file.Files;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.kefs.KeFS;

import dagger.Module;
import dagger.Provides;
import dagger.Provides.Type;

import javax.inject.Singleton;

/**
 * Module for KeFS cache configuration.
 */
@Module(complete = false, library = true, injects = { KeFS.class, KeFSCacheControl.class, KeFSCached.class })
public class KeFSCacheModule {

    private final String fileNamePrefix;
    private final boolean clearOnCreate;

    /**
     * Default constructor doing the same as specifying an empty prefix and false.
     * <ul>
     *   <li>File name prefix is empty</li>
     *   <li>clearOnCreate is false</li>
     * </ul>
     */
    public KeFSCacheModule() {
        // The cache data file then has no prefix, and no load happens on creation.
        this("", false);
    }

    /**
     * Constructor specifying the cache parameters.
     * 
     * @param fileNamePrefix the prefix to be added to the cache data file name
     * @param clearOnCreate if true, {@link KeFSCacher#loadCache()} is called when the KeFS is provided
     */
    public KeFSCacheModule(final String fileNamePrefix, final boolean clearOnCreate) {
        this.fileNamePrefix = fileNamePrefix;
        this.clearOnCreate = clearOnCreate;
    }
    
    // Every provider here returns the same KeFSCacher, so KeFS, KeFSCacheControl, KeFSCached,
    // Stoppable and ResettableBySubsystem are one object.
    @Provides
    @Singleton
    KeFS provideKeFS(final KeFSCacher keFSCacher) {
        // Runs only when KeFS itself is requested, and at most once since the provider is
        // singleton. Injecting only KeFSCached or KeFSCacheControl never triggers it.
        if (clearOnCreate) {
            keFSCacher.loadCache();
        }
        
        return keFSCacher;
    }

    @Provides
    @Singleton
    KeFSCacheControl provideKeFSCacheControl(final KeFSCacher keFSCacher) {
        return keFSCacher;
    }

    @Provides
    @Singleton
    KeFSCached provideKeFSCached(final KeFSCacher keFSCacher) {
        return keFSCacher;
    }

    // Type.SET adds the cacher to the shared Stoppable set instead of binding a single Stoppable.
    @Provides (type = Type.SET)
    @Singleton
    Stoppable provideStoppableKeFSCacher(final KeFSCacher keFSCacher) {
        return keFSCacher;
    }

    @Provides (type = Type.SET)
    @Singleton
    ResettableBySubsystem provideResettableKeFSCacher(final KeFSCacher keFSCacher) {
        return keFSCacher;
    }
    
    @Provides
    @Singleton
    KeFSCachePersister provideKeFSCachePersister(final Files files) {
        // The prefix is prepended to the data file name, e.g. "a_" gives "a_KeFSCachedData.ser".
        return new KeFSCachePersister(files, fileNamePrefix);
    }
}
