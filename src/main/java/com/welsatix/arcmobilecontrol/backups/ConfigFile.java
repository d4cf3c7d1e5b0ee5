/*
 * Pairs a random UUID id with byte content. The content and the loader are transient, so
 * serialization keeps only the id. After deserialization, setLoader must be called before
 * getContent, otherwise getContent dereferences a null loader. Loaded content is cached for later
 * calls.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.Holder;

import java.io.Serializable;
import java.util.UUID;

/**
 * Serializable file content with a random id; the content may be loaded lazily.
 */
class ConfigFile implements Serializable {

    /**
     * Only serialized field, assigned a random UUID string by the public constructor.
     */
    private String id;

    private transient byte[] content;

    private transient Holder<byte[]> loader;

    @SuppressWarnings("UnusedDeclaration")
    private ConfigFile() {
    }

    public ConfigFile(byte[] content) {
        this.id = UUID.randomUUID().toString();
        this.content = content;
    }

    public void setLoader(Holder<byte[]> loader) {
        // Clearing the content makes the next getContent call go through the loader.
        this.content = null;
        this.loader = loader;
    }

    public String getId() {
        return id;
    }

    public byte[] getContent() {
        if (content == null) {
            // The loaded bytes are cached. If the loader returns null, it is asked again on the
            // next call.
            this.content = loader.get();
        }
        return this.content;
    }
}
