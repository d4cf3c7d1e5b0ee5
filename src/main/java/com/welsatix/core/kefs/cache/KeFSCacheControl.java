package com.welsatix.core.kefs.cache;

/**
 * Control interface of the KeFS cache.
 */
public interface KeFSCacheControl {
}
