/*
 * Describes the version 1 curve data layout as two frozen configuration maps. The primary map
 * gives each header field its storage type, uchar8 or uint16, and adds a Data byte array. The
 * secondary map defines fields that are read out of that Data holder: three strings and the curve
 * parameter data. The secondary map is built from the primary configuration because it needs the
 * Data and CurveDataOffset holders created there, so the primary configuration has to exist first.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterNameCurveData;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.ParameterValueHolder;
import com.welsatix.core.parameter.value.Parameter_secondary_string;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_uchar8_array;
import com.welsatix.core.parameter.value.Parameter_uint16;

class CurveDataV1 extends ParameterContainerBase {

	@Override
	protected ParameterContainerConfiguration createConfiguration() {
		ParameterContainerConfigurationMap m = 
				new ParameterContainerConfigurationMap();
		m.putHolder(ParameterNameCurveData.Checksum, new Parameter_uchar8());
		m.putHolder(ParameterNameVersion.Version, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.CurvePackageNumber, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.MaterialGroup, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.WireDiameter, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.WeldingMethod, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.CurveID, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.CurveType, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.CurveVersion, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.System, new Parameter_uchar8());
		m.putHolder(ParameterNameCurveData.PowerSourceCompatibility, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.Spare, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.GasInfoOffset, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.MaterialInfoOffset, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.CurveInfoOffset, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.CurveDataOffset, new Parameter_uint16());
		m.putHolder(ParameterNameCurveData.Data, new Parameter_uchar8_array(0));
		m.freeze();
		return m;
	}

	@Override
	protected ParameterContainerConfiguration createSecondaryConfiguration(
			ParameterContainerConfiguration configuration) {
		ParameterContainerConfigurationMap m = 
				new ParameterContainerConfigurationMap();
		
		// All four secondary holders below share this one Data holder and read from the same
		// bytes.
		ParameterValueHolder data = configuration.getHolder(ParameterNameCurveData.Data);
		// GasInfo, MaterialInfo and CurveInfo differ only in the index 0, 1 or 2 passed with the
		// same 20.
		m.putHolder(ParameterNameCurveData.GasInfo, new Parameter_secondary_string(
				data,
				Integer.valueOf(0),
				Integer.valueOf(20)));

		m.putHolder(ParameterNameCurveData.MaterialInfo, new Parameter_secondary_string(
				data,
				Integer.valueOf(1),
				Integer.valueOf(20)));

		m.putHolder(ParameterNameCurveData.CurveInfo, new Parameter_secondary_string(
				data,
				Integer.valueOf(2),
				Integer.valueOf(20)));

		// Unlike the strings, this holder also takes the CurveDataOffset header holder, so its
		// position within Data depends on a value read from the header.
		m.putHolder(ParameterNameCurveData.ParameterData, new Parameter_secondary_curveParameterData(
				data,
				configuration.getHolder(ParameterNameCurveData.CurveDataOffset),
				24));
		
		m.freeze();
		return m;
	}

}
