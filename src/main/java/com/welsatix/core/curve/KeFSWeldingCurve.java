/*
 * Represents one welding curve stored as a KeFS file. Identity, process and material come from the
 * curve file, display texts and thickness come from the wizard entry, and parameter data comes
 * from a lazily loaded holder. getNote and getVersion build a summary from the code, variant,
 * thickness and, for getVersion, the title. Equality and hash code depend only on the curve file.
 */
package com.welsatix.core.curve;

import com.welsatix.core.Holder;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.parameter.CurveGroup;
import com.welsatix.core.parameter.MaterialGroup;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameter.WeldingProcess.Type;
import com.welsatix.core.weldingmachine.Family;

import java.math.BigDecimal;

public class KeFSWeldingCurve implements WeldingCurve {

	private final KeFSCurveFile curveFile;
	private final Holder<CurveParameterData> parameterDataHolder;
	/**
	 * Cached once it is non-null. It stays null while the holder is absent or yields no data, so
	 * later calls try again.
	 */
	private CurveAccess curveAccess = null;
	private final String title;
	private final String variant;
	private final String subVariant;
	/**
	 * Unscaled thickness in tenths of a millimetre, as getSource formats it.
	 */
	private final Long thickness;
	private final Family family;

	public KeFSWeldingCurve(final KeFSCurveFile curveFile, final Holder<CurveParameterData> parameterDataHolder,
							final String title, final String variant, final String subVariant, final Long thickness, Family family) {

		this.curveFile = curveFile;
		this.parameterDataHolder = parameterDataHolder;
		this.title = title;
		this.variant = variant;
		this.subVariant = subVariant;
		this.thickness = thickness;
		this.family = family;
	}

	@Override
	public short getDir() {
		return curveFile.getFileType();
	}

	@Override
	public short getId() {
		return curveFile.getFileId();
	}

	@Override
	public Family getFamily() {
		return family;
	}

	@Override
	public WeldingProcess getProcess() {
		return curveFile.getWeldingProcess();
	}

	@Override
	public Type getProcessType() {
		return getProcess().getType();
	}

	@Override
	public MaterialGroup getMaterialGroup() {
		return curveFile.getMaterialGroup();
	}

	public CurveGroup getCurveGroup() {
		return curveFile.getCurveGroup();
	}

	public int getCurveNumber() {
		return curveFile.getNumber();
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public String getDescription() {
		return variant;
	}

	@Override
	public String getCategory() {
		return subVariant;
	}

	@Override
	public Long getRevision() {
		return thickness;
	}

	@Override
	public String getSource() {
		// BigDecimal.valueOf with scale 1 treats the value as tenths, so 25 gives "2.5 mm" and 120
		// gives "12.0 mm".
		return String.format("%s mm", BigDecimal.valueOf(getRevision(), 1));
	}

	public String getCode() {
		// Gives the group's string form followed by the number padded to three digits; a group
		// printing as A with number 7 gives "A007".
		return String.format("%s%03d", getCurveGroup(), getCurveNumber());
	}

	@Override
	public String getNote() {
		return buildDescription(false);
	}

	@Override
	public String getVersion() {
		return buildDescription(true);
	}

	/**
	 * Starts with the code, adds the variant unless it is empty or "All", adds the thickness when
	 * it is non-zero, and adds the title only when containsName is true. For example, code A007,
	 * variant X and thickness 25 give "A007, X, 2.5 mm".
	 */
	private String buildDescription(boolean containsName) {
		StringBuilder builder = new StringBuilder();

		builder.append(getCode());

		if (!getDescription().isEmpty() && !getDescription().equals("All")) {
			builder.append(", ").append(getDescription());
		}

		if (getRevision() != 0) {
			builder.append(", ").append(getSource());
		}

		if (containsName) {
			if (!getName().isEmpty() && !getName().equals("All")) builder.append(", ").append(getName());
		}

		return builder.toString();
	}

	@Override
	public CurveAccess getAccess() {
		// Builds the accessor on the first call that finds data; calling the holder's get may load
		// the curve file.
		if ((curveAccess == null) && (parameterDataHolder != null)) {
			CurveParameterData parameterData = parameterDataHolder.get();
			if (parameterData != null) curveAccess = createCurveAccess(parameterData);
		}

		return curveAccess;
	}

	@Override
	public String toString() {
		return curveFile.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof KeFSWeldingCurve)) return false;

		KeFSWeldingCurve curve = (KeFSWeldingCurve) o;

		// Only the curve file is compared, so two instances for the same file are equal even if
		// their titles or families differ.
		return curve.curveFile.equals(curveFile);
	}

	@Override
	public int hashCode() {
		return curveFile.hashCode();
	}

	private CurveAccess createCurveAccess(CurveParameterData parameterData) {
		return CurveAccessor.create(this, parameterData);
	}
}
