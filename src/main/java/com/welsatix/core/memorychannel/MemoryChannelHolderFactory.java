/*
 * Creates a KeFSMemoryChannelHolder for each request. Each holder gets the shared executor, loader
 * and curve provider, together with the machine info and channel id.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurveProvider;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory which creates memory channel holders.
 */
@Singleton
public class MemoryChannelHolderFactory {
    private final Executor executor;
    private final KeFSMemoryChannelLoader loader;
    private final WeldingCurveProvider curveProvider;

    @Inject
    public MemoryChannelHolderFactory(Executor executor, KeFSMemoryChannelLoader loader,
            WeldingCurveProvider curveProvider) {
        this.executor = executor;
        this.loader = loader;
        this.curveProvider = curveProvider;
    }

    public MemoryChannelHolder createHolder(DatabaseDeviceInfo machineInfo, ChannelId channelId) {
        // No caching takes place: two calls for the same channel give two separate holders.
        return new KeFSMemoryChannelHolder(executor, loader, curveProvider, machineInfo, channelId);
    }
}
