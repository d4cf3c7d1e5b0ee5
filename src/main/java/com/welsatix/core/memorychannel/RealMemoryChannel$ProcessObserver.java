/*
 * Parameter observer attached to a memory channel's welding process parameter; on any change it
 * tells that channel's own observers the channel was reloaded.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.Parameter$Observer;

class RealMemoryChannel$ProcessObserver implements Parameter$Observer {
    final RealMemoryChannel channel;

    RealMemoryChannel$ProcessObserver(RealMemoryChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onChanged() {
        channel.notifyObserversReloaded();
    }
}
