/*
 * KeFSDirect with no storage behind it: every read and file listing fails with KeFSException,
 * writes and deletes are silently dropped, exists always reports false and stop does nothing.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;

import javax.inject.Inject;

class FakeKeFS implements KeFSDirect {

    @Inject
    public FakeKeFS() {
    }

    @Override
    public byte[] read(final KeFSFile file, final ProgressChangedListener progress) throws KeFSException {
        // Both read variants fail the same way, so the cache policy has no effect here.
        throw new KeFSException("Cannot read from FakeKeFS");
    }

    @Override
    public byte[] readWithPolicy(final KeFSFile file, final ProgressChangedListener progress, final CachePolicy cachePolicy) throws KeFSException {
        throw new KeFSException("Cannot read from FakeKeFS");
    }

    /**
     * Data is discarded, so a later read still throws rather than returning what was written.
     */
    @Override
    public void write(final KeFSFile file, final byte[] data) {
    }

    @Override
    public KeFSFile[] listFiles(final KeBusDeviceId subsystemDeviceId) throws KeFSException {
        throw new KeFSException("Cannot read from FakeKeFS");
    }

    @Override
    public void delete(final KeFSFile file) {
    }

    @Override
    public boolean exists(final KeFSFile file) {
        return false;
    }

    @Override
    public void stop() {
    }
}
