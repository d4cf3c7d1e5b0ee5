/*
 * Reads one stored config file back into memory as a byte array when the lazy holder asks for it.
 * JsonConfigBackupStorage attaches one provider to each ConfigFile of a loaded backup, passing
 * itself and the blob's path. load() opens that path through the storage's Files, copies it in
 * 1024-byte chunks and closes the stream even if a read fails. Any IOException, including a
 * missing file, is logged and rethrown as a RuntimeException.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.AbstractLazyLoadHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ConfigFileDataProvider extends AbstractLazyLoadHolder<byte[]> {

    final JsonConfigBackupStorage storage;
    private final String path;

    public ConfigFileDataProvider(JsonConfigBackupStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @Override
    protected byte[] load() {
        try {
            InputStream is = storage.files.openInputStream(path);
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int length;

            try {
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
            } finally {
                is.close();
            }
            return os.toByteArray();

        } catch (IOException e) {
            JsonConfigBackupStorage.logger.warn("Failed to load config file data from backup.", e);
            throw new RuntimeException("Failed to load backup data.", e);
        }
    }
}
