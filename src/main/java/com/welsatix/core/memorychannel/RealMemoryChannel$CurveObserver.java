/*
 * Parameter observer attached to a memory channel's welding curve parameter; on any change it
 * tells that channel's own observers the channel was reloaded.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.Parameter$Observer;

class RealMemoryChannel$CurveObserver implements Parameter$Observer {
    final RealMemoryChannel channel;

    RealMemoryChannel$CurveObserver(RealMemoryChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onChanged() {
        channel.notifyObserversReloaded();
    }
}
