package com.welsatix.core.time;

/**
 * Relative timestamp.
 * 
 */
public interface RelativeTimeSource {
    /**
     * Get relative time in milliseconds.
     * 
     * @return relative time in milliseconds.
     */
    long getRelativeTimeMillis();
}
