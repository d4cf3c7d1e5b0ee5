package com.welsatix.core.kefs;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusDeviceId;

/**
 * Access to files on KeBus devices, each addressed by device, file type and file id as held in
 * KeFSFile. read leaves the cache choice to the implementation, while readWithPolicy makes it
 * explicit. KeFSDirect marks the implementations without caching.
 */
public interface KeFS extends Stoppable {
    /**
     * Deletes the given file.
     *
     * @param file
     *            KeFS file to delete.
     */
    public void delete(KeFSFile file) throws KeFSException;

    /**
     * Writes data to the given file.
     *
     * @param file
     *            File to write.
     * @param data
     *            Data to write to the file.
     */
    public void write(KeFSFile file, byte[] data) throws KeFSException;

    /**
     * Reads data from the given file. To choose whether cached data may be used call
     * {@link #readWithPolicy(KeFSFile, ProgressChangedListener, CachePolicy)}.
     *
     * @param file
     *            File to read.
     * @param progressListener
     *            Callback which will be notified when read progress changes.
     * @return Data read from the file.
     */
    public byte[] read(KeFSFile file, ProgressChangedListener progressListener) throws KeFSException;

    /**
     * Reads data from the given file.
     *
     * @param file
     *            File to read.
     * @param progressListener
     *            Callback which will be notified when read progress changes.
     * @param cachePolicy
     *            Whether data should be retrieved from cache if it has been saved
     *            there or not.
     * @return Data read from the file.
     */
    public byte[] readWithPolicy(KeFSFile file, ProgressChangedListener progressListener, CachePolicy cachePolicy)
            throws KeFSException;

    /**
     * Reads list of files for the given device.
     *
     * @param subsystemDeviceId
     *            ID of the device to read file list from.
     * @return List of files.
     */
    public KeFSFile[] listFiles(KeBusDeviceId subsystemDeviceId) throws KeFSException;

    /**
     * Checks if file exists.
     *
     * @param file
     *            File to check.
     * @return true if file exists in device, otherwise false.
     */
    public boolean exists(KeFSFile file) throws KeFSException;
}
