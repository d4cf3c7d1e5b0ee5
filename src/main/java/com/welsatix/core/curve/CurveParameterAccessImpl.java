/*
 * Reads a curve file's bytes from KeFS, parses them as a CurveDataFile and returns its value
 * access.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.ProgressChangedListener;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import javax.inject.Inject;

class CurveParameterAccessImpl implements CurveParameterAccess {

	private final KeFS keFS;

	@Inject
	public CurveParameterAccessImpl(final KeFS keFS) {
		this.keFS = keFS;
	}

	@Override
	public ParameterValueAccess loadParameterAccess(KeFSCurveFile curveFile) throws CurveException {
		try {
			// The casts select the read(KeFSFile, ProgressChangedListener) overload, and the null
			// means no progress listener.
			byte[] data = keFS.read((KeFSFile) curveFile, (ProgressChangedListener) null);
			CurveDataFile dataFile = new CurveDataFile();
			dataFile.parse(data);
			return dataFile.getValueAccess();
		} catch (Exception e) {
			throw new CurveException(e);
		}
	}
}
