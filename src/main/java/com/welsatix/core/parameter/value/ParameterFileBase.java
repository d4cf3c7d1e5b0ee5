/*
 * Detects a parameter file's layout version by trial. For versions 1, 2, 3 and so on, it asks the
 * subclass for a container, parses the whole data from the start, and accepts the first container
 * whose Version field equals the version tried. When the subclass returns null for a version,
 * parsing stops with a ParseException, and the failures collected along the way are logged. The
 * accepted container then serves value access and toBytes.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.DataContainer;
import com.welsatix.core.TargetByteBuffer;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.ParameterValueSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ParameterFileBase implements DataContainer, ParameterValueSource {

    private static final Logger LOG = LoggerFactory.getLogger(ParameterFileBase.class);

    private ParameterContainer container = null;

    public void selectVersion(int version) {
        ParameterContainer newContainer = createContainer(version);
        // Stamps the new container with its version; its other values stay unset until the caller
        // sets them.
        newContainer.setValue(ParameterNameVersion.Version, Long.valueOf(version));
        container = newContainer;
    }

    @Override
    public void parse(byte[] data) throws ParseException {
        int version = 1;
        List<ParseException> versionExceptions = new ArrayList<ParseException>();
        ParameterContainer newContainer = null;
        // Example: data whose Version field reads 2 parses under version 1 but is rejected for the
        // mismatch, then is accepted at version 2.
        while (newContainer == null) {
            try {
                newContainer = tryParse(version, data, versionExceptions);
                version++;
            } catch (ParseException e) {
                LOG.error(e.getMessage());
                for (ParseException versionException : versionExceptions) {
                    LOG.warn("Failed with exception.", versionException);
                }
                throw e;
            }
        }
        container = newContainer;
    }

    public byte[] toBytes() {
        if (container == null) {
            throw new IllegalStateException("Parameter file data has not been initialized");
        }
        // Writes into a 10 KiB scratch buffer, then copies only the bytes written, so a 300-byte
        // file yields a 300-byte array.
        ByteBuffer buf = TargetByteBuffer.allocate(10 * 1024);
        container.write(buf);

        // Return only the written amount of data
        ByteBuffer dataBuf = TargetByteBuffer.allocate(buf.position());
        dataBuf.put(buf.array(), 0, buf.position());
        return dataBuf.array();
    }

    @Override
    public ParameterValueAccess getValueAccess() {
        // This is null until parse or selectVersion has run.
        return container;
    }

    protected abstract ParameterContainer createContainer(int version);

    private ParameterContainer tryParse(int version, byte[] data, List<ParseException> versionExceptions)
            throws ParseException {

        ParameterContainer afterPack = createContainer(version);
        if (afterPack != null) {
            try {
                afterPack.parse(TargetByteBuffer.wrap(data));
                if (afterPack.getValue(ParameterNameVersion.Version, Long.class).longValue() == version) {
                    return afterPack;
                } else {
                    return null;
                }
            } catch (ParseException e) {
                // A version whose layout does not fit is recorded and skipped, rather than ending
                // the search.
                versionExceptions.add(e);
                return null;
            }
        }
        throw new ParseException("Parsing failed, no suitable parser available");
    }
}
