/*
 * Holds a memory channel as a parameter set and exposes the id of its channel.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameterset.ParameterSetHolder;
import com.welsatix.core.weldingmachine.ChannelId;

public interface MemoryChannelHolder extends ParameterSetHolder<MemoryChannel> {
    ChannelId getChannelId();
}
