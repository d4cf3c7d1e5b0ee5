/*
 * Supplies welding curve collections for each KeBus subsystem from KeFS. The first request for a
 * subsystem reads the curve wizard file and turns each CurveInfo into a KeFSWeldingCurve whose
 * parameter data loads on first access. The resulting collection is cached, and reset drops the
 * cache entry so the next request rebuilds it. Every cache read and write happens under one lock.
 */
package com.welsatix.core.curve;

import com.welsatix.core.AbstractLazyLoadHolder;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Holder;
import com.welsatix.core.kebus.KeBusDevice;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.ResettableBySubsystem;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.ProgressChangedListener;
import com.welsatix.core.parameter.ParameterNameCurveData;
import com.welsatix.core.parameter.ParameterNameCurveWizard;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.weldingmachine.Family;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
class KeFSWeldingCurveProvider implements WeldingCurveProvider, ResettableBySubsystem {

	static final Logger logger = LoggerFactory.getLogger(KeFSWeldingCurveProvider.class);
	/**
	 * Curve files are always addressed on the MIGUNIT device of the requested subsystem.
	 */
	private static final KeBusDevice device = KeBusDeviceSubsystem.MIGUNIT;

	/**
	 * The cache is keyed only by subsystem. Curves get the family from the first request, and
	 * later requests with other families reuse that collection until reset.
	 */
	private final Map<KeBusSubsystem, WeldingCurveCollection> curveCollections = CollectionFactory.newHashMap();
	private final Object lock = new Object();

	private final KeFS keFS;
	private final KeFSFiles keFSFiles;
	final CurveParameterAccess parameterAccess;

	@Inject
	public KeFSWeldingCurveProvider(final KeFS keFS, final KeFSFiles keFSFiles, final CurveParameterAccess parameterAccess) {
		this.keFS = keFS;
		this.keFSFiles = keFSFiles;
		this.parameterAccess = parameterAccess;
	}

	@Override
	public WeldingCurveCollection getCurveCollection(KeBusSubsystem subsystem, Family family) throws CurveException {
		// The lock is held for the whole build, so concurrent callers for any subsystem wait while
		// wizard files are read.
		synchronized (lock) {
			WeldingCurveCollection result;
			if (!curveCollections.containsKey(subsystem)) {
				logger.debug("Create curve collection for {}.", subsystem);

				List<WeldingCurve> curves = new ArrayList<>();
				// If loading or any curve creation throws, nothing is cached and the next call
				// tries again.
				for (CurveInfo curveInfo:loadCurveInfos(subsystem)) {
					WeldingCurve curve = createCurve(subsystem, family, curveInfo);
					curves.add(curve);
				}

				result = WeldingCurveCollections.create(curves);
				curveCollections.put(subsystem, result);
			} else result = curveCollections.get(subsystem);

			return result;
		}
	}

	@Override
	public void reset(KeBusSubsystem subsystem) {
		synchronized (lock) {
			logger.debug("Remove curve collection for {}.", subsystem);
			curveCollections.remove(subsystem);
		}
	}

	private WeldingCurve createCurve(KeBusSubsystem subsystem, Family family, final CurveInfo curveInfo) throws CurveException {
		KeBusDeviceId deviceId = new KeBusDeviceId(subsystem, device);
		KeFSCurveFile curveFile = KeFSCurveFile.from(new KeFSFile(deviceId, curveInfo.getFileType(), curveInfo.getFileId()));
		// A null from KeFSCurveFile.from marks a non-curve file, and one such entry aborts the
		// whole collection.
		if (curveFile == null) throw new CurveException("File type " + (int) curveInfo.getFileType() + " id " + (int) curveInfo.getFileId() + " is not a curve file");

		Holder<CurveParameterData> parameterDataHolder = createHolder(curveFile);
		return new KeFSWeldingCurve(curveFile, parameterDataHolder, curveInfo.getTitle(), curveInfo.getVariant(), curveInfo.getSubVariant(), (long) curveInfo.getThickness(), family);
	}

	private CurveInfo[] loadCurveInfos(final KeBusSubsystem deviceType) throws CurveException {
		try {
			// The subsystem's wizard file is located through KeFSFiles, read without a progress
			// listener, and parsed by CurveWizardFile, which recognises only version 1.
			final KeFSFile wizardFile = keFSFiles.getCurveFile(deviceType);
			byte[] data = keFS.read(wizardFile, (ProgressChangedListener) null);
			final CurveWizardFile wizardFileParameter = new CurveWizardFile();
			wizardFileParameter.parse(data);

			final ParameterValueAccess wizardFileParameterValueAccess = wizardFileParameter.getValueAccess();
			return wizardFileParameterValueAccess.getValue(ParameterNameCurveWizard.CurveInfos, CurveInfo[].class);
		} catch (Exception e) {
			// Any failure while locating, reading or parsing is wrapped in CurveException.
			throw new CurveException(e);
		}
	}

	private Holder<CurveParameterData> createHolder(KeFSCurveFile curveFile) {
		return new KeFSCurveParameterDataHolder(curveFile);
	}

	/**
	 * A non-static inner class, so load can use the enclosing provider's parameterAccess.
	 */
	class KeFSCurveParameterDataHolder extends AbstractLazyLoadHolder<CurveParameterData> {

		private final KeFSCurveFile curveFile;

		public KeFSCurveParameterDataHolder(KeFSCurveFile curveFile) {
			this.curveFile = curveFile;
		}

		@Override
		protected CurveParameterData load() {
			return loadCurveParameterData();
		}

		protected CurveParameterData loadCurveParameterData() {

			logger.debug("Start to load {}.", curveFile);
			CurveParameterData result = null;
			try {
				ParameterValueAccess curveValueAccess = parameterAccess.loadParameterAccess(curveFile);
				// Reads the ParameterData entry of the parsed curve file as CurveParameterData.
				result = curveValueAccess.getValue(ParameterNameCurveData.ParameterData, CurveParameterData.class);
				logger.debug("Loaded {}.", curveFile);
			} catch (Exception e)
			{
				// Errors are logged, not thrown, so load returns null and
				// KeFSWeldingCurve.getAccess leaves its access null.
				logger.error("Failed to load curve parameter data.", e);
			}

			return result;
		}
	}
}
