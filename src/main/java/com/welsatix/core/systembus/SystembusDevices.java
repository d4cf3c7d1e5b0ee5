/*
 * Tracks which devices are alive by listening to bus messages, and serves them as DeviceAccess.
 * The constructor registers this object as a sink for the general subsystem and for each numbered
 * subsystem. onMessage stamps the time of each SYSTEM_CONFIG message per sender, and getDevices
 * returns the senders heard within the timeout. Both methods touch lastSeen only under lock.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusMessageSource;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

class SystembusDevices implements KeBusMessageSink, DeviceAccess {

    private final Object lock = new Object();
    private final Map<KeBusDeviceId, Date> lastSeen = CollectionFactory.newHashMap();
    /**
     * Milliseconds, compared against differences of Date.getTime values.
     */
    private final int defaultTimeout = 10000;
    private int timeout = defaultTimeout;

    @Inject
    public SystembusDevices(KeBusMessageSource source, KeBusDeviceIds ids) {
        source.addSink(ids.getAllIdFor(KeBusSubsystem.GENERAL), this);
        // fromValue is called for every integer from SUBSYSTEM_FIRST to SUBSYSTEM_LAST inclusive,
        // so each value in that range must map to a subsystem.
        for (int i = KeBusSubsystem.SUBSYSTEM_FIRST.getValue(); i <= KeBusSubsystem.SUBSYSTEM_LAST.getValue(); i++) {
            KeBusSubsystem subsystem = KeBusSubsystem.fromValue(i);
            source.addSink(ids.getAllIdFor(subsystem), this);
        }
    }

    @Override
    public KeBusDeviceId[] getDevices() {
        synchronized (lock) {
            Date now = new Date();
            Iterator<Date> it = lastSeen.values().iterator();
            while (it.hasNext()) {
                Date t = it.next();
                if (t.after(now)) {
                    // Entries dated in the future would always count as alive;
                    // drop them.
                    it.remove();
                }
            }

            // Expired entries stay in lastSeen and are only skipped, so a device that sends again
            // is listed again at once.
            List<KeBusDeviceId> devices = CollectionFactory.newArrayList();
            for (Map.Entry<KeBusDeviceId, Date> entry : lastSeen.entrySet()) {
                // The test is strictly less than: with a timeout of 10000, a device last seen 9999
                // ms ago is listed, and one seen 10000 ms ago is not.
                if (now.getTime() - entry.getValue().getTime() < timeout) {
                    devices.add(entry.getKey());
                }
            }

            KeBusDeviceId[] devicesArray = new KeBusDeviceId[devices.size()];
            devices.toArray(devicesArray);
            return devicesArray;
        }
    }

    @Override
    public void onMessage(KeBusMessage message) {
        // Only SYSTEM_CONFIG messages refresh a sender; other commands leave its time unchanged
        // and cannot keep it listed.
        if (message.getCommand() == KeBusCommand.SYSTEM_CONFIG) {
            synchronized (lock) {
                KeBusDeviceId id = message.getSender();
                lastSeen.put(id, new Date());
            }
        }
    }
}
