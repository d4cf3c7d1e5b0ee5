package com.welsatix.core.time;

import javax.inject.Inject;

/**
 * Internal uptime implementation of the {@link RelativeTimeSource} which uses {@link System#nanoTime()} to retrieve
 * system uptime.
 * 
 */
class NanoTimeRelativeTimeSource implements RelativeTimeSource {
    @Inject
    public NanoTimeRelativeTimeSource() {
    }

    @Override
    public long getRelativeTimeMillis() {
        // System.nanoTime has an arbitrary origin, so only differences between readings mean
        // anything; 5,000,000,000 ns gives 5000 ms.
        return System.nanoTime() / 1000000l;
    }
}
