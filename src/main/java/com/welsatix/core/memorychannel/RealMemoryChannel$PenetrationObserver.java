/*
 * Parameter observer attached to a memory channel's WisePenetrationOn parameter; on any change it
 * tells that channel's own observers the channel was reloaded.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.Parameter$Observer;

class RealMemoryChannel$PenetrationObserver implements Parameter$Observer {
    final RealMemoryChannel channel;

    RealMemoryChannel$PenetrationObserver(RealMemoryChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onChanged() {
        channel.notifyObserversReloaded();
    }
}
