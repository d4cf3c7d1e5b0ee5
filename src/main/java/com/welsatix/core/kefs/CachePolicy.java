/*
 * Tells a read whether cached file data may be reused or must be reloaded.
 */
package com.welsatix.core.kefs;

public enum CachePolicy {
    CACHE_IF_AVAILABLE,
    RELOAD
}
