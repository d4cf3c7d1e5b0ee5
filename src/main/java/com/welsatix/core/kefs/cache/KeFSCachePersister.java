package com.welsatix.core.kefs.cache;

import com.welsatix.core.file.Files;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Persister for {@link KeFSCachedData}. Reads the serialized cache data from a file.
 */
class KeFSCachePersister {

    private final Files files;
    private final String prefix;
    /**
     * Fixed at construction, e.g. prefix "left" gives "leftKeFSCachedData.ser".
     */
    private final String fileName;

    /**
     * Constructor for completely specifying the persister.
     *
     * @param files file access class.
     * @param fileNamePrefix the prefix to be added to the cache data file name
     */
    public KeFSCachePersister(final Files files, final String fileNamePrefix) {
        this.files = files;
        this.prefix = fileNamePrefix;
        this.fileName = prefix + "KeFSCachedData.ser";
    }

    /**
     * Create a cached data object from the cache data file.
     * 
     * @return a deserialized cache data object.
     * @throws IOException if an I/O error occurs when reading the file.
     * @throws ClassNotFoundException if an object to be read cannot be resolved.
     */
    public KeFSCachedData loadCachedData() throws IOException, ClassNotFoundException {
        InputStream inputStream = null;
        // Both streams are tracked so the file stream is still closed when the ObjectInputStream
        // constructor fails on a bad header.
        ObjectInputStream objectInputStream = null;
        try {
            inputStream = files.openInputStream(fileName);
            objectInputStream = new ObjectInputStream(inputStream);
            // A stored object of another type fails here with ClassCastException, which is not
            // declared.
            return (KeFSCachedData) objectInputStream.readObject();
        } finally {
            if (objectInputStream != null) {
                // Closing the object stream also closes the one beneath it; the second close then
                // acts on an already closed stream.
                objectInputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
