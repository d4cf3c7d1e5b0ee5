/*
 * Holds the cached state for KeFS: a file listing per device and the bytes of each file, guarded
 * by one lock object. The two maps feed each other. Data stored for a device with no listing makes
 * that device a candidate for `nextUnlistedDevice`, and a listed file with no data makes that file
 * a candidate for `nextUnstoredFile`. A background reader repeatedly asks for these candidates and
 * fills in the gaps. Replacing the whole object with a new empty one resets KeFS state.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFSFile;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is a container class for KeFS data.
 * When data object is replaced with a new and empty one,
 * then a state of KeFS is automatically reset.
 */
class KeFSCachedData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Transient because a plain Object is not serializable. It is recreated in `readObject`;
     * without that, every synchronized block would throw after deserialization.
     */
    private transient Object lock = new Object();
    /**
     * Having a key here means the device's listing is known. `addFile` only extends a list that
     * already exists and never creates one.
     */
    private final Map<KeBusDeviceId, List<KeFSFile>> files;
    private final Map<KeFSFile, byte[]> datas;
    /**
     * Rotating positions into the candidate lists built by the `next...` methods, kept between
     * calls so that repeated calls do not keep returning the same entry.
     */
    private int lastUnlistedDevice = 0;
    private int lastUnstoredFile = 0;

    KeFSCachedData() {
        files = CollectionFactory.newHashMap();
        datas = CollectionFactory.newHashMap();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // `defaultReadObject` skips transient fields, so the lock would otherwise be null.
        lock = new Object();
    }

    /**
     * Removes all devices from given KeBus subsystem with all files and data.
     */
    public void removeBySubsystem(KeBusSubsystem subsystem) {
        synchronized (lock) {
            // Removal goes through the iterator so the key set can shrink while it is being walked
            // without a ConcurrentModificationException; the file data is dropped before the key
            // so that the file list can still be looked up.
            for (Iterator<KeBusDeviceId> iterator = files.keySet().iterator(); iterator.hasNext();) {
                KeBusDeviceId deviceID = iterator.next();
                if (deviceID.getSubsystem().equals(subsystem)) {
                    List<KeFSFile> list = files.get(deviceID);
                    for (KeFSFile file : list) {
                        datas.remove(file);
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * This is for caching file listings only.
     */
    public KeBusDeviceId nextUnlistedDevice() {
        synchronized (lock) {
            // A device appears once per cached file, so duplicates are possible. Example: data for
            // files a1 and a2 on unlisted device A gives the list [A, A].
            List<KeBusDeviceId> list = CollectionFactory.newArrayList();
            for (KeFSFile file : datas.keySet()) {
                KeBusDeviceId device = file.getDevice();
                if (!files.containsKey(device)) {
                    list.add(device);
                }
            }
            KeBusDeviceId device = null;
            int size = list.size();
            if (size > 0) {
                // The index is advanced before it is used and wraps to 0 once it reaches the size.
                // With 3 candidates and an index of 0, calls return positions 1, 2, 0, and so on.
                lastUnlistedDevice++;
                if (lastUnlistedDevice >= size) {
                    lastUnlistedDevice = 0;
                }
                device = list.get(lastUnlistedDevice);
            }
            return device;
        }
    }

    /**
     * This is for caching file data only.
     */
    public KeFSFile nextUnstoredFile() {
        synchronized (lock) {
            // The candidates are listed files that have no data key yet, gathered across every
            // device.
            List<KeFSFile> list = CollectionFactory.newArrayList();
            for (List<KeFSFile> f: files.values()) {
                for (int i = 0; i < f.size(); i++) {
                    KeFSFile file = f.get(i);
                    if (!datas.containsKey(file)) {
                        list.add(file);
                    }
                }
            }
            KeFSFile file = null;
            int size = list.size();
            if (size > 0) {
                // The rotation works the same way as in `nextUnlistedDevice`: increment, wrap at
                // size, then pick.
                lastUnstoredFile++;
                if (lastUnstoredFile >= size) {
                    lastUnstoredFile = 0;
                }
                file = list.get(lastUnstoredFile);
            }
            return file;
        }
    }

    public byte[] getData(KeFSFile file) {
        synchronized (lock) {
            return datas.containsKey(file) ? datas.get(file) : null;
        }
    }

    public void putData(KeFSFile file, byte[] data) {
        synchronized (lock) {
            datas.put(file, data);
            // This also records the file in its device's listing, but only when that listing is
            // already cached.
            addFile(file);
        }
    }

    public void addFile(KeFSFile newFile) {
        synchronized (lock) {
            List<KeFSFile> list = files.get(newFile.getDevice());
            // The `contains` check keeps each file at most once per device listing.
            if (list != null && !list.contains(newFile)) {
                list.add(newFile);
            }
        }
    }

    public void removeFile(KeFSFile fileToRemove) {
        synchronized (lock) {
            datas.remove(fileToRemove);
            List<KeFSFile> list = files.get(fileToRemove.getDevice());
            if (list != null && list.contains(fileToRemove)) {
                list.remove(fileToRemove);
            }
        }
    }

    public void removeData(KeFSFile fileToRemove) {
        synchronized (lock) {
            datas.remove(fileToRemove);
        }
    }

    public KeFSFile[] getFiles(KeBusDeviceId device) {
        synchronized (lock) {
            // A missing device returns null rather than an empty array, so callers can tell an
            // unknown listing from an empty one.
            if (files.containsKey(device)) {
                List<KeFSFile> list = files.get(device);
                if (list != null) {
                    KeFSFile[] array = new KeFSFile[list.size()];
                    list.toArray(array);
                    return array;
                }
            }
            return null;
        }
    }

    public void putFiles(KeBusDeviceId device, KeFSFile[] array) {
        synchronized (lock) {
            List<KeFSFile> targetList = CollectionFactory.newArrayList();
            // The array is copied into a new list because `Arrays.asList` is fixed-size and tied
            // to the caller's array; later `addFile` and `removeFile` calls need to change this
            // list.
            targetList.addAll(Arrays.asList(array));
            files.put(device, targetList);
        }
    }
}
